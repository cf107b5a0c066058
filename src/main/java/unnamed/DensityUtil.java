package unnamed;

import android.content.Context;

/** Conversions between density-independent and device pixels. */
public class DensityUtil {

	public static int dipToPx(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

}
