/*
 * Adds the view contract and a disposable container on top of BasePresenter, with every dependency
 * set by field injection.
 */
package com.bratanix.android.nakedfit.ui.activities.join_network.fragments;

import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

@ActivityScoped
public class NetworkSecurityPresenter extends BasePresenter implements NetworkSecurity.Presenter {

	@Inject
    NetworkSecurity.View mView;

	protected CompositeDisposable mSubscriptions = new CompositeDisposable();

	/**
	 * Fields such as mView are filled only after this constructor runs, so they are still null
	 * inside it.
	 */
	@Inject
	NetworkSecurityPresenter() {
	}
}
