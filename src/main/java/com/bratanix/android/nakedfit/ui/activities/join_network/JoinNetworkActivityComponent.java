/*
 * Declares the activity-scoped component for this screen, built from AppComponent plus the base
 * and join-network view modules; its only job is injecting JoinNetworkActivity.
 */
package com.bratanix.android.nakedfit.ui.activities.join_network;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(
        dependencies = AppComponent.class,
        modules = {Base.BaseViewModule.class, JoinNetwork.ViewModule.class}
)
public interface JoinNetworkActivityComponent {

    void inject(JoinNetworkActivity activity);
}
