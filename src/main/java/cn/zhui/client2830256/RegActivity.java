package cn.zhui.client2830256;

import android.app.Activity;

// TODO account area
public class RegActivity extends Activity {
}
