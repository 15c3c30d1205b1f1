/*
 * Declares the activity-scoped component that builds the warranty screen's graph from AppComponent
 * and the two view modules.
 */
package com.bratanix.android.nakedfit.ui.activities.warranty;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class,
        modules = {Base.BaseViewModule.class, Warranty.ViewModule.class})
public interface WarrantyActivityComponent {
  // The sole entry point; it fills the fields that WarrantyActivity inherits from BaseActivity.
  void inject(WarrantyActivity warrantyActivity);
}
