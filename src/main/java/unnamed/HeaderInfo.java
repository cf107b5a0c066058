package unnamed;

import java.util.ArrayList;

/** The header of a grid page: its title and the category actions listed above the grid. */
public class HeaderInfo {

	public String title = "";
	public ArrayList items = new ArrayList();

}
