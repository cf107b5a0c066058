package unnamed;

import android.content.Context;

/** Resources looked up by name. */
public class DensityUtil {

	/** The drawable's id, or 0 when there is none of that name. */
	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

}
