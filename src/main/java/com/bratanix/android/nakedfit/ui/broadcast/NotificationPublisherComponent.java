/*
 * Declares the injector that gives NotificationPublisher its session repository from the app-wide
 * component.
 */
package com.bratanix.android.nakedfit.ui.broadcast;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = {AppComponent.class})
public interface NotificationPublisherComponent {
    void inject(NotificationPublisher notificationPublisher);
}
