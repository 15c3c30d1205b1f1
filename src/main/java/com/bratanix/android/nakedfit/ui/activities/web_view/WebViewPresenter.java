/*
 * Presenter for the web screen that holds the injected view. Its remaining dependencies are set on
 * the base class when the factory builds it.
 */
package com.bratanix.android.nakedfit.ui.activities.web_view;

import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

@ActivityScoped
public class WebViewPresenter extends BasePresenter implements WebView.Presenter {

    @Inject WebView.View mView;


    protected CompositeDisposable mSubscriptions = new CompositeDisposable();

    @Inject WebViewPresenter() {

    }
}
