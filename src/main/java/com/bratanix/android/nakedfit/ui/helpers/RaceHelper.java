/*
 * Builds a list of race checkboxes and pre-checks the chosen ones. setRacesItems inflates one row
 * per race, skipping type OTHER, and tags each checkbox with its race id. selectRaces later
 * matches ids against those tags. selectRaces assumes every child of the container is a
 * LinearLayout whose first child is the tagged checkbox.
 */
package com.bratanix.android.nakedfit.ui.helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.Race;

import java.util.List;

public class RaceHelper {

    private Context mContext;

    public RaceHelper(Context context) {
        mContext = context;
    }

    public void setRacesItems(List<Race> raceList, LayoutInflater inflater, ViewGroup container) {
        for (Race item : raceList) {
            if (!item.getType().equals(Race.Type.OTHER)) {
                addCheckBox(item, inflater, container);
            }
        }
    }

    private void addCheckBox(Race item, LayoutInflater inflater, ViewGroup container) {
        View vg = inflater.inflate(R.layout.item_edit_race, container, false);
        CheckBox checkbox = (CheckBox) vg.findViewById(R.id.race_checkbox);
        checkbox.setText(mContext.getString(item.getType().getStringId()));
        // selectRaces compares this Integer tag with the selected ids; for example, race id 3 tags
        // its checkbox with 3.
        checkbox.setTag(Integer.valueOf(item.getId()));
        container.addView(vg);
    }

    public void selectRaces(ViewGroup container, Integer[] data) {
        if (data != null) {
            for (Integer selectedId : data) {
                for (int j = 0; j < container.getChildCount(); j++) {
                    // Every selected id scans all rows, so 2 ids over 5 rows make 10 comparisons.
                    // Null data leaves every box as it is, and no box is ever unchecked here.
                    if (((Integer) ((LinearLayout) container.getChildAt(j)).getChildAt(0).getTag()).intValue()
                            == selectedId.intValue()) {
                        ((CheckBox) ((LinearLayout) container.getChildAt(j)).getChildAt(0)).setChecked(true);
                    }
                }
            }
        }
    }
}
