package com.bratanix.android.nakedfit.ui.activities.help_improve;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

/**
 * This is a Dagger component.
 * <p>
 * Dagger uses this to generate a component implementing this interface.
 * This component will be used to inject dependencies into the  {@link HelpImproveActivity}.
 *
 */
@ActivityScoped
@Component(dependencies = AppComponent.class,modules = {Base.BaseViewModule.class , HelpImprove.ViewModule.class})
public interface HelpImproveActivityComponent {

    // Sets the activity's presenter, internet manager and session repository. Because of
    // @ActivityScoped, the presenter is shared within one component instance.
    void inject(HelpImproveActivity helpImproveActivity);

}
