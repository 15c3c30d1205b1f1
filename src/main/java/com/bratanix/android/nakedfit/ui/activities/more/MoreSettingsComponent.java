/*
 * Dagger component for the settings activity. It takes app-wide bindings from AppComponent and
 * adds the base view module and the MoreSettings view module. It shares the ActivityScoped
 * annotation with MoreSettingsPresenter, so one component instance keeps a single presenter.
 */
package com.bratanix.android.nakedfit.ui.activities.more;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class,
        modules = {Base.BaseViewModule.class,
                MoreSettings.ViewModule.class})
public interface MoreSettingsComponent {
    // Field-injects the given activity; MoreSettingsActivity.injectDependencies calls this after
    // handing all three inputs to the builder.
    void inject(MoreSettingsActivity moreSettingsActivity);
}
