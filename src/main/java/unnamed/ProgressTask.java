/*
 * Slides the BaseActivity by a total distance in fixed steps. It runs with two Integers, the total
 * and the step, and the step's sign gives the direction. onPreExecute marks sliding and raises the
 * calling thread's priority, each published step calls slideBy, and onPostExecute clears sliding.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client2830256.BaseActivity;

public final class ProgressTask extends AsyncTask
{
	private BaseActivity activity;

	public ProgressTask(BaseActivity activity)
	{
		this.activity = activity;
	}

	protected final Object doInBackground(Object params[])
	{
		Integer args[] = (Integer[])params;
		int max = args[0].intValue() / Math.abs(args[1].intValue());
		if(args[0].intValue() % Math.abs(args[1].intValue()) != 0)
			max++;
		for(int i = 0; i < max; i++)
			publishProgress(new Integer[] {
				args[0], args[1], Integer.valueOf(i + 1)
			});

		return null;
	}

	protected final void onPostExecute(Object result)
	{
		BaseActivity.setSliding(activity, false);
		super.onPostExecute(result);
	}

	protected final void onProgressUpdate(Object values[])
	{
		Integer args[] = (Integer[])values;
		int moved = Math.abs(args[1].intValue()) * args[2].intValue();
		int dx = args[0].intValue() - moved;
		// Each update moves one full step except the last. With total 100 and step 30, update 4
		// has dx = 100 - 120 = -20, so it moves 30 - 20 = 10, and the moves sum to 100. A step of
		// -30 gives -10 instead.
		if(args[1].intValue() < 0)
			if(dx > 0)
				dx = args[1].intValue();
			else
				dx = -(Math.abs(args[1].intValue()) - Math.abs(dx));
		else
		if(dx > 0)
			dx = args[1].intValue();
		else
			dx = Math.abs(args[1].intValue()) - Math.abs(dx);
		BaseActivity.slideBy(activity, dx);
	}

	protected final void onPreExecute()
	{
		BaseActivity.setSliding(activity, true);
		Process.setThreadPriority(-19);
		super.onPreExecute();
	}
}
