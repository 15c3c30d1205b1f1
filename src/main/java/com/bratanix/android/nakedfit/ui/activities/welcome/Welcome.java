/*
 * Defines the contract between the welcome screen and its presenter. View holds the navigation,
 * progress-dialog and context calls that the presenter makes, and Presenter takes the lifecycle
 * and sign-in events raised by the view. ViewModule puts a given View instance into the dependency
 * graph.
 */
package com.bratanix.android.nakedfit.ui.activities.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import dagger.Provides;

public interface Welcome {

    interface View {
        void doLogin();

        void doInitialSetup();

        void startCreateAccountActivity();

        void startAutoLogin();

        void showLoginProgressDialog();

        void dismissLoginProgressDialog();

        void showPostFirstScanFlow();

        Context getContext();

        Activity getActivity();

    }

    interface Presenter {
        void start();

        void onWantToLogin();

        void startFacebookSignIn(FragmentActivity fragmentActivity);

        void startGoogleSignIn();

        void onGoogleResult(Intent data);

        void onFacebookResult(int requestCode, int responseCode, Intent data);

        void destroy();

        String getCurrentUserId();

        boolean isAccountCreationIsPending();
    }

    /**
     * Nested inside an interface, so this class is implicitly static and can be created without
     * any enclosing instance, as in new Welcome.ViewModule(this).
     */
    @dagger.Module
    public class ViewModule {
        private final View mView;

        public ViewModule(View view) {
            mView = view;
        }

        /**
         * Returns the instance given to the constructor on every call; it does no copying and
         * creates nothing.
         */
        @Provides
        View provideView() {
            return mView;
        }
    }
}
