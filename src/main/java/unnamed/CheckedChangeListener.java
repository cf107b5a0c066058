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
            // When there are no selections yet, a new Selection for this entry starts with just
            // this value.
            if ((ActionView.selections(actionView) == null) || (ActionView.selections(actionView).size() <= 0)){
                Selection selection = new Selection(actionView, entry.name, tag.value + ",");
                ActionView.selections(actionView).add(selection);
            } else {
                // The value is appended only to selections with this entry's name that lack it. If
                // no selection has that name, nothing is added.
                int i = 0;
                while (i < ActionView.selections(actionView).size()) {
                    if ((((Selection)ActionView.selections(actionView).get(i)).name.equals(entry.name))
                            && (((Selection)ActionView.selections(actionView).get(i)).values.indexOf(tag.value) < 0)) {
                        Selection selection = (Selection)ActionView.selections(actionView).get(i);
                        selection.values += tag.value + ",";
                    }
                    
                    i += 1;
                }
            }
        } else {
            // Unchecking removes the text "value," from every selection with this entry's name.
            int i = 0;
            while (i < ActionView.selections(actionView).size()) {
                if ((((Selection)ActionView.selections(actionView).get(i)).name.equals(entry.name))
                        && (((Selection)ActionView.selections(actionView).get(i)).values.indexOf(tag.value) >= 0)) {
                    Selection selection = (Selection)ActionView.selections(actionView).get(i);
                    selection.values = selection.values.replace(tag.value + ",", "");
                }
                
                i += 1;
            }
        }
    }

}
