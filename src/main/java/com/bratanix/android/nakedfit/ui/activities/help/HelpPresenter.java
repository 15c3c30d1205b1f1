/*
 * Presenter for the help screen that adds only an injected Help.View to BasePresenter, with one
 * instance per activity scope.
 */
package com.bratanix.android.nakedfit.ui.activities.help;

import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import javax.inject.Inject;

@ActivityScoped
public class HelpPresenter extends BasePresenter implements Help.Presenter {

  @Inject
  Help.View mView;

  @Inject
  HelpPresenter() {}
}
