/*
 * Drives the onboarding that follows account creation: a ViewPager of six step fragments, then a
 * seventh step shown in a separate container, then registration through the presenter. The User
 * arrives as an intent extra and is handed to the presenter in onCreate, before the pager is set
 * up. The pager index decides what is visible: on the last page (index 5) the agree and decline
 * buttons replace the dot indicator. Agree on that page swaps in step seven and hides the pager,
 * and agree again starts signUp; the presenter then calls back to show or hide progress and to
 * open the help-improve screen.
 */
package com.bratanix.android.nakedfit.ui.activities.creat_account_post;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;
import com.bratanix.android.nakedfit.ui.activities.creat_account_post.fragments.PostCreateAccount1Fragment;
import com.bratanix.android.nakedfit.ui.activities.creat_account_post.fragments.PostCreateAccount2Fragment;
import com.bratanix.android.nakedfit.ui.activities.creat_account_post.fragments.PostCreateAccount3Fragment;
import com.bratanix.android.nakedfit.ui.activities.creat_account_post.fragments.PostCreateAccount4Fragment;
import com.bratanix.android.nakedfit.ui.activities.creat_account_post.fragments.PostCreateAccount5Fragment;
import com.bratanix.android.nakedfit.ui.activities.creat_account_post.fragments.PostCreateAccount6Fragment;
import com.bratanix.android.nakedfit.ui.activities.creat_account_post.fragments.PostCreateAccount7Fragment;
import com.bratanix.android.nakedfit.ui.activities.help_improve.HelpImproveActivity;
import com.bratanix.android.nakedfit.ui.dialog.ConfirmDialogFragment;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;
import ru.tinkoff.scrollingpagerindicator.ViewPagerAttacher;

/**
 * Acts as the presenter's View and listens to its own pager for page changes; it also implements
 * the confirm-dialog listener, but the decline dialog is given a listener of its own.
 */
public class PostCreateAccountActivity extends BaseActivity<PostCreateAccountPresenter> implements PostCreateAccount.View, ViewPager.OnPageChangeListener, ConfirmDialogFragment.ConfirmDialogListener {

    public static final String TAG = "CreateAccountActivity";
    /**
     * Intent extra key under which newInstance stores the serialized User and onCreate reads it
     * back.
     */
    public static final String EXTRA_USER = "EUser";

    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.page_indicator)
    ScrollingPagerIndicator mPagerIndicator;
    @BindView(R.id.buttons_container)
    RelativeLayout mButtonsContainer;

    /**
     * Pages held by the pager (indices 0 to 5); the seventh step is a separate fragment, not a
     * pager page.
     */
    private static final int NUM_PAGES = 6;
    private PagerAdapter mPagerAdapter;

    /**
     * Builds the launch intent; the User must be Serializable because it travels as an extra, and
     * clear_task is passed through to the base helper as given.
     */
    public static Intent newInstance(Context context, User user, boolean clear_task) {

        Bundle extras = new Bundle();
        extras.putSerializable(EXTRA_USER, user);
        Intent intent = BaseActivity.newActivityInstance(context, clear_task, PostCreateAccountActivity.class);
        intent.putExtras(extras);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Base setup runs first; mPresenter is used just below, so it must be ready once
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_create_account);
        // Views are bound before initUI, which uses mViewPager and mPagerIndicator.
        ButterKnife.bind(this);


        if (getIntent() != null) {
            // The presenter needs this user before signUp, which reads its fields.
            mPresenter.setUser((User) getIntent().getSerializableExtra(EXTRA_USER));
        }

        initUI();
    }

    @Override
    protected void injectDependencies() {
        // Wires this activity into its Dagger component: app-wide bindings, the base view module,
        // and a ViewModule built with this activity as PostCreateAccount.View; inject then fills
        // the activity's fields.
        DaggerPostCreateAccountActivityComponent.builder()
                .appComponent(getAppComponent())
                .baseViewModule(getBaseActivityModule())
                .viewModule(new PostCreateAccount.ViewModule(this))
                .build()
                .inject(this);
    }

    @OnClick(R.id.decline_bt)
    protected void onDeclineClick() {

        // Decline prompt: the confirm button resumes onboarding by only dismissing, while the
        // extra button dismisses and closes this activity without registering.
        final ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(null, getString(R.string.post_create_decline_description),
                "", getString(R.string.post_create_decline_resume), false, false);
        dialog.showExtraButton(getString(R.string.post_create_decline_confirmation));
        dialog.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
            @Override
            public void onConfirmClick() {
                dialog.dismiss();
            }
            @Override
            public void onCancelDialogClick() {
            }
            @Override
            public void onExtraClick() {
                dialog.dismiss();
                finish();
            }
        });

        FragmentManager fm = getSupportFragmentManager();
        // Showing a dialog on a destroyed FragmentManager would throw, so the dialog is skipped in
        // that case.
        if(!fm.isDestroyed()) {
            dialog.show(fm, dialog.getTag());
        }
    }

    @OnClick(R.id.agree_bt)
    protected void onAgreeClick() {

        // Agree has two stages: on the last pager page (index 5) it only advances to step seven;
        // otherwise, which is the case once step seven has hidden the pager, it registers.
        if (mViewPager.getVisibility() == View.VISIBLE && mViewPager.getCurrentItem() == 5) {

            // Step seven is tagged with its class name so onBackPressed can find and remove it.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, PostCreateAccount7Fragment.newInstance(), PostCreateAccount7Fragment.class.getSimpleName())
                    .commit();
            // Hiding the pager is what marks step seven as showing; both onAgreeClick and
            // onBackPressed test this visibility.
            mViewPager.setVisibility(View.GONE);

        } else {

            mPresenter.signUp();
        }
    }

    private void initUI() {

        // The adapter is set before the indicator is attached, so the indicator can take its dot
        // count from it.
        mPagerAdapter = new PostCreateAccountSlidePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // Page changes drive onPageSelected, which toggles the buttons and the dots.
        mViewPager.addOnPageChangeListener(this);
        setPageIndicator();
    }

    /**
     * Set the page indicator colors and attach the recycler to page view
     */
    private void setPageIndicator() {

        mPagerIndicator.setDotColor(UIUtils.getColorFromRes(this, R.color.gray_dot));
        mPagerIndicator.setSelectedDotColor(UIUtils.getColorFromRes(this, R.color.white));
        mPagerIndicator.attachToPager(mViewPager, new ViewPagerAttacher());
    }

    @Override
    public void onBackPressed() {
        if (mViewPager.getVisibility() != View.VISIBLE) {
            // The seventh step is shown, so go back to the last pager page.
            Fragment step7 = getSupportFragmentManager().findFragmentByTag(PostCreateAccount7Fragment.class.getSimpleName());
            if (step7 != null) {
                // Only the fragment is removed; the pager keeps page 5 selected, so the agree and
                // decline buttons stay visible.
                getSupportFragmentManager().beginTransaction().remove(step7).commit();
            }
            mViewPager.setVisibility(View.VISIBLE);
        } else if (mViewPager.getCurrentItem() == 0) {
            // If the user is currently looking at the first step, allow the system to handle the
            // Back button. This calls finish() on this activity and pops the back stack.
            super.onBackPressed();
        } else {
            // Otherwise, select the previous step.
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
        }
    }

    @Override
    public void showCreatingAccountProgress() {

        // Shown by signUp before the register call; dismissProgressDialog closes it when the call
        // ends.
        showProgressDialog(getString(R.string.create_account_progress_dialog));
    }

    @Override
    public void dismissProgressDialog() {
        hideProgressDialog();
    }

    @Override
    public void startHelpImproveActivity() {

        startActivity(HelpImproveActivity.newInstance(this, false));
        // Finished, so back from the next screen cannot reach Agree and register again.
        finish();
    }

    @Override
    public void showToastMessage(int message) {
        // Resolves the string resource id and delegates to the String overload.
        showToastMessage(getString(message));
    }

    /**
     * Creates the six step fragments by position; as a state adapter it may destroy fragments of
     * pages out of view and keep their saved state.
     */
    private class PostCreateAccountSlidePagerAdapter extends FragmentStatePagerAdapter {

        public PostCreateAccountSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            Fragment fragment = null;
            switch (position) {

                case 0:
                    fragment = PostCreateAccount1Fragment.newInstance();
                    break;

                case 1:
                    fragment = PostCreateAccount2Fragment.newInstance();
                    break;

                case 2:
                    fragment = PostCreateAccount3Fragment.newInstance();
                    break;

                case 3:
                    fragment = PostCreateAccount4Fragment.newInstance();
                    break;

                case 4:
                    fragment = PostCreateAccount5Fragment.newInstance();
                    break;

                case 5:
                    fragment = PostCreateAccount6Fragment.newInstance();
                    break;

                // Not reached while getCount returns 6, since the pager only asks for positions 0
                // to 5.
                default:
                    fragment = PostCreateAccount1Fragment.newInstance();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

        // Index 5 is the last page, so only there are the agree and decline buttons shown in place
        // of the dots; for example, swiping from 4 to 5 shows the buttons, and from 5 back to 4
        // hides them.
        if (i >= 5) {

            mButtonsContainer.setVisibility(View.VISIBLE);
            mPagerIndicator.setVisibility(View.GONE);

        } else {
            mButtonsContainer.setVisibility(View.GONE);
            mPagerIndicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * The activity-level dialog callbacks do nothing; the decline dialog reports to its own
     * listener.
     */
    @Override
    public void onConfirmClick() {

    }

    @Override
    public void onCancelDialogClick() {

    }

    @Override
    public void onExtraClick() {

    }

    @Override
    public Activity getContext() {
        // The presenter's context is this activity itself.
        return this;
    }

    @Override
    public String getTAG() {
        return TAG;
    }
}
