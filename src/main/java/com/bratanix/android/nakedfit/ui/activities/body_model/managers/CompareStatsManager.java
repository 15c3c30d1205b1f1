/*
 * Builds a fixed list of eighteen comparison stats, covering body composition and body band
 * measurements, with units picked from the unit string. It installs them in a CompareCardsAdapter
 * on the given RecyclerView. It reports the current stat's key to the listener when a card is
 * clicked, and again when scrolling changes the first fully visible card. initCompare must run
 * before updateStats or loadEmptyStats, because both forward to the adapter it creates and the
 * adapter field is null until then.
 */
package com.bratanix.android.nakedfit.ui.activities.body_model.managers;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratanix.android.nakedfit.domain.model.BandsCalculated;
import com.bratanix.android.nakedfit.domain.model.BandsTypes;
import com.bratanix.android.nakedfit.domain.model.CompareStat;
import com.bratanix.android.nakedfit.domain.model.KeyStatType;
import com.bratanix.android.nakedfit.domain.model.UserBand;
import com.bratanix.android.nakedfit.ui.adapters.CompareCardsAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class CompareStatsManager {
    private CompareManagerListener mCompareManagerListener;
    private String mUnit;
    private RecyclerView mCompareRecycler;
    /**
     * Last position reported from scrolling; it starts at 0, so position 0 being first fully
     * visible never triggers a scroll callback on its own.
     */
    private int mFirstVisibleItem;
    private CompareCardsAdapter mCompareCardsAdapter;

    public CompareStatsManager(CompareManagerListener compareManagerListener,
                               RecyclerView compareRecycler, String unit) {
        mCompareManagerListener = compareManagerListener;
        mCompareRecycler = compareRecycler;
        mUnit = unit;
    }


    /**
     * Passes one side's values (BEFORE or AFTER) and the band maps straight to the adapter, so it
     * needs initCompare to have run first.
     */
    public void updateStats(CompareScans compareScans, float fatPercentage,
                            float fatMass, float leanMass, float weight, HashMap<String,
                            UserBand> userBands,
                            HashMap<String, BandsCalculated> bandsCalculateds) {
        mCompareCardsAdapter.updateCompareValues(compareScans, fatPercentage,
                fatMass, leanMass, weight, userBands, bandsCalculateds);
    }

    public void loadEmptyStats(CompareScans compareScans) {
        // Turns the scan side into a flag: true for BEFORE, false for AFTER.
        mCompareCardsAdapter.updateEmptyScan(compareScans == CompareScans.BEFORE);
    }

    public void initCompare() {
        // Comparison ignores case, so "metric" or "METRIC" both pick kg/cm, and any other string
        // picks lbs/in; a null unit throws NullPointerException here.
        boolean isMetric = mUnit.toUpperCase().equals("Metric".toUpperCase());
        // Each stat starts with both values at zero, an id taken from KeyStatType for body
        // composition or BandsTypes for measurements, and a unit suffix; the waist-to-hip stat
        // gets an empty suffix.
        CompareStat bodyFatStat = new CompareStat(CompareStatType.BODY_FAT,
                0f, KeyStatType.BODY_FAT.getId(), 0f, "%");
        CompareStat fatMassStat = new CompareStat(CompareStatType.FAT_MASS,
                0f, KeyStatType.FAT_MASS.getId(), 0f, isMetric ? "kg" : "lbs");
        CompareStat leanMassStat = new CompareStat(CompareStatType.LEAN_MASS,
                0f, KeyStatType.LEAN_MASS.getId(), 0f, isMetric ? "kg" : "lbs");
        CompareStat weightStat = new CompareStat(CompareStatType.WEIGHT,
                0f, KeyStatType.WEIGHT.getId(), 0f, isMetric ? "kg" : "lbs");
        CompareStat waistHipStat = new CompareStat(CompareStatType.WAIST_TO_HIP,
                0f, BandsTypes.WAIST_TO_HIP.getId(), 0f, "");
        CompareStat shoulderStat = new CompareStat(CompareStatType.SHOULDER,
                0f, BandsTypes.SHOULDER.getId(), 0f, isMetric ? "cm" : "in");
        CompareStat upperArmLeftStat = new CompareStat(CompareStatType.UPPER_ARM_LEFT,
                0f, BandsTypes.UPPER_ARM_LEFT.getId(), 0f, isMetric ? "cm" : "in");
        CompareStat upperArmRightStat = new CompareStat(CompareStatType.UPPER_ARM_RIGHT,
                0f, BandsTypes.UPPER_ARM_RIGHT.getId(), 0f, isMetric ? "cm" : "in");
        CompareStat chestStat = new CompareStat(CompareStatType.CHEST,
                0f, BandsTypes.CHEST.getId(), 0f, isMetric ? "cm" : "in");
        CompareStat waistStat = new CompareStat(CompareStatType.WAIST,
                0f, BandsTypes.WAIST.getId(), 0f, isMetric ? "cm" : "in");
        CompareStat stomachStat = new CompareStat(CompareStatType.STOMACH,
                0f, BandsTypes.STOMACH.getId(), 0f, isMetric ? "cm" : "in");
        CompareStat hipsStat = new CompareStat(CompareStatType.HIPS,
                0f, BandsTypes.HIPS.getId(), 0f, isMetric ? "cm" : "in");
        CompareStat upperThighLeftStat = new CompareStat(CompareStatType.UPPER_THIGH_LEFT,
                0f, BandsTypes.UPPER_THIGH_LEFT.getId(), 0f, isMetric ? "cm" : "in");
        CompareStat upperThighRightStat = new CompareStat(CompareStatType.UPPER_THIGH_RIGHT,
                0f, BandsTypes.UPPER_THIGH_RIGHT.getId(), 0f, isMetric ? "cm" : "in");
        CompareStat lowerThighLeftStat = new CompareStat(CompareStatType.LOWER_THIGH_LEFT,
                0f, BandsTypes.LOWER_THIGH_LEFT.getId(), 0f, isMetric ? "cm" : "in");
        CompareStat lowerThighRightStat = new CompareStat(CompareStatType.LOWER_THIGH_RIGHT,
                0f, BandsTypes.LOWER_THIGH_RIGHT.getId(), 0f, isMetric ? "cm" : "in");
        CompareStat calfLeftStat = new CompareStat(CompareStatType.CALF_LEFT,
                0f, BandsTypes.CALF_LEFT.getId(), 0f, isMetric ? "cm" : "in");
        CompareStat calfRightStat = new CompareStat(CompareStatType.CALF_RIGHT,
                0f, BandsTypes.CALF_RIGHT.getId(), 0f, isMetric ? "cm" : "in");

        // This order sets the adapter positions that getKeyByPosition maps back to keys, and it
        // differs from the declaration order of CompareStatType, so reordering here changes which
        // key each position reports.
        ArrayList<CompareStat> listCompareStats = new ArrayList<>(Arrays.asList(bodyFatStat, fatMassStat,
               leanMassStat, weightStat, waistHipStat,  shoulderStat, upperArmLeftStat,
               upperArmRightStat, chestStat, waistStat, stomachStat, hipsStat,
               upperThighLeftStat, upperThighRightStat, lowerThighLeftStat,
               lowerThighRightStat, calfLeftStat, calfRightStat));
        // The click lambda reads the mCompareCardsAdapter field when a click happens, by which
        // time this assignment has finished.
        mCompareCardsAdapter = new CompareCardsAdapter(listCompareStats, (view, position) ->
                mCompareManagerListener.onUserBandChanged(mCompareCardsAdapter.getKeyByPosition(position)), mUnit);
        mCompareRecycler.setAdapter(mCompareCardsAdapter);

        mCompareRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast requires the recycler to use a LinearLayoutManager; any other layout
                // manager throws ClassCastException on the first scroll.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                // NO_POSITION comes back when no card is fully visible, for example partway
                // between two cards, and is skipped. Comparing with the stored position means
                // scrolling from card 0 to card 2 reports 1 and then 2, once each.
                if (firstVisibleItem != RecyclerView.NO_POSITION && firstVisibleItem != mFirstVisibleItem) {
                    mFirstVisibleItem = firstVisibleItem;
                    mCompareManagerListener.onUserBandChanged(mCompareCardsAdapter.getKeyByPosition(mFirstVisibleItem));
                }
            }
        });
    }

    /**
     * Jumps to the first card without animation.
     */
    public void scrollCompareStatsToTop() {
        mCompareRecycler.scrollToPosition(0);
    }

    public enum CompareScans {
        BEFORE, AFTER
    }

    /**
     * Keys name the band measurements; the four body composition entries carry an empty key.
     */
    public enum CompareStatType {
        BODY_FAT(""), WEIGHT(""), LEAN_MASS(""), FAT_MASS(""),
        WAIST_TO_HIP("waistHip"),
        SHOULDER("shoulder"), CHEST("chest"), WAIST("waist"), STOMACH("stomach"), HIPS("hips"),
        UPPER_THIGH_LEFT("upperThighLeft"), UPPER_THIGH_RIGHT("upperThighRight"),
        LOWER_THIGH_LEFT("lowerThighLeft"), LOWER_THIGH_RIGHT("lowerThighRight"),
        CALF_LEFT("calfLeft"), CALF_RIGHT("calfRight"), UPPER_ARM_LEFT("upperArmLeft"),
        UPPER_ARM_RIGHT("upperArmRight");

        private String mKey;

        CompareStatType(String key) {
            mKey = key;
        }

        public String getKey() {
            return mKey;
        }
    }

    /**
     * Receives the key that the adapter maps from a card position, on both click and scroll
     * changes.
     */
    public interface CompareManagerListener {
        void onUserBandChanged(String key);
    }
}
