/*
 * Wires WelcomeActivity's views to its fields and click handlers with ButterKnife, and undoes that
 * wiring in unbind. The constructor looks up the splash view and the other-account row and stores
 * them in the activity's fields. It then attaches debouncing click listeners to the
 * email/password, Facebook and Google buttons, and each listener forwards to one activity method.
 * It keeps those three button views in its own fields so unbind can detach their listeners later.
 */
package com.bratanix.android.nakedfit.ui.activities.welcome;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View view7f0a00fc;

  private View view7f0a00ad;

  private View view7f0a00ae;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils.findRequired lookup throws if the id is absent under source, and its message names
   * the field or method being bound.
   */
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.mSplashView = Utils.findRequiredView(source, R.id.splash, "field 'mSplashView'");
    target.mSignInOtherAccountLinearLayout = Utils.findRequiredViewAsType(source, R.id.signIn_other_accountLl, "field 'mSignInOtherAccountLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.email_passwordTv, "method 'onLoginWithEmailAndPassword'");
    view7f0a00fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginWithEmailAndPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_facebook, "method 'onContinueWithFacebook'");
    view7f0a00ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueWithFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_google, "method 'onContinueWithGoogle'");
    view7f0a00ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueWithGoogle();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second call throw. After the first call the activity's bound
    // fields are null and the three buttons have no listeners.
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashView = null;
    target.mSignInOtherAccountLinearLayout = null;

    view7f0a00fc.setOnClickListener(null);
    view7f0a00fc = null;
    view7f0a00ad.setOnClickListener(null);
    view7f0a00ad = null;
    view7f0a00ae.setOnClickListener(null);
    view7f0a00ae = null;
  }
}
