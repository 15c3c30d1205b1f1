/*
 * Hosts the profile screen. onCreate shows AccountInfoFragment as the root content, and that
 * fragment calls back through AccountInfoFragmentListener to open the gender or race editor, go
 * back, or set the activity result. Dependencies come from a ProfileComponent built in
 * injectDependencies with this activity as the profile view. The session repository's Google API
 * client is connected while the activity is started. Editors slide in from the right into a
 * separate container and sit on the back stack, and back presses are passed to the account info
 * fragment when it is visible.
 */
package com.bratanix.android.nakedfit.ui.activities.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.Race;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;
import com.bratanix.android.nakedfit.ui.activities.profile.fragments.EditGenderFragment;
import com.bratanix.android.nakedfit.ui.activities.profile.fragments.EditRaceFragment;
import com.bratanix.android.nakedfit.ui.activities.profile.fragments.account_info.AccountInfoFragment;
import com.bratanix.android.nakedfit.ui.util.SystemUtils;

import java.util.ArrayList;

public class ProfileActivity extends BaseActivity<ProfilePresenter> implements Profile.View, AccountInfoFragment.AccountInfoFragmentListener {

    private static final String TAG = "ProfileActivity";

    public static final String UNITS_CHANGED = "unit_changed";

    /**
     * Delegates to BaseActivity's newActivityInstance, passing roll_up through unchanged.
     */
    public static Intent newInstance(Context context, boolean roll_up) {
        return newActivityInstance(context, roll_up, ProfileActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        ButterKnife.bind(this);
        initFragment(AccountInfoFragment.newInstance());
    }

    /**
     * Uses replace without addToBackStack, so this fragment forms the base of the screen and a
     * back step cannot pop it.
     */
    private void initFragment(AccountInfoFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, "AccountInfoFragment")
                .commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Relies on mSessionRepository already being injected; it pairs with the disconnect in
        // onStop, so the client stays connected only between start and stop.
        mSessionRepository.getGoogleApiClient().connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        mSessionRepository.getGoogleApiClient().disconnect();
    }

    @Override
    protected void injectDependencies() {
        // Builds a new component on each call and registers this activity as Profile.View, so the
        // presenter's mView points back to this instance.
        DaggerProfileComponent.builder()
                .appComponent(getAppComponent())
                .baseViewModule(getBaseActivityModule())
                .viewModule(new Profile.ViewModule(this))
                .build()
                .inject(this);
    }

    /**
     * The four animations are enter, exit, pop-enter and pop-exit, so popping reverses the slide;
     * addToBackStack(null) lets a later back step remove the editor from container_gender.
     */
    private void startFragmentFromRight(Fragment fragment, String fragmentTag) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.container_gender, fragment, fragmentTag)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // The fragment decides whether to call backToPreviousFragment for the inherited behaviour;
        // when it is not visible, this override does nothing.
        if (isFragmentVisible(AccountInfoFragment.class.getSimpleName())) {
            AccountInfoFragment accountInfoFragment = (AccountInfoFragment) getSupportFragmentManager().findFragmentByTag(AccountInfoFragment.class.getSimpleName());
            accountInfoFragment.onBackPressed();
        }
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void backToPreviousFragment() {
        // Invokes the inherited back handling, bypassing this class's override that forwards to
        // the fragment.
        super.onBackPressed();
    }

    @Override
    public void showGenderSelection(String gender, String selectedGender) {
        EditGenderFragment editGenderFragment = EditGenderFragment.newInstance(gender, selectedGender);
        startFragmentFromRight(editGenderFragment, EditGenderFragment.class.getSimpleName());
        // Hides any open soft keyboard once the editor transaction has been queued.
        SystemUtils.hideSoftKeyboard(this);
    }

    @Override
    public void showRaceSelection(ArrayList<Race> raceList, User user) {
        EditRaceFragment editRaceFragment = EditRaceFragment.newInstance(raceList, user);
        startFragmentFromRight(editRaceFragment, EditGenderFragment.class.getSimpleName());
        SystemUtils.hideSoftKeyboard(this);
    }

    @Override
    public void setProfileResult(Boolean profileValues) {
        // Each call replaces any earlier result, and the caller sees the result only after this
        // activity finishes.
        Intent returnIntent = new Intent();
        returnIntent.putExtra(UNITS_CHANGED, profileValues);
        setResult(Activity.RESULT_OK, returnIntent);
    }
}
