/*
 * Dagger component for the create-account screen that combines AppComponent's bindings with the
 * base view module and CreateAccount.ViewModule; @ActivityScoped bindings such as the presenter
 * get one instance per component.
 */
package com.bratanix.android.nakedfit.ui.activities.create_account;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class, modules = {
        Base.BaseViewModule.class,
        CreateAccount.ViewModule.class
})
public interface CreateAccountActivityComponent {

    void inject(CreateAccountActivity createAccountActivity);

}
