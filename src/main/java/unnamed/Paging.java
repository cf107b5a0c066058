package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** The page a reply holds and how many there are. */
public class Paging implements Serializable {

	public int page;
	public int pageCount;

	Paging(JSONObject json) {
		page = json.optInt("pageIndex", 1);
		pageCount = json.optInt("pageCount", 1);
	}

}
