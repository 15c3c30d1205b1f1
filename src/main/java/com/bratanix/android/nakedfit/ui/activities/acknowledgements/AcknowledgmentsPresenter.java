/*
 * Presenter for the acknowledgements screen; its base fields and its view are filled by injection
 * after construction.
 */
package com.bratanix.android.nakedfit.ui.activities.acknowledgements;

import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import javax.inject.Inject;

@ActivityScoped
public class AcknowledgmentsPresenter extends BasePresenter implements Acknowledgments.Presenter {

    /**
     * Package-private so the injector can assign it.
     */
    @Inject
    Acknowledgments.View mView;

    @Inject
    AcknowledgmentsPresenter() {
    }

}
