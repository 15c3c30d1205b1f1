/*
 * Groups the empty Presenter and View contracts for the scanner picker with a Dagger module that
 * provides the View instance it was built with.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import dagger.Module;
import dagger.Provides;

public interface PickScanner {

    interface Presenter {
    }

    interface View {
    }

    @Module
    class ViewModule {
        private final View mView;

        public ViewModule(View view) {
            mView = view;
        }

        @Provides
        View provideView() {
            return mView;
        }
    }
}
