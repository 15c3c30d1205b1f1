/*
 * Shows a page in a WebView under a titled toolbar and builds its Dagger component so the
 * BaseActivity presenter and managers get set. The URL and the title both come from string
 * resources.
 */
package com.bratanix.android.nakedfit.ui.activities.privacy_policy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;

/**
 * Shows the privacy policy page, the same page the help screen's privacy row opens.
 */
public class PrivacyPolicyActivity extends BaseActivity<PrivacyPolicyPresenter> implements PrivacyPolicy.View {

  public static final String TAG = "PrivacyPolicyActivity";

  @BindView(R.id.webView) android.webkit.WebView mWebView;

  public static Intent newInstance(Context context, boolean clearTop) {
    // clearTop is passed unchanged to BaseActivity's newActivityInstance.
    return newActivityInstance(context, clearTop, PrivacyPolicyActivity.class);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web_view);
    // Binding must follow setContentView, because the lookup searches the window's decor view and
    // fails if R.id.webView is not yet present.
    ButterKnife.bind(this);
    initializeToolbar(true, getString(R.string.privacy_policy_title));
    mWebView.loadUrl(getString(R.string.help_screen_web_privacy));
  }

  @Override
  protected void injectDependencies() {
    // All three builder inputs are required. Wrapping this activity in the view module makes it
    // the presenter's PrivacyPolicy.View.
    DaggerPrivacyPolicyComponent.builder()
        .appComponent(getAppComponent())
        .baseViewModule(getBaseActivityModule())
        .viewModule(new PrivacyPolicy.ViewModule(this))
        .build()
        .inject(this);
  }

  @Override
  public String getTAG() {
    return TAG;
  }
}
