/*
 * Copies the current input of an action view's form fields into a Bundle, keyed by each field's
 * data name.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.zhui.client2830256.view.ActionView;

import java.util.ArrayList;

public final class ActionViewStateSaver implements BundleSaver {
    private ActionView actionView;

    public ActionViewStateSaver(ActionView actionView) {
        this.actionView = actionView;
    }

    public final void saveState(Bundle outData) {
        // Edit texts store their text as a string, and spinners store their selected position as
        // an int. Fields of any other view type are skipped, and a later field with the same name
        // overwrites an earlier one.
        for (FormField each : (ArrayList<FormField>) ActionView.formFields(actionView)) {
            if (each.view instanceof EditText) {
                outData.putString(each.data.name, ((EditText) each.view).getText().toString());
            } else if (each.view instanceof Spinner) {
                outData.putInt(each.data.name, ((Spinner) each.view).getSelectedItemPosition());
            }
        }
    }
}
