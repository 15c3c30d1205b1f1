/*
 * Dagger component that builds on AppComponent so OTAStatusWorker can have its repository injected
 * in its constructor.
 */
package com.bratanix.android.nakedfit.infraestructure.service;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class)
public interface OTAStatusWorkerComponent {
    void inject(OTAStatusWorker worker);
}
