/*
 * Declares the view and presenter contract for renaming a scanner, and a Dagger module that
 * supplies the view object for injection.
 */
package com.bratanix.android.nakedfit.ui.activities.change_scanner_name;

import dagger.Provides;

public interface ChangeScannerName {

    interface View {
    }

    interface Presenter {
        void changeScannerName(String scannerName);
        void terminate();
    }

    /*
     *   Dagger Modules
     */

    @dagger.Module
    class ViewModule {

        private final View mView;

        public ViewModule(View view) {
            this.mView = view;
        }

        @Provides
        View provideView() {
            // Returns the object given to the constructor, so every request yields that same view.
            return mView;
        }
    }
}
