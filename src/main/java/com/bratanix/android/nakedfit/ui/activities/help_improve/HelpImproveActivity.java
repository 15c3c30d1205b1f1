/*
 * Asks the user whether anonymized data may be collected, then moves on to initial setup. onCreate
 * binds the views, starts loading user roles through the presenter, and keeps Continue disabled
 * until an option is chosen. A yes answer goes through the presenter, which opens setup only after
 * adding the role; any other answer opens setup directly.
 */
package com.bratanix.android.nakedfit.ui.activities.help_improve;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;
import com.bratanix.android.nakedfit.ui.activities.initial_setup.InitialSetupActivity;

public class HelpImproveActivity extends BaseActivity<HelpImprovePresenter> implements HelpImprove.View {

    public static final String TAG = "HelpImproveActivity";

    @BindView(R.id.options)
    RadioGroup mRadioGroup;

    @BindView(R.id.continue_bt)
    TextView mContinueBt;

    public static Intent newInstance(Context context, boolean clearStack) {
        return newActivityInstance(context, clearStack, HelpImproveActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_help_improve);
        ButterKnife.bind(this);

        // Fetching now fills the repository cache that the yes path reads later. If the fetch has
        // not finished by then, the presenter shows an error and starts the fetch again.
        mPresenter.getUserRoles();

        // The button stays disabled until the first radio selection, so onContinueClick never runs
        // with nothing checked.
        mContinueBt.setEnabled(false);

        // Any selection change enables Continue, and no code disables it again.
        mRadioGroup.setOnCheckedChangeListener((radioGroup, i) -> mContinueBt.setEnabled(true));
    }

    @Override
    protected void injectDependencies() {
        // The view module is built around this activity, so the presenter receives this activity
        // as its HelpImprove.View. Leaving out any of the three builder parts makes build throw.
        DaggerHelpImproveActivityComponent.builder()
                .appComponent(getAppComponent())
                .baseViewModule(getBaseActivityModule())
                .viewModule(new HelpImprove.ViewModule(this))
                .build()
                .inject(this);
    }

    @OnClick(R.id.continue_bt)
    protected void onContinueClick() {
        // Any checked id other than yes_option skips the role request and goes straight to setup.
        if (mRadioGroup.getCheckedRadioButtonId() == R.id.yes_option) {
            mPresenter.addCollectAnonymizedDataRoleToUser();
        } else {
            showInitialSetupScreen();
        }
    }

    @Override
    public void showInitialSetupScreen() {
        startActivity(InitialSetupActivity.newInstance(this,true));
    }

    @Override
    public Activity getContext() { return this; }

    @Override
    public String getTAG() {
        return TAG;
    }
}
