package unnamed;

/** The kinds of URL ApiClient.resolveUrl tells apart. */
public enum UrlResultType {
	WEB, ACTION, ACTIONGROUP, OTHER
}
