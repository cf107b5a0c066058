package unnamed;

/** What ApiClient.resolveUrl made of a URL: handled means the WebView loads it itself. */
public class UrlResult {

	public boolean handled;
	public UrlResultType type;
	public String value;

	public UrlResult(boolean handled, UrlResultType type, String value) {
		this.handled = handled;
		this.type = type;
		this.value = value;
	}

}
