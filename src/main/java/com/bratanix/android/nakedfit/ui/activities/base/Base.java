package com.bratanix.android.nakedfit.ui.activities.base;

import dagger.Provides;

/**
 * Contract every screen shares with the base presenter: what the presenter can ask of any screen.
 */
public interface Base {

    interface View {
        /**
         * Shows the message with a Retry action that runs the given retry.
         */
        void showErrorMessageAndRetry(String message, Runnable retry);

        void showNoInternetConnectionDialog();
    }

    /**
     * Binds the screen as Base.View for its component.
     */
    @dagger.Module
    class BaseViewModule {
        private final View mView;

        public BaseViewModule(View view) {
            mView = view;
        }

        @Provides
        View provideView() {
            return mView;
        }
    }
}
