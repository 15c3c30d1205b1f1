/*
 * Shows the About screen. On creation it inflates the layout, binds views with ButterKnife, sets
 * up the toolbar with the screen title, and fills the build-version text from the installed
 * package's version name. Its dependencies, including the social media manager, come through
 * AboutComponent. That component is built from the app component, the base module and a module
 * that wraps this activity as About.View. Each clickable row or icon starts another activity:
 * privacy policy, a web view showing the terms, acknowledgements, or Facebook and Instagram
 * intents from the social media manager.
 */
package com.bratanix.android.nakedfit.ui.activities.about;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SocialMediaManager;
import com.bratanix.android.nakedfit.ui.activities.acknowledgements.AcknowledgmentsActivity;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;
import com.bratanix.android.nakedfit.ui.activities.privacy_policy.PrivacyPolicyActivity;
import com.bratanix.android.nakedfit.ui.activities.web_view.WebViewActivity;

import javax.inject.Inject;

public class AboutActivity extends BaseActivity<AboutPresenter> implements About.View {

    public static final String TAG = "AboutActivity";

    /**
     * XML Views
     */
    @BindView(R.id.aboutActivity_buildVersionTextView)
    TextView mBuildVersionTextView;



    @Inject SocialMediaManager mSocialMediaManager;

    public static Intent newInstance(Context context, boolean isReplace) {
        // Builds the launch intent through BaseActivity's shared helper and passes the isReplace
        // flag through unchanged.
        return BaseActivity.newActivityInstance(context, isReplace, AboutActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding has to come after setContentView, because the bound views are looked up in the
        // inflated layout. initUI below relies on mBuildVersionTextView already being set.
        ButterKnife.bind(this);

        initializeToolbar(true, getString(R.string.about_screen_title));

        initUI();
    }

    /**
     * @inheritDoc
     */
    @Override
    protected void injectDependencies() {
        // The app component supplies shared dependencies, and About.ViewModule exposes this
        // activity as About.View so the presenter can receive it.
        DaggerAboutComponent.builder()
                .appComponent(getAppComponent())
                .baseViewModule(getBaseActivityModule())
                .viewModule(new About.ViewModule(this))
                .build()
                .inject(this);
    }

    private void initUI() {
        try {
            // Flags 0 asks for basic package info only, which still includes versionName, and the
            // lookup uses this app's own package name.
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            mBuildVersionTextView.setText(getString(R.string.about_screen_license, pInfo.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, setText is never called, so the text view keeps its layout text
            // and the screen still opens.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.aboutActivity_privacyContainerLl)
    public void onPrivacyClick() {
        startActivity(PrivacyPolicyActivity.newInstance(this, false));
    }

    @OnClick(R.id.aboutActivity_termsContainerLl)
    public void onTermsClick() {
        startActivity(WebViewActivity.newInstance(this, false,
                getString(R.string.about_screen_terms_conditions),
                getString(R.string.about_screen_terms_conditions_web)));
    }

    @OnClick(R.id.aboutActivity_acknowledgementsContainerLl)
    public void onAcknowledgmentsClick() {
        startActivity(AcknowledgmentsActivity.newInstance(this, false));
    }

    @OnClick(R.id.aboutActivity_facebookIv)
    public void onFacebookClick() {
        startActivity(mSocialMediaManager.getIntentForFacebook(getString(R.string.about_screen_facebook_naked)));
    }

    @OnClick(R.id.aboutActivity_instagramIv)
    public void onInstagramClick() {
        startActivity(mSocialMediaManager.getIntentForInstagram(getString(R.string.about_screen_instagram_naked)));
    }

    @Override
    public String getTAG() {
        return TAG;
    }


}
