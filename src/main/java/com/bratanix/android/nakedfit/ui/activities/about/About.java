/*
 * Declares the About screen's view and presenter contracts, plus a Dagger module that hands the
 * view instance it is given to the graph.
 */
package com.bratanix.android.nakedfit.ui.activities.about;

import dagger.Module;
import dagger.Provides;

public interface About {

    interface View {

    }

    interface Presenter {

    }

    @Module
    class ViewModule {

        private final View mView;

        public ViewModule(View view) {
            this.mView = view;
        }

        @Provides
        View provideView() {
            return this.mView;
        }
    }
}
