/*
 * Presenter for the profile screen that adds an injected view and a disposable container to
 * BasePresenter; one instance is shared within each activity-scoped component.
 */
package com.bratanix.android.nakedfit.ui.activities.profile;

import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

@ActivityScoped
public class ProfilePresenter extends BasePresenter implements Profile.Presenter {

    @Inject
    Profile.View mView;

    protected CompositeDisposable mSubscriptions = new CompositeDisposable();

    @Inject
    ProfilePresenter() {}
}
