package com.bratanix.android.nakedfit.ui.activities.profile.fragments.account_info;

import android.os.Bundle;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.Race;
import com.bratanix.android.nakedfit.domain.model.RaceDTO;
import com.bratanix.android.nakedfit.domain.model.ScanReminderData;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.NakedNotificationManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.UserPoolManager;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;
import com.bratanix.android.nakedfit.ui.activities.comparator.RaceComparator;
import com.bratanix.android.nakedfit.ui.util.DateUtils;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Loads the signed-in user for the account screen, gives the scan reminder summary, saves the
 * edited details on the backend and logs out.
 */
@ActivityScoped
public class AccountInfoPresenter extends BasePresenter implements AccountInfo.Presenter {

  private static final String UPDATE_USER = "update_user";

  @Inject AccountInfo.View mView;
  @Inject UserRepository mUserRepository;
  @Inject UserPoolManager mUserPoolManager;
  @Inject SharedPreferencesManager mSharedPreferencesManager;
  @Inject NakedNotificationManager mNakedNotificationManager;

  protected CompositeDisposable mSubscriptions = new CompositeDisposable();

  private User mUser;
  /**
   * The unit when the screen opened; didUnitsChange compares the session user's unit with it.
   */
  private String mInitialUnit;
  private User mPendingUser;

  @Inject
  AccountInfoPresenter() {
  }

  /**
   * Shows the session user at once, then the backend's copy, which is complete even right after
   * sign-up. Races are named from the race list, loaded once and cached.
   */
  @Override
  public void getUser() {
    mInitialUnit = mSessionRepository.getCurrentUser().getUnit();
    showUser(mSessionRepository.getCurrentUser());
    if (mUserRepository.getCachedRaces() == null) {
      mSubscriptions.add(mUserRepository.getRaces().subscribe(raceMap -> {
        ArrayList<Race> races = new ArrayList<>();
        for (String key : raceMap.keySet()) {
          Race race = new Race();
          race.setId(raceMap.get(key));
          race.setName(key);
          race.setType(Race.Type.valueOf(key));
          races.add(race);
        }
        Collections.sort(races, new RaceComparator());
        mUserRepository.setCachedRaces(races);
        showUser(mUser);
      }, throwable -> {
        // Without the list the races show "-" and the race picker shows its offline text.
      }));
    }
    mSubscriptions.add(mUserRepository.getCurrentUser().subscribe(user -> {
      mSessionRepository.updateUser(user);
      showUser(user);
    }, throwable -> {
      // The session copy stays on screen.
    }));
  }

  /**
   * The backend gives the races as id and name pairs and the other race's text apart; the screen
   * and the edit form read the ids, the named races and that text.
   */
  private void showUser(User user) {
    mUser = user;
    if (user.getRaces() != null) {
      Integer[] ids = new Integer[user.getRaces().size()];
      List<Race> names = new ArrayList<>();
      for (int i = 0; i < ids.length; i++) {
        RaceDTO raceDTO = user.getRaces().get(i);
        ids[i] = raceDTO.getId();
        for (Race race : getRaces()) {
          if (raceDTO.getId() != null && race.getId() == raceDTO.getId()) {
            names.add(race);
          }
        }
      }
      user.setRacesI(ids);
      user.setRacesNames(names);
    }
    if (user.getOtherRaceDTO() != null) {
      user.setRaceOtherS(user.getOtherRaceDTO().getOther());
    }
    mView.loadUserInfo(user);
  }

  @Override
  public User getCurrentUser() {
    return mUser;
  }

  /**
   * Reads the per-user entries the scan reminder screen writes; the time is shown as e.g. "8:00
   * AM".
   */
  @Override
  public void setScanReminder() {
    String userId = String.valueOf(mSessionRepository.getCurrentUser().getId());
    ScanReminderData data = mSharedPreferencesManager.get(
        ScanReminderData.SHARED_PREFERENCES_KEY.concat(userId), ScanReminderData.class);
    if (data != null && mSharedPreferencesManager.getBoolean(ScanReminderData.SHARED_PREFERENCES_ACTIVE.concat(userId))) {
      mView.setScanReminder(data.getDays(), DateUtils.getTimeFormatted(data.getHour(), data.getMinutes(), "h:mm a"));
    } else {
      mView.setScanReminder(null, null);
    }
  }

  @Override
  public Boolean didUnitsChange() {
    return !Objects.equals(mInitialUnit, mSessionRepository.getCurrentUser().getUnit());
  }

  /**
   * The cached race list; empty until it has been loaded.
   */
  @Override
  public ArrayList<Race> getRaces() {
    return mUserRepository.getCachedRaces() != null ? mUserRepository.getCachedRaces() : new ArrayList<>();
  }

  @Override
  public void destroy() {
    mSubscriptions.clear();
  }

  @Override
  public void onWantToLogOut() {
    if (mSessionRepository.isLoggedInWithEmailAndPassword()) {
      mUserPoolManager.signOut();
    }
    mSessionRepository.logOut();
    mUserRepository.setCachedBaseline(-1);
    mUserRepository.setCachedScans(null);
  }

  /**
   * Saves the edited user; the backend's answer becomes the session user and the screen leaves
   * the edit form. A failure offers a retry.
   */
  @Override
  public void wantToUpdateUser(User user) {
    mPendingUser = user;
    mView.showProgressBar();
    mSubscriptions.add(mUserRepository.updateUser(user).subscribe(updatedUser -> {
      mView.hideProgressBar();
      mSessionRepository.updateUser(updatedUser);
      mNakedNotificationManager.identifyUser(updatedUser);
      showUser(updatedUser);
      mView.showAccountInfo();
    }, throwable -> {
      mView.hideProgressBar();
      if (!handlerError(throwable, UPDATE_USER)) {
        showErrorMessageAndRetry(R.string.account_info_update_error, UPDATE_USER, null);
      }
    }));
  }

  @Override
  public void retryAction(String tag) {
    if (UPDATE_USER.equals(tag)) {
      wantToUpdateUser(mPendingUser);
    }
  }

  @Override
  public void retryAction(String tag, Bundle args) {
    retryAction(tag);
  }
}
