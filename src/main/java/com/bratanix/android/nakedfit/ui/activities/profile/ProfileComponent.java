/*
 * Activity-scoped Dagger component for ProfileActivity that takes app-wide bindings from
 * AppComponent and the views from the two listed modules.
 */
package com.bratanix.android.nakedfit.ui.activities.profile;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(
        dependencies = AppComponent.class,
        modules = {
                Base.BaseViewModule.class,
                Profile.ViewModule.class
        }
)
public interface ProfileComponent {
    void inject(ProfileActivity activity);
}
