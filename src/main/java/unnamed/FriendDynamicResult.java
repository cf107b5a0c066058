/*
 * Parses a reply into its status, paging and posts; it throws when the text is not JSON or has no
 * StatusInfo, while absent items reach UserInfoData.list as null.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** One page of friends' posts. */
public class FriendDynamicResult implements Serializable {

	public ActionResult status;
	public Paging paging;
	public ArrayList items;

	public FriendDynamicResult(String reply) throws Exception {
		JSONObject json = new JSONObject(reply);
		status = new ActionResult(json.getString("StatusInfo"));
		paging = new Paging(json);
		items = UserInfoData.list(json.optJSONArray("items"));
	}

}
