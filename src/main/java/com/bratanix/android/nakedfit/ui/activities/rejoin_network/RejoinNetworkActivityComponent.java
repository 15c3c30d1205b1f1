/*
 * Dagger component that injects RejoinNetworkActivity. It takes shared bindings from AppComponent
 * and screen bindings from the two listed modules. The activity builds it in injectDependencies
 * and calls inject on itself.
 */
package com.bratanix.android.nakedfit.ui.activities.rejoin_network;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@SuppressWarnings("WeakerAccess")
@ActivityScoped
@Component(dependencies = {AppComponent.class},
        modules = {Base.BaseViewModule.class,
                RejoinNetwork.ViewModule.class
        })
public interface RejoinNetworkActivityComponent {

    void inject(RejoinNetworkActivity controllerActivity);

}
