/*
 * Declares empty view and presenter contracts for the profile screen, and a Dagger module that
 * hands out the view it was built with.
 */
package com.bratanix.android.nakedfit.ui.activities.profile;

import dagger.Provides;

public interface Profile {
    interface View {

    }

    interface Presenter {

    }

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
}
