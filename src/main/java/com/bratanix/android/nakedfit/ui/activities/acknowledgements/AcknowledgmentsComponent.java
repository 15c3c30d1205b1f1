/*
 * Declares the activity-scoped graph for the acknowledgements screen, drawing shared services from
 * AppComponent and both view modules.
 */
package com.bratanix.android.nakedfit.ui.activities.acknowledgements;

import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(dependencies = AppComponent.class,
        modules = {
                Base.BaseViewModule.class,
                Acknowledgments.ViewModule.class
        })
public interface AcknowledgmentsComponent {

    // Fills the given activity's injected fields from this graph.
    void inject(AcknowledgmentsActivity activity);
}
