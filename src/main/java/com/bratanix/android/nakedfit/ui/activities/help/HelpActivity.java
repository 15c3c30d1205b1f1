/*
 * Shows the help screen: onCreate lays out the menu, binds its views and sets up a titled toolbar,
 * and each menu row opens WebViewActivity with strings from resources. Dependencies come from a
 * HelpComponent built in injectDependencies, with this activity as the Help.View; it fills the
 * presenter, internet manager and session repository through BaseActivity_MembersInjector.
 */
package com.bratanix.android.nakedfit.ui.activities.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;
import com.bratanix.android.nakedfit.ui.activities.web_view.WebViewActivity;

public class HelpActivity extends BaseActivity<HelpPresenter> implements Help.View {

  public static final String TAG = "HelpActivity";

  /**
   * ********************************
   * Public methods
   * ********************************
   */

  /**
   * This method simplifies the creation of a new instance for this {@link Intent}
   * {@link BaseActivity#newActivityInstance(Context, boolean, Class)}
   *
   * @param context Parent
   * @return New instance of {@link Intent}
   */
  public static Intent newInstance(Context context, boolean clearTop) {
    // Delegates to the base helper with this class as the target and passes clearTop through
    // unchanged.
    return newActivityInstance(context, clearTop, HelpActivity.class);
  }

  /**
   * ********************************
   * LifeCycle methods
   * ********************************
   */

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_help);
    // Must follow setContentView, because binding looks up the click targets in the layout just
    // set; a missing id throws here.
    ButterKnife.bind(this);
    initializeToolbar(true, getString(R.string.help_screen_title));
  }

  /**
   * ********************************
   * IoC
   * ********************************
   */

  @Override
  protected void injectDependencies() {
    // All three builder inputs are required, or build throws; the activity itself goes into
    // Help.ViewModule, so the presenter receives it as its Help.View.
    DaggerHelpComponent.builder()
        .appComponent(getAppComponent())
        .baseViewModule(getBaseActivityModule())
        .viewModule(new Help.ViewModule(this))
        .build()
        .inject(this);
  }

  /**
   * ********************************
   * Public Implementations
   * ********************************
   */

  @Override
  public String getTAG() {
    return TAG;
  }

  /**
   * ********************************
   * Click listeners
   * ********************************
   */

  @OnClick(R.id.helpActivity_usingNakedContainerLl)
  public void onUsingNakedClick() {
    // Each row handler below has this shape: it starts WebViewActivity with false and two string
    // resources read at click time. Only the resource pair differs, so a new row needs a handler,
    // a layout id and a matching listener in HelpActivity_ViewBinding.
    startActivity(WebViewActivity.newInstance(this, false,
        getString(R.string.help_screen_using_naked),
        getString(R.string.help_screen_web_using_naked))
    );
  }

  @OnClick(R.id.helpActivity_errorsContainerLl)
  public void onErrorsClick() {
    startActivity(WebViewActivity.newInstance(this, false,
        getString(R.string.help_screen_errors),
        getString(R.string.help_screen_web_errors))
    );
  }

  @OnClick(R.id.helpActivity_nakedAppContainerLl)
  public void onNakedAppClick() {
    startActivity(WebViewActivity.newInstance(this, false,
        getString(R.string.help_screen_naked_app),
        getString(R.string.help_screen_web_naked_app))
    );
  }

  @OnClick(R.id.helpActivity_nakedWorksContainerLl)
  public void onNakedWorksClick() {
    startActivity(WebViewActivity.newInstance(this, false,
        getString(R.string.help_screen_naked_works),
        getString(R.string.help_screen_web_naked_works))
    );
  }

  @OnClick(R.id.helpActivity_privacyContainerLl)
  public void onPrivacyClick() {
    startActivity(WebViewActivity.newInstance(this, false,
        getString(R.string.help_screen_privacy),
        getString(R.string.help_screen_web_privacy))
    );
  }

  @OnClick(R.id.helpActivity_allHelpContainerLl)
  public void onAllHelpArticlesClick() {
    startActivity(WebViewActivity.newInstance(this, false,
        getString(R.string.help_screen_help_articles),
        getString(R.string.help_screen_web_help_articles))
    );
  }
}
