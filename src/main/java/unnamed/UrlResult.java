package unnamed;

/** An app URL as ApiClient.resolveUrl read it; handled means the WebView may load it itself. */
public class UrlResult {

	public boolean handled;
	public UrlResultType type = UrlResultType.PAGE;
	public String value = "";

}
