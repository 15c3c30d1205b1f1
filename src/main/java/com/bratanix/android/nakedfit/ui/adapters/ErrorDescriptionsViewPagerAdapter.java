/*
 * Pages through scanner errors, building one ErrorTipFragment per entry from the error at that
 * position. As a FragmentStatePagerAdapter it may destroy off-screen fragments and call getItem
 * again when a page returns, so each page is rebuilt from the list.
 */
package com.bratanix.android.nakedfit.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bratanix.android.nakedfit.domain.model.ScannerError;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments.ErrorTipFragment;

import java.util.ArrayList;

public class ErrorDescriptionsViewPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<ScannerError> mErrors;

    public ErrorDescriptionsViewPagerAdapter(FragmentManager fm, ArrayList<ScannerError> errors) {
        super(fm);
        mErrors = errors;
    }

    @Override
    public Fragment getItem(int position) {
        return ErrorTipFragment.newInstance(mErrors.get(position));
    }

    @Override
    public int getCount() {
        return mErrors.size();
    }
}
