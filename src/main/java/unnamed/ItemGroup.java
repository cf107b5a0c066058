/*
 * A serializable list of action items grouped on the home content.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class ItemGroup implements Serializable {

	public ArrayList items = new ArrayList();

}
