/*
 * Holds the four boolean permission flags of a user, filled by Gson from the JSON "roles" object
 * through the @SerializedName keys. User stores one instance, and other model code reads two of
 * the flags: Scan.isAccurate skips its measurement check when showAllMeasurements is true, and
 * User.isFactoryTestUser reports isFactoryTest.
 */
package com.bratanix.android.nakedfit.domain.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Role implements Serializable {

    @SerializedName("isResearchUser")
    private boolean mIsResearchUser;
    @SerializedName("isDataCollector")
    private boolean mIsDataCollector;
    @SerializedName("isFactoryTest")
    private boolean mIsFactoryTest;
    @SerializedName("showAllMeasurements")
    private boolean mShowAllMeasurements;

    /**
     * All four parameters are booleans, so passing them in the wrong order still compiles; the
     * order is research, data collector, factory test, show all.
     */
    public Role(boolean isResearchUser, boolean isDataCollector, boolean isFactoryTest, boolean showAllMeasurements) {
        mIsResearchUser = isResearchUser;
        mIsDataCollector = isDataCollector;
        mIsFactoryTest = isFactoryTest;
        mShowAllMeasurements = showAllMeasurements;
    }

    public boolean isResearchUser() {
        return mIsResearchUser;
    }

    public void setResearchUser(boolean researchUser) {
        mIsResearchUser = researchUser;
    }

    public boolean isDataCollector() {
        return mIsDataCollector;
    }

    public void setDataCollector(boolean dataCollector) {
        mIsDataCollector = dataCollector;
    }

    public boolean isFactoryTest() {
        return mIsFactoryTest;
    }

    public void setFactoryTest(boolean factoryTest) {
        mIsFactoryTest = factoryTest;
    }

    public boolean isShowAllMeasurements() {
        return mShowAllMeasurements;
    }

    public void setShowAllMeasurements(boolean showAllMeasurements) {
        mShowAllMeasurements = showAllMeasurements;
    }
}
