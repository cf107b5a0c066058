package unnamed;

/** What an app URL names: a web page, an action, or a group of actions. */
public enum UrlResultType {
	PAGE, ACTION, ACTIONGROUP
}
