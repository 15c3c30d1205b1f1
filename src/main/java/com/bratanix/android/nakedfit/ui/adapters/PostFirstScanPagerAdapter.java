/*
 * Supplies one PostFirstScanFragment page per PostScanItem. Each page is built from the item's
 * title and description ints and its boolean flag. The page count always equals the number of
 * items last set.
 */
package com.bratanix.android.nakedfit.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bratanix.android.nakedfit.ui.activities.post_first_scan.fragments.PostFirstScanFragment;

import java.util.ArrayList;
import java.util.List;

public class PostFirstScanPagerAdapter extends FragmentPagerAdapter {

    private List<PostScanItem> mPostScanItems;

    public PostFirstScanPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        mPostScanItems = new ArrayList<>();
    }

    /**
     * A null argument is ignored, so the current items stay in place. Otherwise the contents are
     * copied into the adapter's own list. This method does not call notifyDataSetChanged.
     */
    public void setDataList(List<PostScanItem> items) {
        if (items != null) {
            mPostScanItems.clear();
            mPostScanItems.addAll(items);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // position must be below getCount(), or get throws.
        PostScanItem item = mPostScanItems.get(position);
        return PostFirstScanFragment.newInstance(item.mTitle, item.mDescription, item.mFacebook);

    }

    @Override
    public int getCount() {
        return mPostScanItems.size();
    }

    public static class PostScanItem {

        /**
         * Title and description are ints that go unchanged to PostFirstScanFragment.newInstance.
         */
        private int mTitle;
        private int mDescription;
        private boolean mFacebook;

        public PostScanItem(int title, int description, boolean showFacebook) {
            mTitle = title;
            mDescription = description;
            mFacebook = showFacebook;
        }
    }
}
