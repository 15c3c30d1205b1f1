/*
 * Builds the pages of a prepare flow. First comes an intro page, then one reminder page per
 * Reminder, then a final page that receives the whole reminder list and the overlay value. With n
 * reminders, positions 0 to n + 1 map to the intro, reminders 0 to n - 1, and the final page.
 */
package com.bratanix.android.nakedfit.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bratanix.android.nakedfit.domain.model.Reminder;
import com.bratanix.android.nakedfit.ui.activities.first_scan.fragments.prepare.FirstScanFinalPrepareFragment;
import com.bratanix.android.nakedfit.ui.activities.first_scan.fragments.prepare.FirstScanIntroPrepareFragment;
import com.bratanix.android.nakedfit.ui.activities.first_scan.fragments.prepare.FirstScanPrepareReminderFragment;

import java.util.ArrayList;
import java.util.List;

public class PreparePagerAdapter extends FragmentStatePagerAdapter {

    private List<Reminder> mReminderItems;
    private String mSex;
    private int mOverlay;

    public PreparePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        mReminderItems = new ArrayList<>();
    }

    /**
     * Replaces the reminders, sex and overlay, then calls notifyDataSetChanged so the pager
     * recounts its pages. items must not be null, because addAll would throw.
     */
    public void setReminderItems(List<Reminder> items, String sex, int overlay) {
        mReminderItems.clear();
        mReminderItems.addAll(items);
        mSex = sex;
        mOverlay = overlay;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return FirstScanIntroPrepareFragment.newInstance();
        } else if (position <= mReminderItems.size()) {
            return FirstScanPrepareReminderFragment.newInstance(
                    mReminderItems.get(position - 1),
                    mSex
            );
        } else if (position == getCount() - 1) {
            return FirstScanFinalPrepareFragment.newInstance(
                    (ArrayList<Reminder>) mReminderItems,
                    mOverlay
            );
        } else {
            // Reached only for positions above n + 1.
            throw new RuntimeException("there is no type that matches the type " +
                    position + " + make sure your using types correctly");
        }
    }

    @Override
    public int getCount() {
        // The 2 covers the intro page and the final page.
        return mReminderItems.size() + 2;
    }
}
