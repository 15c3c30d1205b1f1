package com.bratanix.android.nakedfit.domain.model;

/**
 * Title and description, as string resource ids, of the help panel a setup screen shows for one of
 * its pages.
 */
public class DisclosureModel {

    private int mTitle;
    private int mDescription;

    public DisclosureModel(int title, int description) {
        mTitle = title;
        mDescription = description;
    }

    public int getTitle() {
        return mTitle;
    }

    public int getDescription() {
        return mDescription;
    }
}
