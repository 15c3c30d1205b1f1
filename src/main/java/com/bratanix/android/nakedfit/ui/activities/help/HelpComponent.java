/*
 * Declares the help screen's activity-scoped graph, which draws app-wide objects from AppComponent
 * and the two view modules and has inject as its one entry point for HelpActivity.
 */
package com.bratanix.android.nakedfit.ui.activities.help;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(
    dependencies = AppComponent.class,
    modules = {
        Base.BaseViewModule.class,
        Help.ViewModule.class
      }
)
public interface HelpComponent {

  void inject(HelpActivity helpActivity);

}
