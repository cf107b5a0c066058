package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * A content page reply: its status, title and content, whose type follows the show type (a
 * ContentPage, or DetailPayload for 2, WeiboDetail for 3, PersonDetailData for 301). Passed between
 * screens as its reply text, parsed again when read back.
 */
public class HtmlPageResult implements Serializable {

	public transient ActionResult result;
	public transient Page page;
	private final String reply;
	private final int showType;

	public static class Page {
		public String title = "";
		public Object content;
	}

	public HtmlPageResult(String reply, int showType) throws JSONException {
		this.reply = reply;
		this.showType = showType;
		parse();
	}

	private void parse() throws JSONException {
		JSONObject json = new JSONObject(reply);
		result = new ActionResult(json.getString("StatusInfo"));
		page = new Page();
		page.title = json.optString("title");
		JSONObject c = json.optJSONObject("content");
		if (c != null) {
			switch (showType) {
			case 2:
				page.content = new DetailPayload(c);
				break;
			case 3:
				page.content = new WeiboDetail(c);
				break;
			case 301:
				page.content = new PersonDetailData(c);
				break;
			default:
				page.content = new ContentPage(c);
			}
		}
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		try {
			parse();
		} catch (JSONException e) {
			throw new IOException(e);
		}
	}

	/** The action under the key, or null. */
	static ActionItem item(JSONObject json, String key) {
		JSONObject o = json == null ? null : json.optJSONObject(key);
		return o == null ? null : new ActionItem(o);
	}

}
