/*
 * Declares the contract between the initial setup screen and its presenter, plus a Dagger module
 * that supplies whichever View it was constructed with.
 */
package com.bratanix.android.nakedfit.ui.activities.initial_setup;

import dagger.Provides;

public interface InitialSetup {
    interface View {
        void initSetup(String userName, boolean isDemoCompleted, boolean isOOBECompleted);
    }

    interface Presenter {
        void setupInfoUser();
    }

    @dagger.Module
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
