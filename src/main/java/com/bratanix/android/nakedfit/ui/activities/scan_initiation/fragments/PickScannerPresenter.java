/*
 * Presenter for the scanner picker that adds to BasePresenter only an injected PickScanner.View
 * and a CompositeDisposable created in the constructor.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

@ActivityScoped
public class PickScannerPresenter extends BasePresenter implements PickScanner.Presenter {
    @Inject
    PickScanner.View mView;

    protected CompositeDisposable mSubscriptions;

    /**
     * Dagger calls this constructor and sets mView afterwards by field injection, so mView is
     * still null while the constructor runs.
     */
    @Inject
    PickScannerPresenter() {
        mSubscriptions = new CompositeDisposable();
    }

}
