/*
 * Declares the contract between the account-creation screen and its presenter, plus a Dagger
 * module that hands the screen instance to the object graph so that the presenter's injected
 * CreateAccount.View is that screen.
 */
package com.bratanix.android.nakedfit.ui.activities.create_account;

import androidx.fragment.app.FragmentActivity;

import com.bratanix.android.nakedfit.domain.model.Race;
import com.bratanix.android.nakedfit.domain.model.User;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

public interface CreateAccount {

    interface View {
        FragmentActivity getContext();
        void updateProgress();
        void moveForward(User user);
        void startPostCreateAccount();
        ArrayList<Race> getRaces();
        void showToastMessage(int message);
    }

    interface Presenter {
        void updateUser(User user);
        User getUser();
        /**
         * Starts loading races and returns nothing; the loaded list is read afterwards through
         * getStoredRaces.
         */
        void getRaces();
        List<Race> getStoredRaces();
        void setProcessStarted();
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
