/*
 * Presenter for the warranty screen. It gets its collaborators by field injection and creates an
 * empty CompositeDisposable when constructed; mView stays null in the constructor and is set by
 * the injector afterwards.
 */
package com.bratanix.android.nakedfit.ui.activities.warranty;

import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

@ActivityScoped
public class WarrantyPresenter extends BasePresenter implements Warranty.Presenter{


    @Inject Warranty.View mView;

    protected CompositeDisposable mSubscriptions;

    @Inject
    WarrantyPresenter() {
        mSubscriptions = new CompositeDisposable();
    }
}
