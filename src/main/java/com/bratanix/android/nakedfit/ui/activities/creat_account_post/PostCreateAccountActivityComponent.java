/*
 * Activity-scoped Dagger component for this screen, taking app-wide bindings from AppComponent and
 * view bindings from its two modules.
 */
package com.bratanix.android.nakedfit.ui.activities.creat_account_post;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = {Base.BaseViewModule.class, PostCreateAccount.ViewModule.class})
public interface PostCreateAccountActivityComponent {

    // Fills the activity's injected fields.
    void inject(PostCreateAccountActivity activity);
}
