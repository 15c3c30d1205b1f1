/*
 * Defines the contract between the help-improve screen and its presenter, plus a module that
 * offers the screen itself as its View for injection. The presenter fetches roles and adds a
 * data-collection role; the view shows progress, errors given as string resource ids, and the next
 * screen.
 */
package com.bratanix.android.nakedfit.ui.activities.help_improve;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

public interface HelpImprove {

    interface View{

        void showProgressBar();

        void hideProgressBar();

        void showSnackBar(int messageId);

        void showInitialSetupScreen();

        Activity getContext();
    }

    interface Presenter{

        void getUserRoles();

        void addCollectAnonymizedDataRoleToUser();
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
