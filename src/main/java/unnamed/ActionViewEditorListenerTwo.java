/*
 * Editor-action listener that ignores the given action view and returns false for every action, so
 * the text view keeps its default handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.zhui.client2830256.view.ActionView;

public final class ActionViewEditorListenerTwo implements TextView.OnEditorActionListener {

    public ActionViewEditorListenerTwo(ActionView actionView) {
    }

    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return false;
    }

}
