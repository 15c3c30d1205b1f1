/*
 * Dagger component for the calendar fragment: it takes app-wide bindings from AppComponent and
 * adds the base and calendar view modules, and ActivityScoped bindings such as CalendarPresenter
 * get one instance per component.
 */
package com.bratanix.android.nakedfit.ui.activities.body_model.calendar;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(
        dependencies = AppComponent.class,
        modules = {
                Base.BaseViewModule.class,
                Calendar.ViewModule.class
        }
)
public interface CalendarFragmentComponent {
    void inject(CalendarFragment fragment);
}
