package unnamed;

import android.widget.CompoundButton;

import cn.zhui.client2830256.view.ActionView;

/**
 * Keeps, for each entry name, a list of values with a comma after each one, such as "a,b,".
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private ActionView actionView;
    private CheckEntry entry;

    public CheckedChangeListener(ActionView actionView, CheckEntry entry) {
        this.actionView = actionView;
        this.entry = entry;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TagInfo tag = (TagInfo) buttonView.getTag();
        
        if (isChecked) {
            // The value is appended to the selection with this entry's name when it lacks it. When
            // no selection has that name yet, a new Selection starts with just this value.
            boolean found = false;
            int i = 0;
            while (i < ActionView.selections(actionView).size()) {
                if (((Selection)ActionView.selections(actionView).get(i)).name.equals(entry.name)) {
                    found = true;
                    Selection selection = (Selection)ActionView.selections(actionView).get(i);
                    if (!contains(selection.values, tag.value)) {
                        selection.values += tag.value + ",";
                    }
                }
                
                i += 1;
            }
            if (!found) {
                Selection selection = new Selection(actionView, entry.name, tag.value + ",");
                ActionView.selections(actionView).add(selection);
            }
        } else {
            // Unchecking removes the value "value," from every selection with this entry's name.
            int i = 0;
            while (i < ActionView.selections(actionView).size()) {
                if ((((Selection)ActionView.selections(actionView).get(i)).name.equals(entry.name))
                        && contains(((Selection)ActionView.selections(actionView).get(i)).values, tag.value)) {
                    Selection selection = (Selection)ActionView.selections(actionView).get(i);
                    selection.values = ("," + selection.values).replace("," + tag.value + ",", ",").substring(1);
                }
                
                i += 1;
            }
        }
    }

    /** Whether the comma-ended list holds the value as a whole item ("1" is not in "11,"). */
    private static boolean contains(String values, String value) {
        return ("," + values).indexOf("," + value + ",") >= 0;
    }

}
