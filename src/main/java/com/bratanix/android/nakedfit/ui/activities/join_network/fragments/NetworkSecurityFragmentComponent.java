/*
 * Declares an ActivityScoped component whose bindings come from AppComponent's provision methods
 * plus Base.BaseViewModule and NetworkSecurity.ViewModule.
 */
package com.bratanix.android.nakedfit.ui.activities.join_network.fragments;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

/**
 * Dagger component for {@link NetworkSecurityFragment}, depending on {@link AppComponent}.
 */
@ActivityScoped
@Component(
		dependencies = AppComponent.class,
		modules = {Base.BaseViewModule.class, NetworkSecurity.ViewModule.class}
)
public interface NetworkSecurityFragmentComponent {

	// Takes a fragment that already exists; only its presenter field is filled.
	void inject(NetworkSecurityFragment mainFragment);
}
