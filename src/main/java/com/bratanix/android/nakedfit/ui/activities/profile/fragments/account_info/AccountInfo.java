/*
 * Defines the account info screen's contract and its Dagger module. The presenter calls View
 * methods to render the user, progress and reminder state. The fragment calls Presenter methods to
 * load, update and log out the user. ViewModule hands the concrete view into the object graph so a
 * presenter that depends on AccountInfo.View can be built.
 */
package com.bratanix.android.nakedfit.ui.activities.profile.fragments.account_info;

import android.content.Context;

import com.bratanix.android.nakedfit.domain.model.Race;
import com.bratanix.android.nakedfit.domain.model.User;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

public interface AccountInfo {

  interface View {
    void loadUserInfo(User user);

    void showProgressBar();

    void hideProgressBar();

    Context getContext();

    void showAccountInfo();

    /**
     * Days arrive as a list of Calendar day constants; the fragment treats a null list or null
     * time as "reminder off".
     */
    void setScanReminder(ArrayList<Integer> days, String mMeridiem);
  }

  interface Presenter {
    void getUser();

    User getCurrentUser();

    void setScanReminder();

    Boolean didUnitsChange();

    ArrayList<Race> getRaces();

    void destroy();

    void onWantToLogOut();

    void wantToUpdateUser(User mUser);
  }

  @Module
  class ViewModule {

    private final View mView;

    public ViewModule(View view) {
      mView = view;// la vista
    }

    @Provides
    View provideView() {
      return mView; // para poder consultar los metodos de la vista
    }
  }
}
