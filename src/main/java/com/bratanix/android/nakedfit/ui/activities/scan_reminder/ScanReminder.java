/*
 * Groups the scan-reminder View and Presenter marker interfaces with a Dagger module that supplies
 * the View passed to its constructor.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_reminder;

import dagger.Module;
import dagger.Provides;

public interface ScanReminder {

    interface View{}
    interface Presenter {}

    @Module
    class ViewModule {
        private final View mView;

        public ViewModule(View view) {
            this.mView= view;
        }

        @Provides
        View provideView() { return this.mView;}
    }
}
