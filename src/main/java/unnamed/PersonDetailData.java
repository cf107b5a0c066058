/*
 * Parses a person page reply into a card and an optional group; either part may be absent without
 * error.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A person's page: the card with their info and buttons, and a group of their items. */
public class PersonDetailData {

	/**
	 * Always present; its fields stay null when the reply has no card or lacks them.
	 */
	public Card card = new Card();
	/**
	 * Null unless the reply has a group object.
	 */
	public DetailGroup group;

	public static class Card {
		public PersonInfo info;
		public PersonCardButton primaryButton;
		public PersonCardButton secondaryButton;
	}

	PersonDetailData(JSONObject json) {
		JSONObject c = json.optJSONObject("card");
		if (c != null) {
			// A missing info object leaves info null rather than an empty PersonInfo.
			card.info = c.optJSONObject("info") == null ? null : new PersonInfo(c.optJSONObject("info"));
			card.primaryButton = PersonCardButton.of(c.optJSONObject("primaryButton"));
			card.secondaryButton = PersonCardButton.of(c.optJSONObject("secondaryButton"));
		}
		JSONObject g = json.optJSONObject("group");
		if (g != null) {
			group = new DetailGroup();
			group.title = g.optString("title");
			group.items = ActionItem.list(g.optJSONArray("items"));
			group.moreAction = HtmlPageResult.item(g, "moreAction");
		}
	}

}
