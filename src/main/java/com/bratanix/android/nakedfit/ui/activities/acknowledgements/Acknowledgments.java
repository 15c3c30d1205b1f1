/*
 * Contract for the acknowledgements screen: empty view and presenter roles, plus a module exposing
 * one supplied view.
 */
package com.bratanix.android.nakedfit.ui.activities.acknowledgements;

import dagger.Provides;

public interface Acknowledgments {
    interface View {
    }

    interface Presenter {
    }

    @dagger.Module
    class ViewModule {
        private final View mView;

        public ViewModule(View view) {
            mView = view;
        }

        /**
         * Returns the constructor argument unchanged, null included.
         */
        @Provides
        View provideView() {
            return mView;
        }
    }
}
