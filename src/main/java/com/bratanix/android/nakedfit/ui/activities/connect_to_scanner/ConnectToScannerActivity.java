/*
 * Lists nearby scanners and lets the user pick one to connect to. On resume it reloads the list
 * from the scanner repository's cache, and when that is empty it shows a progress bar and asks the
 * presenter to discover devices. Tapping a row marks it as connecting and hands the scanner to the
 * presenter, while a flag blocks further taps until resetConnectingState runs. The presenter
 * reports back through startScannerStatusActivity on success or showCouldNotConnectDialog on
 * failure.
 */
package com.bratanix.android.nakedfit.ui.activities.connect_to_scanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ble.domain.scanner.devices.BaseScanner;
import com.bratanix.android.nakedfit.domain.repository.interfaces.ScannerRepository;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;
import com.bratanix.android.nakedfit.ui.activities.scanner_status.ScannerStatusActivity;
import com.bratanix.android.nakedfit.ui.adapters.ScannersListAdapter;
import com.bratanix.android.nakedfit.ui.dialog.ConfirmDialogFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ConnectToScannerActivity extends BaseActivity<ConnectToScannerPresenter>
        implements ConnectToScanner.View {

    public static final String TAG = "ConnectToScannerActivity";
    /**
     * Key under which newInstance stores the scanner list as a Serializable extra.
     */
    private static final String EXTRA_SCANNERS = "ExtraScanners";

    @BindView(R.id.discovering_progress)
    ProgressBar mDiscoveringProgress;
    @BindView(R.id.scanners)
    RecyclerView mScannersRv;

    @Inject
    ScannerRepository mScannerRepository;
    /**
     * Starts empty; refreshView replaces it with the repository's cached list, so the adapter and
     * this field then share that list.
     */
    private List<BaseScanner> mScanners = new ArrayList<>();
    private ScannersListAdapter mListAdapter;
    /**
     * Set by a row tap and cleared by resetConnectingState; while true, further taps are ignored
     * so only one connection is pending.
     */
    private boolean mAttemptingToConnect = false;
    /**
     * True between onSaveInstanceState and onRestoreInstanceState or the next onResume. Dialogs are not shown in that
     * window, because committing a fragment transaction after state is saved throws
     * IllegalStateException.
     */
    private boolean mInstanceSaved = false;

    /**
     * The scanners are passed as an ArrayList because putSerializable needs a Serializable value.
     */
    public static Intent newInstance(Context context, boolean isRegistrationProcess, ArrayList<BaseScanner> scanners) {
        Intent intent = BaseActivity.newActivityInstance(context, isRegistrationProcess, ConnectToScannerActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable(EXTRA_SCANNERS, scanners);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_to_scanner);
        ButterKnife.bind(this);
        initializeToolbar(true, getString(R.string.connect_to_scanner_title));
        initScannersList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Saved state no longer applies once the activity is resumed, so dialogs may be shown
        // again.
        mInstanceSaved = false;
        refreshView();

        // Discovery starts only when the cache is null or empty. For example, returning with three
        // cached scanners shows them without a new scan.
        if (mScanners == null || mScanners.isEmpty()) {
            mDiscoveringProgress.setVisibility(android.view.View.VISIBLE);
            mPresenter.discoverDevices();
        }

    }

    @Override
    protected void injectDependencies() {
        // The view module wraps this activity so the presenter gets it as its View.
        DaggerConnectToScannerActivityComponent.builder()
                .appComponent(getAppComponent())
                .baseViewModule(getBaseActivityModule())
                .viewModule(new ConnectToScanner.ViewModule(this))
                .build()
                .inject(this);
    }

    private void initScannersList() {
        mScannersRv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mScannersRv.setLayoutManager(layoutManager);
        // A tap is ignored while a connection is pending. Otherwise it marks that row as
        // connecting, redraws only that row and passes the scanner at the same position to the
        // presenter.
        mListAdapter = new ScannersListAdapter(mScanners, position -> {
            if (!mAttemptingToConnect) {
                mListAdapter.setConnectingItemPosition(position);
                mListAdapter.notifyItemChanged(position);
                mPresenter.connectToDevice(mListAdapter.getItem(position));
                mAttemptingToConnect = true;
            }
        });
        mScannersRv.setAdapter(mListAdapter);
    }


    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected void onDestroy() {
        mPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void refreshView() {
        mDiscoveringProgress.setVisibility(android.view.View.INVISIBLE);
        // The cast requires getCachedScanners to return an ArrayList; any other List type throws
        // ClassCastException here.
        mScanners = mScannerRepository.getCachedScanners();
        mListAdapter.setDataset((ArrayList<BaseScanner>) mScanners);
    }

    @Override
    public void startScannerStatusActivity(BaseScanner scanner, boolean scannerWasConnected) {
        // Empties the cache so the next visit to this screen finds no scanners and starts
        // discovery again in onResume.
        mScannerRepository.setCachedScanners(new ArrayList<>());
        resetConnectingState();
        startActivity(ScannerStatusActivity.newInstance(this, false, scanner, scannerWasConnected, true));
        mPresenter.clearQueries();
        // Closing this screen means Back from the status screen does not return to the list.
        finish();
    }

    @Override
    public void showCouldNotConnectDialog() {
        // After onSaveInstanceState no dialog is shown, because the fragment commit would throw;
        // the failure then passes silently.
        if (!mInstanceSaved) {
            ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(
                    getString(R.string.could_not_connect_dialog_title),
                    getString(R.string.could_not_connect_dialog_body),
                    "", getString(R.string.could_not_connect_dialog_title_dismiss),
                    false, false);
            dialog.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
                @Override
                public void onConfirmClick() {
                    // Confirming closes the dialog and this screen; the cancel and extra callbacks
                    // do nothing.
                    dialog.dismiss();
                    finish();
                }

                @Override
                public void onCancelDialogClick() {

                }

                @Override
                public void onExtraClick() {

                }
            });
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Showing on a destroyed FragmentManager would fail, so the dialog is skipped in that
            // case.
            if (!fragmentManager.isDestroyed()) {
                dialog.show(fragmentManager, dialog.getTag());
            }
        }
    }

    @Override
    public void resetConnectingState() {
        mAttemptingToConnect = false;
        // Position -1 leaves no row marked, and notifyDataSetChanged redraws every row so the
        // earlier mark disappears.
        mListAdapter.setConnectingItemPosition(-1);
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Set after super so the flag covers the window that starts once state has been saved.
        mInstanceSaved = true;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mInstanceSaved = false;
    }
}
