/*
 * Dagger component, scoped with ActivityScoped and depending on AppComponent, that injects a
 * GoogleAuthService's fields.
 */
package com.bratanix.android.nakedfit.infraestructure.service;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class)
public interface GoogleAuthServiceComponent {

    void inject(GoogleAuthService service);
}
