/*
 * Contract for the settings screen: a View that the activity implements, an empty Presenter, and a
 * Dagger module that exposes the given View to the object graph.
 */
package com.bratanix.android.nakedfit.ui.activities.more;

import androidx.fragment.app.FragmentActivity;

import dagger.Provides;

public interface MoreSettings {
    interface View {

        boolean isScanInitRequested();

        FragmentActivity getContext();

        void showToastMessage(String toastMessage);
    }

    interface Presenter {

    }

    @dagger.Module
    class ViewModule {

        private final View mView;

        public ViewModule(View mView) {
            this.mView = mView;
        }

        /**
         * Returns the very View passed to the constructor, so every MoreSettings.View injected
         * from this module is that one object.
         */
        @Provides
        View provideView() {
            return mView;
        }
    }

}
