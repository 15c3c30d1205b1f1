/*
 * Tracks whether the body model, compare or more screen is showing and switches screens on each
 * nav tap. Each tap resets all three nav items to gray, colors the chosen one blue and acts on the
 * previous state. Body model and compare are switched through BodyModel.View and the options menu
 * through OptionsManager. The more screen is a fragment added to or removed from
 * option_fragment_container. Tapping the item for the screen already showing scrolls it to the top
 * or reselects the key stats tab, and SCAN has no case, so it only resets the colors.
 */
package com.bratanix.android.nakedfit.ui.activities.body_model.managers;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.body_model.BodyModel;
import com.bratanix.android.nakedfit.ui.activities.more.MoreFragment;

/**
 * Responsible for managing the navigation buttons in the Body model view
 * 
 */
public class NavigationManager {

    public enum NavigationItem {
        BODY_MODEL, COMPARE, SCAN, MORE
    }

    private OptionsManager mOptionsManager;
    
    private BodyModel.View mContextInterface;
    private FragmentActivity mContext;

    /**
     * More sits over the other screens, so moreVisible can be true together with one of the other
     * two flags.
     */
    private boolean bodyModelViewVisible = true;
    private boolean compareViewVisible = false;
    private boolean moreVisible = false;
    
    private LinearLayout mBodyModelNav;
    private LinearLayout mMoreNav;
    private LinearLayout mCompareNav;

    public NavigationManager(final FragmentActivity context, final BodyModel.View contextInterface, final OptionsManager optionsManager,
                             final LinearLayout bodyModelNav, final LinearLayout moreNav, final LinearLayout compareNav) {
        
        this.mContext = context;
        this.mContextInterface = contextInterface;
        this.mOptionsManager = optionsManager;
        this.mBodyModelNav = bodyModelNav;
        this.mMoreNav = moreNav;
        this.mCompareNav = compareNav;
    }
    
    public void onNavigationItemClick(NavigationItem item) {
        highlightNavItem(mBodyModelNav, ContextCompat.getColor(mContext, R.color.gray_item_profile));
        highlightNavItem(mCompareNav, ContextCompat.getColor(mContext, R.color.gray_item_profile));
        highlightNavItem(mMoreNav, ContextCompat.getColor(mContext, R.color.gray_item_profile));
        
        // Flags are set after each handler runs because the handlers decide what to do from the
        // previous state.
        switch (item) {
            case BODY_MODEL:
                onBodyModel();
                bodyModelViewVisible = true;
                compareViewVisible = false;
                moreVisible = false;
                break;
            case COMPARE:
                onCompare();
                bodyModelViewVisible = false;
                compareViewVisible = true;
                moreVisible = false;
                break;
            case MORE:
                // Only moreVisible changes, so the flags still record which screen lies
                // underneath.
                onMore();
                moreVisible = true;
                break;
        }
    }
    
    /**
     * Sets the compare state directly without the click handlers; the more item's color is left
     * unchanged.
     */
    public void initFromCompare() {
        bodyModelViewVisible = false;
        compareViewVisible = true;
        highlightNavItem(mBodyModelNav, ContextCompat.getColor(mContext, R.color.gray_item_profile));
        highlightNavItem(mCompareNav, ContextCompat.getColor(mContext, R.color.blue_link));
    }
    
    private void onBodyModel() {
        highlightNavItem(mBodyModelNav, ContextCompat.getColor(mContext, R.color.blue_link));

        // For example, coming from compare this shows the options menu and switches to the body
        // model, and it also removes the more fragment if that was open. If the body model is
        // already showing, the tap closes more when it is open and otherwise reselects the key
        // stats tab.
        if (!bodyModelViewVisible) {
            mOptionsManager.showOptionsMenu();

            if (compareViewVisible) mContextInterface.showBodyModelView(false);
            if (moreVisible) removeOptionFragment();
        } else {
            if (moreVisible) {
                mOptionsManager.showOptionsMenu();
                removeOptionFragment();
            }
            else {
                mContextInterface.selectNavTabItem(TabsManager.NavTabItem.KEY_STATS);
            }
        }
    }
    
    private void onCompare() {
        highlightNavItem(mCompareNav, ContextCompat.getColor(mContext, R.color.blue_link));

        // Mirrors onBodyModel: it hides the options menu when switching to compare, closes more if
        // it is open, or scrolls compare stats to the top when compare is already showing.
        if (!compareViewVisible) {
            mOptionsManager.hideOptionsMenu();

            if (bodyModelViewVisible) mContextInterface.showCompareView();
            if (moreVisible) removeOptionFragment();
        } else {
            if (moreVisible) removeOptionFragment();
            else {
                mContextInterface.scrollCompareStatsToTop();
            }
        }
    }

    public boolean isBodyModelViewVisible() {
        return bodyModelViewVisible;
    }

    private void onMore() {
        highlightNavItem(mMoreNav, ContextCompat.getColor(mContext, R.color.blue_link));

        // The fragment is only added when the container is empty. Otherwise the existing fragment
        // is cast to MoreFragment and scrolled, so any other fragment type in that container would
        // throw.
        if (mContext.getSupportFragmentManager().findFragmentById(R.id.option_fragment_container) == null) {
            startMoreFragment();
            mOptionsManager.hideOptionsMenu();
        }
        else {
            ((MoreFragment) mContext.getSupportFragmentManager().findFragmentById(R.id.option_fragment_container)).scrollToTop();
        }
    }
    
    private void highlightNavItem(LinearLayout navItem, int color) {
        // The nav item must hold its icon at index 0 and its label at index 1; any other layout
        // fails these casts.
        ImageView imageView = (ImageView) navItem.getChildAt(0);
        TextView textView = (TextView) navItem.getChildAt(1);
        
        imageView.setColorFilter(color);
        textView.setTextColor(color);
    }

    private void startMoreFragment() {
        mContext.getSupportFragmentManager().beginTransaction().replace(R.id.option_fragment_container,
                MoreFragment.newInstance(true)).commit();
    }
    
    /**
     * Called only while moreVisible is true, when a fragment is expected in the container.
     */
    private void removeOptionFragment() {
        mContext.getSupportFragmentManager().beginTransaction().remove(mContext.getSupportFragmentManager().
                findFragmentById(R.id.option_fragment_container)).commit();
    }
}
