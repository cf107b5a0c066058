package unnamed;

import android.content.Context;

public class DensityUtil {

	/** Density-independent pixels to pixels. */
	public static int dipToPx(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

}
