/*
 * Presenter for the settings screen that adds only an injected MoreSettings.View to what it
 * inherits from BasePresenter.
 */
package com.bratanix.android.nakedfit.ui.activities.more;

import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import javax.inject.Inject;

@ActivityScoped
public class MoreSettingsPresenter extends BasePresenter implements MoreSettings.Presenter {
    @Inject
    MoreSettings.View mView;

    @Inject MoreSettingsPresenter(){

    }
}
