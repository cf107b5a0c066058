package unnamed;

import android.content.Intent;

/** Told of the results that reach the hosting activity. */
public interface ActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
