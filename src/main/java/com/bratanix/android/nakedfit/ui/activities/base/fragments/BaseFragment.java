/*
 * Base class for fragments hosted in a BaseActivity. It runs the subclass's injection right after
 * the framework's onCreate, and it forwards component lookups, toolbar title changes, progress
 * dialogs and the coming-soon message to the host activity. It also builds AlertDialogs with
 * optional buttons and colored button text, and offers internet-state hooks that are off by
 * default. Each method that casts getActivity() to BaseActivity needs the fragment attached to a
 * BaseActivity: another host makes the cast throw ClassCastException, and a detached fragment
 * leads to a NullPointerException.
 */
package com.bratanix.android.nakedfit.ui.activities.base.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.application.AppComponent;
import com.bratanix.android.nakedfit.ui.activities.base.Base;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;
import com.bratanix.android.nakedfit.ui.activities.base.BasePresenter;
import com.bratanix.android.nakedfit.ui.util.ToolbarUtils;

import javax.inject.Inject;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment {

  /**
   * Null until the subclass's injectDependencies injects it, so code that runs before onCreate
   * must not use it.
   */
  @Inject protected T mPresenter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, when the fragment is already attached, so getAppComponent can
    // reach the host activity.
    injectDependencies();
  }

  /**
   * Implemented by subclasses. Invoke any dagger injection needed.
   */
  protected abstract void injectDependencies();

  /**
   * Provide dagger components
   */
  protected AppComponent getAppComponent() {
    return ((BaseActivity) getActivity()).getAppComponent();
  }

  protected Base.BaseViewModule getBaseActivityModule() {
    return ((BaseActivity) getActivity()).getBaseActivityModule();
  }

  protected void changeToolbarTitle(String title) {
    ((BaseActivity) getActivity()).setToolbarTitle(title);
  }

  /**
   * Initialize the toolbar with the given title
   */
  public void initializeToolbar(boolean displayBackButton, int titleResId) {
    // getString needs the fragment attached to a context and throws IllegalStateException
    // otherwise.
    initializeToolbar(displayBackButton, getString(titleResId));
  }

  public void initializeToolbar(boolean displayBackButton, String title) {
    ToolbarUtils.initializeToolbar(this, displayBackButton, title, R.id.toolbar);
  }

  /**
   * Allows fragments to show and hide progress dialogs on the parent Activity
   */
  public void showProgressDialog() {
    ((BaseActivity) getActivity()).showProgressDialog();
  }

  public void hideProgressDialog() {
    ((BaseActivity) getActivity()).hideProgressDialog();
  }

  public void showComingSoonMessage() {
    ((BaseActivity) getActivity()).showComingSoonMessage();
  }

  public void showAlertDialog(final Context context, String title, String message, String positiveButtonText,
      DialogInterface.OnClickListener positiveButtonOnClickListener, String negativeButtonText,
      DialogInterface.OnClickListener negativeButtonOnClickListener, boolean cancelable) {
    // Both buttons get colorPrimary; the ten-argument form takes other colors.
    showAlertDialog(context, title, message, positiveButtonText, positiveButtonOnClickListener, negativeButtonText,
        negativeButtonOnClickListener, ContextCompat.getColor(context, R.color.colorPrimary),
        ContextCompat.getColor(context, R.color.colorPrimary), cancelable);

  }

  public void showAlertDialog(final Context context, String title, String message, String positiveButtonText,
      DialogInterface.OnClickListener positiveButtonOnClickListener, String negativeButtonText,
      DialogInterface.OnClickListener negativeButtonOnClickListener, int positiveButtonColor, int negativeButtonColor,
      boolean cancelable) {
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
    dialogBuilder.setTitle(title).setMessage(message);

    // A button is added only when both its text and its listener are non-null; a null in either
    // leaves that button out.
    if (positiveButtonText != null && positiveButtonOnClickListener != null) {
      dialogBuilder.setPositiveButton(positiveButtonText, positiveButtonOnClickListener);
      dialogBuilder.setPositiveButton(positiveButtonText, positiveButtonOnClickListener);
    }
    if (negativeButtonText != null && negativeButtonOnClickListener != null) {
      dialogBuilder.setNegativeButton(negativeButtonText, negativeButtonOnClickListener);
    }
    dialogBuilder.setCancelable(cancelable);
    AlertDialog alertDialog = dialogBuilder.create();
    alertDialog.show();

    // Colors are applied after show() because AlertDialog builds its buttons when the dialog is
    // created and shown, and getButton returns null before that.
    if (positiveButtonText != null) {
      alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(positiveButtonColor);
    }
    if (negativeButtonText != null) {
      alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(negativeButtonColor);
    }
  }

  public void showAlertDialog(final Context context, View view, String title, boolean cancelable) {
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

    dialogBuilder.setTitle(title);
    dialogBuilder.setView(view);
    dialogBuilder.setCancelable(cancelable);
    // Builds and shows in one step, adds no buttons and keeps no reference to the dialog, so this
    // method offers no way to dismiss it from code.
    dialogBuilder.show();
  }


  /**
   * Defaults to false. Subclasses that handle connectivity override this together with the two
   * empty hooks below.
   */
  public boolean shouldFragmentHandleInternetIssues() {
    return false;
  }

  public void onInternetServiceEnabled() {

  }

  public void onInternetServiceDisabled() {

  }
}
