package unnamed;

import android.os.Bundle;

/** Saves a screen part's state when its activity saves its own. */
public interface BundleSaver {

	void saveState(Bundle outData);

}
