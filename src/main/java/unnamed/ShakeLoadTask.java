/*
 * Loads shake data for the view's action item at its image size and stores the response. On
 * success it keeps the first picture and posts the view's UI updater to its handler; a failed
 * result or any exception calls onLoadFailed.
 */
package unnamed;

import cn.zhui.client2830256.view.CShakeView;

public final class ShakeLoadTask implements Runnable {
	private CShakeView shakeView;

	public ShakeLoadTask(CShakeView shakeView) {
		this.shakeView=shakeView;
	}

	@Override
	public final void run() {
		try {
			CShakeView.setLoading(this.shakeView,true);
			CShakeView.setResponse(this.shakeView,ApiClient.loadShakeData(CShakeView.getActivity(this.shakeView), CShakeView.getActionItem(this.shakeView), "", 0, CShakeView.getImageSize(this.shakeView), false));
			if(CShakeView.getResponse(this.shakeView).result.success){
				// An empty pictures list throws here and lands in the catch block, which also
				// calls onLoadFailed.
				CShakeView.setPictureItem(this.shakeView,(PictureItem)CShakeView.getResponse(this.shakeView).pictures.get(0));
			    CShakeView.getHandler(this.shakeView).post(CShakeView.getUiUpdater(this.shakeView));
			}else{
				this.shakeView.onLoadFailed();
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.shakeView.onLoadFailed();
		}
		
		
	}

}
