package unnamed;

import java.util.ArrayList;

/** The items listed under a person's card, with the action that lists them all. */
public class DetailGroup {

	public String title = "";
	public ArrayList items = new ArrayList();
	public ActionItem moreAction;

}
