/*
 * Defines empty view and presenter contracts for the web screen, plus a module that hands back the
 * view passed to its constructor.
 */
package com.bratanix.android.nakedfit.ui.activities.web_view;

import dagger.Provides;

public interface WebView {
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

        @Provides
        View provideView() {
            return mView;
        }
    }

}
