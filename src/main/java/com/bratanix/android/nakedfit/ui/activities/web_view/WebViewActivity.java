/*
 * Shows a page in an embedded WebView under a toolbar with the given title, plus a progress bar
 * that stays visible until a page finishes loading. Callers build the launch Intent with
 * newInstance, and onCreate reads the title and URL back from its extras. injectDependencies
 * supplies the activity itself as the presenter's view.
 */
package com.bratanix.android.nakedfit.ui.activities.web_view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;
import com.bratanix.android.nakedfit.ui.util.ToolbarUtils;

public class WebViewActivity extends BaseActivity<WebViewPresenter> implements WebView.View {
  public static final String TAG = "WebViewActivity";

  private static final String KEY_TITLE = "key_title";
  private static final String KEY_URL = "key_url";

  @BindView(R.id.webView) android.webkit.WebView mWebView;
  @BindView(R.id.progressBar) ProgressBar mProgressBar;

  private String mTitle;
  private String mUrl;


  /**
   * Stores the title and URL under the same keys that getExtras reads; doFinish is only passed on
   * to the base helper.
   */
  public static Intent newInstance(Context context, boolean doFinish, String title, String url) {
    Intent intent = newActivityInstance(context, doFinish, WebViewActivity.class);
    intent.putExtra(KEY_TITLE, title);
    intent.putExtra(KEY_URL, url);
    return intent;
  }


  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web_view);
    // Binding must come before initUI and startWebView, which both use mWebView and mProgressBar.
    ButterKnife.bind(this);

    // Runs before the toolbar setup and the load, because both read mTitle and mUrl.
    getExtras();
    initializeToolbar(true, mTitle);
    ToolbarUtils.changeToolbarIcon(this, R.drawable.ic_close);

    // The client is installed before loadUrl, so onPageFinished is reported for the first page.
    initUI();

    startWebView();

  }

  private void startWebView() {
    // A null or empty URL loads nothing.
    if (mUrl != null && !mUrl.isEmpty()) {
      mWebView.loadUrl(mUrl);
    }
  }


  private void getExtras() {
    // Without extras, both fields stay null.
    if (getIntent().getExtras() != null) {
      mTitle = getIntent().getStringExtra(KEY_TITLE);
      mUrl = getIntent().getStringExtra(KEY_URL);
    }
  }

  private void initUI() {
    showProgressBar();

    mWebView.setWebViewClient(new WebViewClient());
    mWebView.getSettings().setJavaScriptEnabled(true);
    mWebView.getSettings().setDomStorageEnabled(true);

    // Hides the bar shown above once any page finishes loading.
    mWebView.setWebViewClient(new WebViewClient() {
      @Override public void onPageFinished(android.webkit.WebView view, String url) {
        hideProgressBar();
      }
    });
  }

  @Override public void showProgressBar() {
    mProgressBar.setVisibility(View.VISIBLE);
  }

  @Override public void hideProgressBar() {
    mProgressBar.setVisibility(View.GONE);

  }

  @Override protected void injectDependencies() {
    DaggerWebViewComponent.builder()
        .appComponent(getAppComponent())
        .baseViewModule(getBaseActivityModule())
        .viewModule(new WebView.ViewModule(this))
        .build().inject(this);
  }


  @Override public String getTAG() {
    return TAG;
  }

  @Override public void onBackPressed() {
    Log.i("WebView", "backPressed");
    super.onBackPressed();
  }
}
