package com.bratanix.android.nakedfit.ui.activities.base;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

/**
 * This is a Dagger component. We use this to pass in the {@link Base.View}
 * dependency to the {@link BasePresenter}.
 */
@ActivityScoped
@Component(dependencies = AppComponent.class, modules = {Base.BaseViewModule.class})
public interface BaseComponent {
}
