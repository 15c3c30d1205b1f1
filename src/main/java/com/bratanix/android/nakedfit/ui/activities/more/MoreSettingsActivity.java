/*
 * Settings screen that shows a MoreFragment under a toolbar and acts as MoreSettings.View for its
 * presenter. injectDependencies builds a component from the app component, the base activity
 * module and a module holding this activity as its View. Through that component the activity
 * receives its presenter.
 */
package com.bratanix.android.nakedfit.ui.activities.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;

public class MoreSettingsActivity extends BaseActivity<MoreSettingsPresenter> implements MoreSettings.View {

    public static final String TAG = "MoreSettingsActivity";

    /**
     * Builds the launch intent through BaseActivity's helper, passing along whether the BLE
     * service is wanted.
     */
    public static Intent newInstance(Context context, boolean withBLEService) {
        return newActivityInstance(context, withBLEService, MoreSettingsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_settings);
        // Binding must follow setContentView, because the views it looks up exist only after the
        // layout is inflated.
        ButterKnife.bind(this);
        initializeToolbar(true, getString(R.string.more_title));

        // replace is used rather than add, so a container that already holds a fragment ends with
        // just this new MoreFragment; false is passed to its newInstance.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, MoreFragment.newInstance(false))
                .commit();
    }

    @Override
    protected void injectDependencies() {
        // The app component, base module and view module are all supplied before build(); the view
        // module wraps this activity, so the presenter's View is this screen.
        DaggerMoreSettingsComponent.builder()
                .appComponent(getAppComponent())
                .baseViewModule(getBaseActivityModule())
                .viewModule(new MoreSettings.ViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showToastMessage(String toastMessage) {
        // Posting through runOnUiThread lets callers on any thread show the message; the toast
        // uses the long duration.
        runOnUiThread(() -> Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show());
    }

    @Override
    public boolean isScanInitRequested() {
        // Always false, so this screen never reports a scan request.
        return false;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public FragmentActivity getContext() {
        return this;
    }
}
