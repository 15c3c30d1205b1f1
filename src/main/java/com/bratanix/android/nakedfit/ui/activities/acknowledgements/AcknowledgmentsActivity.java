/*
 * Shows the acknowledgements layout under a toolbar and wires itself into dependency injection as
 * its own Acknowledgments.View.
 */
package com.bratanix.android.nakedfit.ui.activities.acknowledgements;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;

public class AcknowledgmentsActivity extends BaseActivity<AcknowledgmentsPresenter> implements Acknowledgments.View {

    public static final String TAG = "AcknowledgmentsActivity";

    /**
     * Delegates to BaseActivity.newActivityInstance with this class, passing the flag through
     * unchanged.
     */
    public static Intent newInstance(Context context, boolean finishPreviewActivity) {
        return BaseActivity.newActivityInstance(context, finishPreviewActivity, AcknowledgmentsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acknowledgements);
        // Binding must come after setContentView, since ButterKnife looks up views in the layout
        // that was just inflated.
        ButterKnife.bind(this);
        initializeToolbar(true, getString(R.string.acknowledgement_screen_title));
    }

    @Override
    protected void injectDependencies() {
        // Builds a new component on every call. Passing this activity into the ViewModule makes
        // the activity the Acknowledgments.View handed to its presenter.
        DaggerAcknowledgmentsComponent.builder()
                .appComponent(getAppComponent())
                .baseViewModule(getBaseActivityModule())
                .viewModule(new Acknowledgments.ViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public String getTAG() {
        return TAG;
    }

}
