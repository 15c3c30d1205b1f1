/*
 * Declares the injector that fills BootReceiver's fields from objects exposed by the app-wide
 * component.
 */
package com.bratanix.android.nakedfit.ui.broadcast;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = {AppComponent.class})
public interface BootReceiverComponent {
    void inject(BootReceiver bootReceiver);
}
