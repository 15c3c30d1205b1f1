/*
 * Declares the contract between the post-first-scan presenter and its screen, plus a Dagger module
 * that hands the screen object to the graph. The presenter drives scan download, pause, resume and
 * cloud status polling. The view reports progress, errors and whether it is in the background.
 */
package com.bratanix.android.nakedfit.ui.activities.post_first_scan;

import android.app.Activity;

import com.bratanix.android.nakedfit.ui.activities.body_model.managers.ProgressBarManager;

import dagger.Module;
import dagger.Provides;

public interface PostFirstScan {
    interface Presenter {
        void startScanDownload();
        void pauseCurrentDownload();
        void resumePendingDownload();
        void cancelPullStatus();
        void pullScanStatusFromCloud();
    }

    interface View {
        void updateProgressBar(ProgressBarManager.ProgressBarState progressBarState, int progressPercentage);
        void showScanDownloadErrorDialog();
        boolean isInBackground();
        Activity getContext();
        void onFacebookGroupClick();
        void setErroredProgressBar();
    }

    @Module
    class ViewModule {
        private final View mView;

        /**
         * Whatever View is passed here is what the presenter receives as PostFirstScan.View;
         * DaggerPostFirstScanComponent's Builder requires one.
         */
        public ViewModule(View mView) {
            this.mView = mView;
        }

        @Provides
        View provideView() {
            return this.mView;
        }
    }
}
