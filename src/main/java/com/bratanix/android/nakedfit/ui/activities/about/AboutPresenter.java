/*
 * Presenter for the About screen. It adds nothing to BasePresenter except receiving the About view
 * through field injection.
 */
package com.bratanix.android.nakedfit.ui.activities.about;

import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;
import com.bratanix.android.nakedfit.ui.util.di.ActivityScoped;

import javax.inject.Inject;

@ActivityScoped
public class AboutPresenter extends BasePresenter implements About.Presenter {

    @Inject
    About.View mView;

    @Inject
    AboutPresenter() {
        super();
    }


}
