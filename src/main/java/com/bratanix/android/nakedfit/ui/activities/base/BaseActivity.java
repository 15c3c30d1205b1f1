/*
 * Shared base for the app's screens. onCreate injects the presenter and managers through the
 * subclass's injectDependencies. onResume records the screen tag and registers a connectivity
 * receiver, which onPause unregisters, so network changes reach only the resumed screen. The
 * receiver re-checks InternetManager and routes the change to the first visible BaseFragment that
 * opts in; otherwise it goes to the activity's own hooks, which show or close the no-internet
 * dialog. The helpers keep at most one progress dialog and one progress overlay, tracked in fields
 * and replaced on each show.
 */
package com.bratanix.android.nakedfit.ui.activities.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.application.NakedApp;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.ui.activities.base.fragments.BaseFragment;
import com.bratanix.android.nakedfit.ui.dialog.NoInternetConnectionDialogFragment;
import com.google.android.material.snackbar.Snackbar;

import javax.inject.Inject;

/**
 * Base of every screen: injects the presenter, and gives the toolbar, progress, message and
 * connectivity handling the screens share. While it is resumed it follows the connection: a lost
 * connection shows the no-internet dialog (or goes to a fragment that handles it itself) and a
 * restored one closes it.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements Base.View {

    /**
     * Fragment tag by which the dialog is found again, both for the visibility check and for
     * closing it.
     */
    private static final String NO_INTERNET_DIALOG_TAG = "NoInternetConnectionDialog";

    /**
     * The injected fields stay null until injectDependencies runs in onCreate, so code that runs
     * earlier cannot use them.
     */
    @Inject
    protected T mPresenter;
    @Inject
    protected InternetManager mInternetManager;
    @Inject
    protected SessionRepository mSessionRepository;

    /**
     * At most one of each is tracked; the show methods hide the previous one first so none is left
     * orphaned.
     */
    private AlertDialog mProgressDialog;
    private View mProgressBar;

    private final BroadcastReceiver mConnectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The state comes from a fresh InternetManager check, not from the broadcast's extras.
            boolean online = hasInternetConnection();
            BaseFragment<?> fragment = getFragmentHandlingInternetIssues();
            // A fragment that opts in takes the event instead of the activity, so the activity's
            // dialog is not shown for it.
            if (fragment != null) {
                if (online) {
                    fragment.onInternetServiceEnabled();
                } else {
                    fragment.onInternetServiceDisabled();
                }
            } else if (online) {
                onInternetServiceEnabled();
            } else {
                onInternetServiceDisabled();
            }
        }
    };

    /**
     * An intent for the given screen. With clearTask the screen starts a new task, so back leaves
     * the app instead of returning to the screens before it.
     */
    public static Intent newActivityInstance(Context context, boolean clearTask, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        if (clearTask) {
            // CLEAR_TASK only takes effect together with NEW_TASK, hence both flags.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        return intent;
    }

    /**
     * Builds the screen's component and injects it; runs in onCreate, right after super.onCreate.
     */
    protected abstract void injectDependencies();

    public abstract String getTAG();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the activity is already set up. It also runs before any
        // subclass code that follows its own super call, so that code can rely on the injected
        // fields.
        injectDependencies();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared again in onPause, so the stored tag names a screen only while that screen is
        // resumed.
        NakedApp.setCurrentScreenTag(getTAG());
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The three-argument form with an export flag exists from API 33. A non-exported receiver
        // can't be sent to by other apps, while system broadcasts still arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mConnectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mConnectivityReceiver, filter);
        }
    }

    @Override
    protected void onPause() {
        // Balances the registration in onResume; unregistering a receiver that was never
        // registered would throw IllegalArgumentException.
        unregisterReceiver(mConnectivityReceiver);
        NakedApp.setCurrentScreenTag(null);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a progress dialog that is still open, so it doesn't outlive the activity's
        // window.
        hideProgressDialog();
        super.onDestroy();
    }

    public AppComponent getAppComponent() {
        return NakedApp.getAppComponent();
    }

    public Base.BaseViewModule getBaseActivityModule() {
        // Creates a new module on each call, binding this activity as the Base.View.
        return new Base.BaseViewModule(this);
    }

    /**
     * Uses the layout's R.id.toolbar as the action bar.
     */
    public void initializeToolbar(boolean displayBackButton, String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(displayBackButton);
            // With a null title, the title is hidden rather than shown empty.
            actionBar.setDisplayShowTitleEnabled(title != null);
            actionBar.setTitle(title);
        }
    }

    public void initializeToolbar(boolean displayBackButton) {
        initializeToolbar(displayBackButton, null);
    }

    public void setToolbarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showProgressDialog() {
        showProgressDialog(null);
    }

    /**
     * A modal progress dialog with the message; replaces one already shown.
     */
    public void showProgressDialog(String message) {
        // Hiding first keeps only one dialog open and tracked.
        hideProgressDialog();
        View view = LayoutInflater.from(this).inflate(R.layout.layout_progress_dialog, null);
        TextView messageView = view.findViewById(R.id.progress_dialog_message);
        messageView.setText(message);
        // A null message hides the text view, leaving only the rest of the layout.
        messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        // The dialog is not cancelable: back and outside taps don't close it, only
        // hideProgressDialog does.
        mProgressDialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
        mProgressDialog.show();
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Cleared so that a second hide does nothing.
            mProgressDialog = null;
        }
    }

    public void showProgressBar() {
        showProgressBar(R.layout.layout_progress_spinner);
    }

    /**
     * Lays the given progress layout over the screen's content.
     */
    public void showProgressBar(int layoutRes) {
        hideProgressBar();
        mProgressBar = LayoutInflater.from(this).inflate(layoutRes, null);
        // Added on top of the content view and stretched to fill it.
        addContentView(mProgressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void hideProgressBar() {
        // The overlay is removed from the parent that addContentView gave it, and the field is
        // then cleared so another hide does nothing.
        if (mProgressBar != null) {
            ((ViewGroup) mProgressBar.getParent()).removeView(mProgressBar);
            mProgressBar = null;
        }
    }

    public void showComingSoonMessage() {
        showToastMessage(getString(R.string.coming_soon_message));
    }

    public void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showSnackBar(int messageRes) {
        Snackbar.make(findViewById(android.R.id.content), messageRes, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Shows the snackbar in the given container, raised by the given margin in pixels.
     */
    public void showSnackBar(View container, int messageRes, int bottomMarginPx) {
        Snackbar snackbar = Snackbar.make(container, messageRes, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        // A negative translation lifts the snackbar: a margin of 48 px gives translationY -48.
        snackbarView.setTranslationY(-bottomMarginPx);
        snackbar.show();
    }

    @Override
    public void showErrorMessageAndRetry(String message, Runnable retry) {
        // With indefinite length, the message stays until Retry is tapped or the snackbar is
        // dismissed or replaced.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.retry, v -> retry.run())
                .show();
    }

    /**
     * A button is added only when both its text and its listener are given.
     */
    public void showAlertDialog(String title, String message, String positiveButtonText,
                                DialogInterface.OnClickListener positiveButtonOnClickListener, String negativeButtonText,
                                DialogInterface.OnClickListener negativeButtonOnClickListener, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title).setMessage(message);
        if (positiveButtonText != null && positiveButtonOnClickListener != null) {
            builder.setPositiveButton(positiveButtonText, positiveButtonOnClickListener);
        }
        if (negativeButtonText != null && negativeButtonOnClickListener != null) {
            builder.setNegativeButton(negativeButtonText, negativeButtonOnClickListener);
        }
        // Whether back or an outside tap closes the dialog follows cancelable.
        builder.setCancelable(cancelable).show();
    }

    public Fragment getFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    public boolean isFragmentVisible(String tag) {
        Fragment fragment = getFragment(tag);
        // A fragment that is found but not shown, for example one in the back stack, counts as not
        // visible.
        return fragment != null && fragment.isVisible();
    }

    @Override
    public void showNoInternetConnectionDialog() {
        // Skips the show when the dialog is already there, and after state is saved, when
        // committing the dialog fragment would throw IllegalStateException.
        if (!isNoInternetDialogVisible() && !getSupportFragmentManager().isStateSaved()) {
            new NoInternetConnectionDialogFragment().show(getSupportFragmentManager(), NO_INTERNET_DIALOG_TAG);
        }
    }

    public void closeNoInternetConnectionDialog() {
        Fragment dialog = getFragment(NO_INTERNET_DIALOG_TAG);
        // Allowing state loss lets the dismissal go through even after state is saved.
        if (dialog instanceof NoInternetConnectionDialogFragment) {
            ((NoInternetConnectionDialogFragment) dialog).dismissAllowingStateLoss();
        }
    }

    public boolean isNoInternetDialogVisible() {
        // Checks presence by tag, not isVisible: a dialog that is added but hidden still counts.
        return getFragment(NO_INTERNET_DIALOG_TAG) != null;
    }

    /**
     * Default reaction when no fragment takes the event; subclasses can override it.
     */
    public void onInternetServiceEnabled() {
        closeNoInternetConnectionDialog();
    }

    public void onInternetServiceDisabled() {
        showNoInternetConnectionDialog();
    }

    public boolean hasInternetConnection() {
        // Requires injection to have run, since it reads the injected InternetManager.
        return mInternetManager.isOnline();
    }

    private BaseFragment<?> getFragmentHandlingInternetIssues() {
        // Returns the first match in the fragment manager's order, so if several fragments opt in,
        // only one is told.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment && fragment.isVisible()
                    && ((BaseFragment<?>) fragment).shouldFragmentHandleInternetIssues()) {
                return (BaseFragment<?>) fragment;
            }
        }
        return null;
    }
}
