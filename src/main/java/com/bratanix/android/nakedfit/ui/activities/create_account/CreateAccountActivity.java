/*
 * Runs account creation as a chain of fragments in one container: name, birthday, height, gender,
 * race, then review. moveForward stores the edited User in the presenter and swaps in the step
 * that follows the current fragment's tag. updateProgress maps the same tag to how many progress
 * dots are selected. The presenter keeps the user and race list across steps, and
 * startPostCreateAccount hands its user to the next screen.
 */
package com.bratanix.android.nakedfit.ui.activities.create_account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.domain.model.Race;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;
import com.bratanix.android.nakedfit.ui.activities.creat_account_post.PostCreateAccountActivity;
import com.bratanix.android.nakedfit.ui.activities.create_account.fragments.BirthdayFragment;
import com.bratanix.android.nakedfit.ui.activities.create_account.fragments.GenderFragment;
import com.bratanix.android.nakedfit.ui.activities.create_account.fragments.HeightFragment;
import com.bratanix.android.nakedfit.ui.activities.create_account.fragments.NameFragment;
import com.bratanix.android.nakedfit.ui.activities.create_account.fragments.RaceFragment;
import com.bratanix.android.nakedfit.ui.activities.create_account.fragments.ReviewAccountInfoFragment;

import java.util.ArrayList;

public class CreateAccountActivity extends BaseActivity<CreateAccountPresenter>
        implements CreateAccount.View {


    public static final String TAG = "CreateAccountActivity";

    @BindView(R.id.dashed_progress)
    LinearLayout mProgress;

    public static final String SHARED_PREFERENCES_ACCOUNT_CREATION_STATE = "AccountCreationState";

    public static Intent newInstance(Context context, boolean isModal) {
        return newActivityInstance(context, isModal, CreateAccountActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_account);
        ButterKnife.bind(this);
        initializeToolbar(true, getString(R.string.create_account_title));

        // The presenter must hold the session user before initFirstFragment runs, because
        // NameFragment is built from mPresenter.getUser(). The presenter is new after a
        // recreation too, so the user is set every time.
        mPresenter.updateUser(mSessionRepository.getCurrentUser());
        // Races load now so that RaceFragment, built later from getStoredRaces, can receive the
        // list.
        mPresenter.getRaces();
        // Records IN_PROGRESS under SHARED_PREFERENCES_ACCOUNT_CREATION_STATE each time the
        // activity is created, recreations included.
        mPresenter.setProcessStarted();
        // After a recreation the fragment manager restores the current step and its back stack, so
        // adding NameFragment again would put a second fragment in the container.
        if (savedInstanceState == null) {
            initFirstFragment();
        }

    }

    @Override
    protected void injectDependencies() {

        // Wires this activity into the graph; CreateAccount.ViewModule wraps this instance, so the
        // presenter's injected view is this same activity.
        DaggerCreateAccountActivityComponent.builder()
                .appComponent(getAppComponent())
                .baseViewModule(getBaseActivityModule())
                .viewModule(new CreateAccount.ViewModule(this))
                .build()
                .inject(this);

    }

    @Override
    public FragmentActivity getContext() {
        return this;
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    private void initFirstFragment() {

        // Added without addToBackStack, so back from the name step has no earlier step to pop to.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, NameFragment.newInstance(mPresenter.getUser()), "NameFragment")
                .commit();

    }

    private void startNextStep(Fragment fragment, String tag) {

        // Later steps are pushed on the back stack so back returns to the previous step; the new
        // step slides in from the right, the popped-back one slides in from the left, and outgoing
        // fragments are not animated.
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, 0, R.anim.slide_in_left, 0)
                .replace(R.id.fragment_container, fragment, tag)
                .addToBackStack(null)
                .commit();

    }


    /**
     * Selects the first progress children and deselects the rest; with five dots and progress 3,
     * dots 0 to 2 are selected and dots 3 and 4 are not.
     */
    private void setFlowProgress(int progress) {

        for (int i = 0; i < mProgress.getChildCount(); i++) {
            mProgress.getChildAt(i).setSelected( i < progress);
        }

    }

    @Override
    public void updateProgress() {
        // These tag strings must match the ones given in initFirstFragment and moveForward.
        String fragmentTag = getSupportFragmentManager().findFragmentById(R.id.fragment_container).getTag();

        // Showing the bar before the tag check lets a call from an earlier step bring it back
        // after the review step has hidden it.
        mProgress.setVisibility(android.view.View.VISIBLE);

        if (fragmentTag != null) {
            if (fragmentTag.equals("NameFragment")) {
                setFlowProgress(1);
            } else if (fragmentTag.equals("BirthdayFragment")) {
                setFlowProgress(2);
            } else if (fragmentTag.equals("HeightFragment")) {
                setFlowProgress(3);
            } else if (fragmentTag.equals("GenderFragment")) {
                setFlowProgress(4);
            } else if (fragmentTag.equals("RaceFragment")) {
                setFlowProgress(5);
            } else if (fragmentTag.equals("ReviewAccountInfoFragment")) {
                mProgress.setVisibility(android.view.View.GONE);
            }
        }

    }

    @Override
    public void moveForward(User user) {

        String tagCurrentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container).getTag();

        // The user is stored before the switch because the next fragment is built from
        // mPresenter.getUser(), not from the argument directly.
        mPresenter.updateUser(user);

        if (tagCurrentFragment != null) {
            // ReviewAccountInfoFragment and any other tag have no case, so moving forward from
            // them changes nothing here.
            switch (tagCurrentFragment) {
                case "NameFragment":

                    startNextStep(BirthdayFragment.newInstance(mPresenter.getUser()), "BirthdayFragment");
                    break;
                case "BirthdayFragment":

                    startNextStep(HeightFragment.newInstance(mPresenter.getUser()), "HeightFragment");
                    break;
                case "HeightFragment":

                    startNextStep(GenderFragment.newInstance(mPresenter.getUser()), "GenderFragment");
                    break;
                case "GenderFragment":

                    // RaceFragment gets the presenter's current race list, which is still empty if
                    // the load started in onCreate has not delivered a result yet.
                    startNextStep(RaceFragment.newInstance(mPresenter.getUser(), mPresenter.getStoredRaces()), "RaceFragment");
                    break;
                case "RaceFragment":

                    startNextStep(ReviewAccountInfoFragment.newInstance(mPresenter.getUser()), "ReviewAccountInfoFragment");
                    break;
            }
        } else {
            LogDNA.e("CreateAccountActivity Error", new Throwable("tagCurrentFragment is null"));
        }

    }

    @Override
    public void startPostCreateAccount() {
        // finish removes this activity so that back from the next screen does not return to the
        // wizard.
        startActivity(PostCreateAccountActivity.newInstance(this, mPresenter.getUser(), false));
        finish();
    }

    @Override
    public ArrayList<Race> getRaces() {
        return mPresenter.getStoredRaces();
    }

    @Override
    public void showToastMessage(int message) {
        Toast.makeText(this, getString(message), Toast.LENGTH_SHORT).show();
    }

}
