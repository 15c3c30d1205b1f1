/*
 * Defines the contract for the body-model screen: View lists what a screen must offer, and
 * Presenter lists what a screen can ask of its presenter. View covers progress bar states, single
 * and before/after scan models, tag and options menus, dialogs, toasts, snackbars and navigation.
 * Presenter covers scan, download, baseline, tag, mission and graph operations. ViewModule carries
 * one View instance into the Dagger graph so other objects built there can receive it. The nested
 * types share no state beyond the View that the module holds.
 */
package com.bratanix.android.nakedfit.ui.activities.body_model;

import android.app.Activity;

import com.bratanix.android.nakedfit.domain.model.GraphIntervals;
import com.bratanix.android.nakedfit.domain.model.GraphItem;
import com.bratanix.android.nakedfit.domain.model.KeyStatType;
import com.bratanix.android.nakedfit.domain.model.Scan;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.ui.activities.body_model.managers.ProgressBarManager;
import com.bratanix.android.nakedfit.ui.activities.body_model.managers.TabsManager;
import com.bratanix.android.nakedfit.ui.nlOpenGl.BodyPart;

import dagger.Provides;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public interface BodyModel {

    /**
     * The View is fixed at construction and returned unchanged by every provideView call, so each
     * injection of View from this module gets the same object.
     */
    @dagger.Module
    class ViewModule {
        private final View mView;

        public ViewModule(View view) {
            this.mView = view;
        }

        @Provides
        View provideView() {
            return mView;
        }
    }

    /**
     * Methods a screen implements so the presenter can drive it. getContext returns an Activity
     * rather than a plain Context, so callers can use activity-only APIs through it.
     */
    interface View {
        void startScanInitActivity();

        void showBodyModelView(boolean show);

        void showProgressBar();

        void setErroredProgressBar();

        void setProgressBarMode(boolean directionUp);

        /**
         * Takes a ProgressBarManager state together with a percentage, so the state and the
         * progress value are updated in a single call.
         */
        void updateProgressBar(ProgressBarManager.ProgressBarState state, int percentage);

        boolean isBodyModelViewVisible();

        Activity getContext();

        boolean isMainContentLoaded();

        void hideProgressBar();

        void selectNavTabItem(TabsManager.NavTabItem tabItem);

        void setTagOptionToMenu(String tag);

        void showScanModel(String scanPath, boolean showTitle);

        void showScanDownloadErrorDialog();

        void showProgressDialog(String message);

        void dismissProgressDialog();

        boolean isInBackground();

        void showScanDialogForDelete();

        boolean isProgressBarVisible();

        void updateCardsUnit(String unit);

        void showBaseLineIcon();

        void showChangeBaselineDialog();

        void setOptionsVisible(boolean visible);

        void scrollCompareStatsToTop();

        void showMissionDialog(String missionName);

        void showBeforeScanModel(String filepath);

        void showAfterScanModel(String filepath);

        void onDateSelected(Scan scan, boolean before);

        void showCompareView();

        void showToastMessage(String message);

        void showBaselineNotAccurate();

        void showBaselineConfirmationDialog(Date dateScanned);

        void showEmptyScan(String error, boolean isBefore);

        void showSnackBar(int message);

        void goToWelcomeScreen();
    }

    /**
     * Operations a screen calls on its presenter. The download variants take
     * BodyModelPresenter.DownloadType, so this contract depends on that concrete presenter class
     * for the nested type.
     */
    interface Presenter {
        void pullScanStatusFromCloud(boolean shouldPullData);

        boolean isDownloadingScan();

        void downloadScan(Scan scan, BodyModelPresenter.DownloadType showStats);

        boolean hasScans();

        void sendMissionDataToPrirelor(String missionName);

        void destroy();

        void onUserUnitChanged();

        boolean wasPermissionRequested();

        void resumePendingDownload();

        void deleteScan(String filename, String response);

        Scan getLastScanWithData();

        void pauseCurrentDownload();

        /**
         * Each graph comes back as a map from GraphIntervals to the list of GraphItem points for
         * that interval. The overload below adds an int id to the body-part query.
         */
        HashMap<GraphIntervals, List<GraphItem>> getMeasureGraph(BodyPart bodyPart);

        HashMap<GraphIntervals, List<GraphItem>> getMeasureGraph(BodyPart bodyPart, int id);

        /**
         * Despite the parameter name, any KeyStatType value is accepted, not only a fat stat.
         */
        HashMap<GraphIntervals, List<GraphItem>> getKeyStatGraph(KeyStatType fat);

        void startScanDownload();

        boolean areBothScansLoaded();

        Scan getLastScan();

        void cancelPullStatus();

        boolean currentScanHasTag();

        void stop();

        void getScans(String filename);

        void getScansFromCloud(String filename);

        Date getLastScanDate();

        void addTagToScan(String tag, String filename);

        void removeTagFromScan(String filename);

        User getCurrentUser();

        Scan getCurrentScan();

        /**
         * Three startScanDownload overloads exist: one with no argument, one taking an explicit
         * Scan, and one taking a Scan with a DownloadType.
         */
        void startScanDownload(Scan currentScan);

        void checkPendingMission();

        void startScanDownload(Scan scan, BodyModelPresenter.DownloadType download);

        Scan getCompareScanBefore();

        Scan getCompareScanAfter();

        String getCachedScanFilePath();

        int getCachedBaseline();

        boolean isCurrentScanBaseline();

        void setBaseline(boolean userInput);

        Scan getBaselineScan();

        void loadSameScan(boolean hasComparePosition);

        void getBaseline();
    }
}
