/*
 * Presenter for account creation that holds the user being edited between steps and a sorted race
 * list loaded from UserRepository. getRaces subscribes to the repository, turns each map entry
 * into a Race, sorts the list and caches it back in the repository. getStoredRaces returns that
 * same list object. setProcessStarted saves the in-progress state to shared preferences.
 */
package com.bratanix.android.nakedfit.ui.activities.create_account;

import com.bratanix.android.nakedfit.domain.model.AccountCreationState;
import com.bratanix.android.nakedfit.domain.model.Race;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;
import com.bratanix.android.nakedfit.ui.activities.comparator.RaceComparator;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

@ActivityScoped
public class CreateAccountPresenter extends BasePresenter implements CreateAccount.Presenter {

    @Inject
    CreateAccount.View mView;

    @Inject
    UserRepository mUserRepository;

    @Inject
    SessionRepository mSessionRepository;

    @Inject
    SharedPreferencesManager mSharedPreferencesManager;

    /**
     * Null until updateUser is called; the activity sets it from the session user in onCreate.
     */
    private User mUser;

    protected CompositeDisposable mSubscriptions = new CompositeDisposable();

    /**
     * Starts empty and is filled in place by getRaces, so a list handed out earlier by
     * getStoredRaces also shows later loads.
     */
    private ArrayList<Race> mRaces = new ArrayList<>();

    @Inject
    CreateAccountPresenter() { }


    @Override
    public void updateUser(User user) {
        this.mUser = user;
    }

    @Override
    public User getUser() {
        return mUser;
    }

    @Override
    public void getRaces() {
        mSubscriptions.add(mUserRepository.getRaces().subscribe(
                raceMap -> {

                    // Clearing first keeps a repeated load from appending duplicates.
                    mRaces.clear();

                    for (String key: raceMap.keySet()) {
                        Race race = new Race();
                        race.setId(raceMap.get(key).intValue());
                        race.setName(key);
                        // Each key must equal the name of a Race.Type constant, or valueOf throws
                        // IllegalArgumentException; the key also becomes the race's name, and its
                        // mapped number becomes the id.
                        race.setType(Race.Type.valueOf(key));
                        mRaces.add(race);
                    }

                    Collections.sort(mRaces, new RaceComparator());
                    mUserRepository.setCachedRaces(mRaces);

                },
                throwable -> {

                }
        ));

    }

    @Override
    public ArrayList<Race> getStoredRaces() {
        return mRaces;
    }

    @Override
    public void setProcessStarted() {
        mSharedPreferencesManager.save(CreateAccountActivity.SHARED_PREFERENCES_ACCOUNT_CREATION_STATE, AccountCreationState.IN_PROGRESS);
    }


}
