/*
 * Dagger component built on AppComponent that OTAWorkManager.injectDependencies uses to fill its
 * injected preferences field.
 */
package com.bratanix.android.nakedfit.infraestructure.service;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = {AppComponent.class})
public interface OTAWorkManagerComponent {

    void inject(OTAWorkManager otaWorkManager);
}
