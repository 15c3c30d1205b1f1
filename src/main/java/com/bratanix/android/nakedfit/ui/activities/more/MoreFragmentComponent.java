/*
 * Declares the activity-scoped component that injects a MoreFragment. To build it, a caller must
 * supply an AppComponent dependency together with the base view module and the More view module.
 */
package com.bratanix.android.nakedfit.ui.activities.more;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = {Base.BaseViewModule.class, More.ViewModule.class})
public interface MoreFragmentComponent {
    void inject(MoreFragment moreFragment);
}
