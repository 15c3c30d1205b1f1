/*
 * Keeps the body model screen in one of four modes and switches between them as tabs are selected.
 * Each card mode setter records the mode, shows or hides the key stats side cards and the measure
 * bottom cards, and hides the avatar image. It then asks the renderer to move the model to a
 * viewport whose edges come from the mode and the shrink flag. initTabs must be called after
 * construction to attach the tab listener and styling; until then the mode is only stored as
 * KEY_STATS. setToActiveMode re-applies the stored mode.
 */
package com.bratanix.android.nakedfit.ui.activities.body_model.managers;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.bratanix.android.nakedfit.fresh.FreshGLSurfaceView;
import com.bratanix.android.nakedfit.ui.activities.body_model.BodyModelActivity;

public class TabsManager {

    /**
     * Mode codes passed as the first argument to the renderer calls; they are not tab positions,
     * which run from 0.
     */
    private static final int MODE_KEY_STATS = 1;
    private static final int MODE_MEASURE = 2;
    private static final int MODE_EXPLORE = 3;
    private static final int MODE_VIEWS = 4;

    private BodyModelActivity mBodyModelActivity;
    private TabLayout mTabs;
    private KeyStatsCardsManager mKeyStatsCardsManager;
    private MeasureCardsManager mMeasureCardsManager;
    private AssetManager mAssetManager;
    private FreshGLSurfaceView mFreshGLSV;

    /**
     * Both are read by the four edge getters, so each must be updated before the renderer call
     * that uses it.
     */
    private int mMode;
    private boolean mShrinkMode = false;

    public TabsManager(BodyModelActivity mBodyModelActivity,
                       TabLayout tabs,
                       KeyStatsCardsManager keyStatsCardsManager,
                       MeasureCardsManager measureCardsManager,
                       AssetManager assets,
                       FreshGLSurfaceView mFreshGLSV) {

        mTabs = tabs;
        mKeyStatsCardsManager = keyStatsCardsManager;
        mMeasureCardsManager = measureCardsManager;
        mAssetManager = assets;
        this.mFreshGLSV = mFreshGLSV;
        this.mBodyModelActivity = mBodyModelActivity;

        mMode = MODE_KEY_STATS;
    }

    // --- INIT
    public void initTabs() {


        // The first tab is styled as selected directly, because the listener attached below only
        // reacts to later selection changes.
        setStyleSelectedTab(0);
        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Positions follow NavTabItem order. Tab 3 shows the avatar image, and
                // showAvatarImage switches to views mode.
                switch (tab.getPosition()){
                    case 0:
                        setKeyStatsMode();
                        break;
                    case 1:
                        setMeasureMode();
                        break;
                    case 2:
                        setExploreMode();
                        break;
                    case 3:
                        mBodyModelActivity.showAvatarImage();
                        break;
                }

                // Styling runs after the mode switch for every position, including 3.
                setStyleSelectedTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselected titles get the demi typeface, so only the selected title stays bold.
                setStyleUnselectedTab(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The fourth tab consumes its touches and only forwards them as a click
        ((LinearLayout) mTabs.getChildAt(0)).getChildAt(3).setOnTouchListener((v, event) -> {
            v.performClick();
            return true;
        });


    }

    // -- METHODS
    public void selectTab(NavTabItem tab) {
        // The ordinal is used as the tab position, so NavTabItem order must match the tab order;
        // selecting the tab that is already selected reaches onTabReselected, which does nothing,
        // so the mode is not re-applied.
        mTabs.getTabAt(tab.ordinal()).select();
    }

    // ----------- TABS & MODES MANAGEMENT ---------

    public void setKeyStatsMode() {
        mMode = MODE_KEY_STATS;
        mKeyStatsCardsManager.showSideCards();
        mMeasureCardsManager.hideBottomCards();
        mBodyModelActivity.hideAvatarImage();
        // Without a surface view only the cards and avatar change; with one, key stats mode
        // unshrunk sends left 0.3, right 1, bottom 0.15 and top 0.85.
        if (mFreshGLSV != null) {
            mFreshGLSV.mRenderer.changeView(mMode,getLeft(),getRight(),getBottom(),getTop(),500);
        }
    }

    public void setMeasureMode() {
        mMode = MODE_MEASURE;
        mKeyStatsCardsManager.hideSideCards();
        mMeasureCardsManager.showBottomCards();
        mBodyModelActivity.hideAvatarImage();
        if (mFreshGLSV != null) {
            mFreshGLSV.mRenderer.changeView(mMode,getLeft(),getRight(),getBottom(),getTop(),500);
        }
    }

    public void setExploreMode(){
        mMode = MODE_EXPLORE;
        mKeyStatsCardsManager.hideSideCards();
        mMeasureCardsManager.hideBottomCards();
        mBodyModelActivity.hideAvatarImage();
        if (mFreshGLSV != null) {
            mFreshGLSV.mRenderer.changeView(mMode,getLeft(),getRight(),getBottom(),getTop(),500);
        }
    }


    /**
     * Unlike the other mode setters, this neither hides the avatar image nor calls the renderer.
     */
    public void setViewsMode() {
        mMode = MODE_VIEWS;
        mKeyStatsCardsManager.hideSideCards();
        mMeasureCardsManager.hideBottomCards();
    }

    // -- SHRINK MODE MANAGEMENT
    public void setShrinkMode(boolean shrinkMode) {
        // The flag is stored before the renderer call because the edge getters read it.
        mShrinkMode = shrinkMode;
        if (mShrinkMode) {
            shrinkBodyModel();
        } else {
            enlargeBodyModel();
        }
    }

    public void shrinkBodyModel() {
        // Both directions make the same renderer call; the difference comes from mShrinkMode
        // changing the edges, so in measure mode top moves from 0.85 to 0.78 when shrunk.
        mFreshGLSV.mRenderer.changeViewAndNoRotation(mMode,getLeft(),getRight(),getBottom(),getTop(),500);
    }

    public void enlargeBodyModel() {
        mFreshGLSV.mRenderer.changeViewAndNoRotation(mMode,getLeft(),getRight(),getBottom(),getTop(),500);
    }

    public void setToActiveMode() {
        // Views mode only shows the avatar image and does not call setViewsMode, so card
        // visibility is left as it is.
        switch (mMode) {
            case MODE_KEY_STATS:
                setKeyStatsMode();
                break;
            case MODE_MEASURE:
                setMeasureMode();
                break;
            case MODE_EXPLORE:
                setExploreMode();
                break;
            case MODE_VIEWS:
                mBodyModelActivity.showAvatarImage();
                break;
        }
    }

    // ---------- STYLES ---------------
    private void setStyleSelectedTab(int position) {

        // Assumes the tab strip is the TabLayout's first child and that each tab view is a
        // LinearLayout whose second child is the title; any other layout fails with a
        // ClassCastException. The typeface is loaded from assets on every call.
        LinearLayout vg = (LinearLayout)mTabs.getChildAt(0);
        LinearLayout tabLayout = (LinearLayout)vg.getChildAt(position);
        TextView title = (TextView) tabLayout.getChildAt(1);
        title.setTypeface(Typeface.createFromAsset(mAssetManager, "Fonts/MaisonNeueAPP-Bold.otf"));
    }

    private void setStyleUnselectedTab(int position) {
        LinearLayout vg = (LinearLayout)mTabs.getChildAt(0);
        LinearLayout tabLayout = (LinearLayout)vg.getChildAt(position);
        TextView title = (TextView) tabLayout.getChildAt(1);
        title.setTypeface(Typeface.createFromAsset(mAssetManager, "Fonts/MaisonNeueAPP-Demi.otf"));
    }

    /**
     * Edges are fractions handed to the renderer; left is 0.3 only in key stats mode and 0 in
     * every other mode, shrunk or not.
     */
    private float getLeft() {
        if (mShrinkMode) {
            if(mMode ==MODE_KEY_STATS){
                return 0.3F;
            }else
                return 0;
        } else {
            if(mMode ==MODE_KEY_STATS){
                return 0.3F;
            }else
                return 0;
        }
    }
    /**
     * Right is 1 for the three card modes and 0 in views mode.
     */
    private float getRight() {
        if (mShrinkMode) {
                if(mMode ==MODE_KEY_STATS){
                    return 1;
                }else if(mMode ==MODE_MEASURE){
                    return 1;
                }else if(mMode ==MODE_EXPLORE){
                    return 1 ;
                }else

                return 0;
        } else {
            if(mMode ==MODE_KEY_STATS){
                return 1;
            }else if(mMode ==MODE_MEASURE){
                return 1;
            }else if(mMode ==MODE_EXPLORE){
                return 1 ;
            }else

                return 0;
        }
    }
    /**
     * Bottom is 0.25 for measure and 0.15 for key stats and explore, with or without shrink.
     */
    private float getBottom() {
        if (mShrinkMode) {
            if(mMode ==MODE_KEY_STATS){
                return 0.15F;
            }else if(mMode ==MODE_MEASURE){
                return 0.25F;
            }else if(mMode ==MODE_EXPLORE){
                return 0.15F;
            }else

                return 0;
        } else {
            if(mMode ==MODE_KEY_STATS){
                return 0.15F;
            }else if(mMode ==MODE_MEASURE){
                return 0.25F;
            }else if(mMode ==MODE_EXPLORE){
                return 0.15F;
            }else

                return 0;
        }
    }
    /**
     * Top is the only edge the shrink flag changes: 0.85 unshrunk, and 0.77 for key stats or 0.78
     * for measure and explore when shrunk; views mode gives 0, as it does for every edge.
     */
    private float getTop() {
        if (mShrinkMode) {
            if(mMode ==MODE_KEY_STATS){
                return 0.77F;
            }else if(mMode ==MODE_MEASURE||mMode ==MODE_EXPLORE) {
                return 0.78F;
            }else
                return 0;
        } else {
            if(mMode ==MODE_KEY_STATS||mMode == MODE_MEASURE||mMode ==MODE_EXPLORE){
                return 0.85F;
            }else
                return 0;
        }
    }

    /**
     * Order must match the tab order, since selectTab uses the ordinal as the position and
     * onTabSelected maps positions 0 to 3 the same way.
     */
    public enum NavTabItem {
        KEY_STATS, MEASURE, EXPLORE, VIEWS
    }
}
