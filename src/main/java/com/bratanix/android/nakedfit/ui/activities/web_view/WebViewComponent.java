/*
 * Declares an activity-scoped injector for WebViewActivity whose bindings come from the base and
 * web view modules plus the services that AppComponent exposes.
 */
package com.bratanix.android.nakedfit.ui.activities.web_view;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = { Base.BaseViewModule.class, WebView.ViewModule.class })
public interface WebViewComponent {
  void inject(WebViewActivity webViewActivity);
}
