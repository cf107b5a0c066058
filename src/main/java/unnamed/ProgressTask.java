package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client2830256.BaseActivity;

public final class ProgressTask extends AsyncTask
{
	private BaseActivity activity;

	public ProgressTask(BaseActivity context)
	{
		activity = context;
	}

	protected final Object doInBackground(Object aobj[])
	{
		Integer args[] = (Integer[])aobj;
		int max = args[0].intValue() / Math.abs(args[1].intValue());
		if(args[0].intValue() % Math.abs(args[1].intValue()) != 0)
			max++;
		for(int i = 0; i < max; i++)
			publishProgress(new Integer[] {
				args[0], args[1], Integer.valueOf(i + 1)
			});

		return null;
	}

	protected final void onPostExecute(Object obj)
	{
		Void void1 = (Void)obj;
		BaseActivity.setSliding(activity, false);
		super.onPostExecute(void1);
	}

	protected final void onProgressUpdate(Object aobj[])
	{
		Integer aobj1[] = (Integer[])aobj;
		int i = Math.abs(aobj1[1].intValue()) * aobj1[2].intValue();
		int j = aobj1[0].intValue() - i;
		if(aobj1[1].intValue() < 0)
			if(j > 0)
				j = aobj1[1].intValue();
			else
				j = -(Math.abs(aobj1[1].intValue()) - Math.abs(j));
		else
		if(j > 0)
			j = aobj1[1].intValue();
		else
			j = Math.abs(aobj1[1].intValue()) - Math.abs(j);
		BaseActivity.slideBy(activity, j);
	}

	protected final void onPreExecute()
	{
		BaseActivity.setSliding(activity, true);
		Process.setThreadPriority(-19);
		super.onPreExecute();
	}
}
