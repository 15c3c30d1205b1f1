/*
 * Declares the contract between the post-account-creation screen and its presenter, plus a module
 * that hands the screen's view to the component's builder.
 */
package com.bratanix.android.nakedfit.ui.activities.creat_account_post;

import android.app.Activity;

import com.bratanix.android.nakedfit.domain.model.User;

import dagger.Provides;

public interface PostCreateAccount {

    interface View {
        Activity getContext();
        void startHelpImproveActivity();
        void showToastMessage(int resId);
        void showCreatingAccountProgress();
        void dismissProgressDialog();
    }

    interface Presenter {
        void setUser(User user);
        void signUp();
    }

    @dagger.Module
    class ViewModule {

        private final View mView;

        public ViewModule(View view) {
            mView = view;
        }

        /**
         * Returns the same view object given to the constructor on every call; the module holds no
         * other state.
         */
        @Provides
        View provideView() {
            return mView;
        }
    }
}
