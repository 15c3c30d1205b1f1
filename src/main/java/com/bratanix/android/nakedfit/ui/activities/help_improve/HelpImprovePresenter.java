/*
 * Loads the user's roles into the repository cache and, when asked, adds the role named
 * collectAnonymizedData to the user. Both requests are added to one CompositeDisposable. The role
 * request reports progress, success and failure through the injected view.
 * addCollectAnonymizedDataRoleToUser depends on getUserRoles having cached roles first; otherwise
 * it shows an error and starts another fetch.
 */
package com.bratanix.android.nakedfit.ui.activities.help_improve;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.manager.UserRoleManager;
import com.bratanix.android.nakedfit.domain.repository.interfaces.UserRepository;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

@ActivityScoped
public class HelpImprovePresenter extends BasePresenter implements HelpImprove.Presenter {

    @Inject
    HelpImprove.View mView;

    @Inject
    UserRepository mUserRepository;

    protected CompositeDisposable mSubscriptions = new CompositeDisposable();

    @Inject
    HelpImprovePresenter() {
    }

    @Override
    public void getUserRoles() {
        // On success the fetched roles replace the repository cache. Because an error callback is
        // supplied, a failure leaves the cache unchanged and nothing is shown to the user.
        mSubscriptions.add(
                mUserRepository
                        .getUserRoles()
                        .subscribe(userRoles -> mUserRepository.setCachedUserRoles(userRoles),throwable -> {

                        })
        );
    }

    @Override
    public void addCollectAnonymizedDataRoleToUser() {
        List userRoles = mUserRepository.getCachedUserRoles();

        // A null cache means no fetch has succeeded yet, so there is no role list to look the name
        // up in.
        if(userRoles != null) {
            mSubscriptions.add(
                    mUserRepository
                            .addRoleToUser(UserRoleManager.getUserRoleByName(userRoles,"collectAnonymizedData"))
                            .doOnSubscribe(disposable -> {
                                mView.showProgressBar();
                            })
                            .doFinally(() -> {
                                mView.hideProgressBar();
                            })
                            .subscribe(aVoid -> {
                                mView.showInitialSetupScreen();
                            },throwable -> {
                                mView.showSnackBar(R.string.help_improve_error);
                            })
            );
        } else {
            // Starts a new fetch and reports the error; the user must press Continue again once
            // the roles have arrived.
            getUserRoles();
            mView.showSnackBar(R.string.help_improve_error);
        }
    }
}
