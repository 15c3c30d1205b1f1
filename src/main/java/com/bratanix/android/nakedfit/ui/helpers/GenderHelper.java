package com.bratanix.android.nakedfit.ui.helpers;

import android.widget.RadioGroup;

/**
 * Checks a user's gender and biological sex in the radio groups that edit them. Each radio
 * button's tag holds the value it stands for.
 */
public class GenderHelper {

    /**
     * The gender is checked first: its listeners may pick a matching sex, which a given sex then
     * overrides. The sex is matched in upper case, as the tags hold it.
     */
    public void initGenderOptions(String gender, String sex, RadioGroup genderOptions, RadioGroup biologicalOptions) {
        checkByTag(genderOptions, gender);
        checkByTag(biologicalOptions, sex != null ? sex.toUpperCase() : null);
    }

    private void checkByTag(RadioGroup radioGroup, String value) {
        if (value == null || value.isEmpty()) {
            return;
        }
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            if (value.equals(radioGroup.getChildAt(i).getTag())) {
                radioGroup.check(radioGroup.getChildAt(i).getId());
            }
        }
    }
}
