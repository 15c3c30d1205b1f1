/*
 * Presenter for the initial setup screen. setupInfoUser reads the demo-mode and OOBE completion
 * flags and the current user's name from the session repository. It then hands all three to the
 * view in a single initSetup call.
 */
package com.bratanix.android.nakedfit.ui.activities.initial_setup;

import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.UserPoolManager;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

@ActivityScoped
public class InitialSetupPresenter extends BasePresenter implements InitialSetup.Presenter {
    // Caller Class Vars.
    @Inject
    SessionRepository mSessionRepository;
    @Inject
    UserPoolManager mUserPoolManager;
    @Inject
    InitialSetup.View mView;
    // Feature's Class Vars.
    protected CompositeDisposable mSubscriptions = new CompositeDisposable();

    // Constructor
    @Inject
    InitialSetupPresenter() {
    }

    @Override
    public void setupInfoUser() {
        boolean demoModeCompleted = mSessionRepository.isDemoModeCompleted();
        boolean oobeCompleted = mSessionRepository.isOOBECompleted();

        // Needs a current user in the session, because getCurrentUser() is dereferenced without a
        // check.
        mView.initSetup(mSessionRepository.getCurrentUser().getName(), demoModeCompleted, oobeCompleted);
    }
}
