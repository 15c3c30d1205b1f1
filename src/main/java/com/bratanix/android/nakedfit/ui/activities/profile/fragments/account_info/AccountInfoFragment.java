/*
 * Shows the signed-in user's account details and lets them edit those details in place. The
 * presenter loads the user and calls back into loadUserInfo, which fills a read-only container.
 * The edit menu item swaps that container for an edit container driven by EditInformationHelper.
 * Gender and race are picked on separate screens that the host activity opens through
 * AccountInfoFragmentListener. Two flags remember whether one of those screens is open, and both
 * saving and back navigation depend on them. The fragment also shows a scan reminder summary,
 * builds a logout confirmation, and reports on exit whether the units changed.
 */
package com.bratanix.android.nakedfit.ui.activities.profile.fragments.account_info;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ble.infraestructure.logger.LogDNA;
import com.bratanix.android.nakedfit.domain.model.Race;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.domain.repository.interfaces.SessionRepository;
import com.bratanix.android.nakedfit.infraestructure.manager.InternetManager;
import com.bratanix.android.nakedfit.infraestructure.manager.interfaces.SharedPreferencesManager;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;
import com.bratanix.android.nakedfit.ui.activities.base.fragments.BaseFragment;
import com.bratanix.android.nakedfit.ui.activities.profile.fragments.EditGenderFragment;
import com.bratanix.android.nakedfit.ui.activities.profile.fragments.EditRaceFragment;
import com.bratanix.android.nakedfit.ui.activities.scan_reminder.ScanReminderActivity;
import com.bratanix.android.nakedfit.ui.activities.welcome.WelcomeActivity;
import com.bratanix.android.nakedfit.ui.dialog.ConfirmDialogFragment;
import com.bratanix.android.nakedfit.ui.helpers.EditInformationHelper;
import com.bratanix.android.nakedfit.ui.util.DateUtils;
import com.bratanix.android.nakedfit.ui.util.HeightUtils;
import com.bratanix.android.nakedfit.ui.util.StringUtils;
import com.bratanix.android.nakedfit.ui.util.SystemUtils;
import com.bratanix.android.nakedfit.ui.util.ToolbarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class AccountInfoFragment extends BaseFragment<AccountInfoPresenter>
    implements AccountInfo.View, EditInformationHelper.EditInformationListener,
    EditGenderFragment.EditGenderListener, EditRaceFragment.EditRaceListener {//inyeccion de vista con dagger
  // de la clase baseActivity (esto a traves del methodo injectDependencies)

  public static final String TAG = "AccountInfoFragment";

  //Data
  private AccountInfoFragmentListener mListener;
  /**
   * Created in onCreateView, so it is null until the view exists; it owns the edit form and calls
   * back here through EditInformationListener.
   */
  private EditInformationHelper mEditInformationHelper;
  /**
   * Set when the host is asked to open the gender or race screen and cleared only in
   * onBackPressed; while either is true, save is ignored and back closes that screen.
   */
  private boolean mIsEditGenderFragmentVisible = false;
  private boolean mIsEditRaceFragmentVisible = false;

  //Butterknife
  @BindView(R.id.layout_account_info_container) LinearLayout mAccountInfoContainer;

  @BindView(R.id.layout_edit_account_info_container) LinearLayout mEditAccountInfoContainer;
  @BindView(R.id.account_info_name_tv) TextView mNameTextView;
  @BindView(R.id.account_info_birthdate_tv) TextView mBirthdateTextView;
  @BindView(R.id.account_info_gender_tv) TextView mGenderTextView;
  @BindView(R.id.account_info_height_tv) TextView mHeightTextView;
  @BindView(R.id.account_info_units_tv) TextView mUnitsTextView;
  @BindView(R.id.account_info_race_tv) TextView mRaceTextView;
  @BindView(R.id.account_info_scan_reminder_tv) TextView mScanReminderTextView;
  @Inject InternetManager mInternetManager;
  @Inject SharedPreferencesManager mSharedPreferencesManager;
  @Inject SessionRepository mSessionRepository;

  /**
   * Shown in any field whose user value is null or empty.
   */
  private static final String EMPTY_SYMBOL = "-";
  /**
   * Only the first menu handed to onCreateOptionsMenu is kept, so later code can re-run
   * onPrepareOptionsMenu to swap the edit and save items when the mode changes.
   */
  private Menu mMenu;

  public AccountInfoFragment() {
    // Required empty public constructor
  }

  public static AccountInfoFragment newInstance() {
    AccountInfoFragment fragment = new AccountInfoFragment();
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this the fragment's edit/save menu items would never be created.
    setHasOptionsMenu(true);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_account_info, container, false);
    // Views must be bound before the helper is built and before getUser, because the presenter's
    // loadUserInfo callback writes into these fields.
    ButterKnife.bind(this, view);

    // Assumes the hosting activity is a BaseActivity; any other host fails on this cast.
    mEditInformationHelper = new EditInformationHelper((BaseActivity) getActivity(), view, this);

    mPresenter.getUser();

    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initializeToolbar(true, R.string.account_info_title);
  }

  @Override public void onResume() {
    super.onResume();
    // Runs on every resume, so a reminder changed in ScanReminderActivity is shown once the user
    // returns here.
    mPresenter.setScanReminder();
  }

  @Override public void onDestroy() {
    mPresenter.destroy();
    super.onDestroy();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof AccountInfoFragmentListener) {
      mListener = (AccountInfoFragmentListener) context;
    } else {
      // The host must implement the listener; attaching to any other context fails immediately
      // instead of failing later on a null listener.
      throw new RuntimeException(context.toString() + " must implement AccountInfoFragmentListener");
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    // Dropped so the fragment holds no reference to an activity it has left.
    mListener = null;
  }

  @Override protected void injectDependencies() {//inyeccion con dagger 2
    // The ViewModule wraps this fragment as AccountInfo.View; inject then sets mPresenter and the
    // three @Inject fields.
    DaggerAccountInfoComponent.builder()
        .appComponent(getAppComponent())
        .baseViewModule(getBaseActivityModule())
        .viewModule(new AccountInfo.ViewModule(this))
        .build()
        .inject(this);
  }

  @Override public void loadUserInfo(User user) {
    // getFullName is dereferenced without a null check, so only an empty name falls back to the
    // placeholder.
    mNameTextView.setText(!user.getFullName().isEmpty() ? user.getFullName() : EMPTY_SYMBOL);
    setUserBirthday(user);
    setUserHeight(user);
    setUserGender(user);
    setUserRace(user);
  }

  private void setUserBirthday(User user) {
    if (user.getBirthday() != null && !user.getBirthday().isEmpty()) {
      LogDNA.d("AccountInfoFragment -- setUserBirthday() -- Birthday: " + user.getBirthday());
      // Expects a UTC timestamp such as "1990-05-04T00:00:00.000Z", shown as "May 04, 1990" in the
      // default locale; if parsing returns null, the masked birthday from User is shown instead.
      Date birthdayDate = DateUtils.getDateFromDateFormat(user.getBirthday(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
      if (birthdayDate != null) {
        mBirthdateTextView.setText(DateUtils.getFormatString(birthdayDate, "MMMM dd, yyyy"));
      } else {
        mBirthdateTextView.setText(user.getBirthdayMasked());
      }
    } else {
      mBirthdateTextView.setText(EMPTY_SYMBOL);
      LogDNA.d("NLALERT ANDROID: AccountInfoFragment -- setUserBirthday() -- The birthday is null");
    }
  }

  private void setUserGender(User user) {
    if (user.getGender() != null && !user.getGender().isEmpty()) {
      // A gender equal to the non-conformist option string is shown with the "other" label; any
      // other value goes through StringUtils.formatAllCapsString.
      if (user.getGender().equals(getString(R.string.option_non_conformist))) {
        mGenderTextView.setText(getString(R.string.gender_option_other));
      } else {
        mGenderTextView.setText(StringUtils.formatAllCapsString(user.getGender()));
      }
    } else {
      mGenderTextView.setText(EMPTY_SYMBOL);
    }
  }

  private void setUserHeight(User user) {
    // Height and units are shown only when a unit is set: metric prints the raw height through the
    // centimeter format, otherwise HeightUtils converts it to feet.
    if (user.getUnit() != null && !user.getUnit().isEmpty()) {
      if ((user.isMetric())) {
        mHeightTextView.setText(getString(R.string.account_info_centimeter_format, user.getHeight()));
        mUnitsTextView.setText(getString(R.string.account_info_metric));
      } else {
        mHeightTextView.setText(HeightUtils.getHightInFoots(user.getHeight()));
        mUnitsTextView.setText(getString(R.string.account_info_imperial));
      }
    } else {
      mHeightTextView.setText(EMPTY_SYMBOL);
      mUnitsTextView.setText(EMPTY_SYMBOL);
    }
  }

  private void setUserRace(User user) {
    if (user.getRacesNames() != null && !user.getRacesNames().isEmpty()) {
      // More than one race shows a generic text. A single OTHER race shows the DTO's free text,
      // else raceOtherS, and leaves the field unchanged if both are null. Any other single race
      // shows its type's string resource.
      if (user.getRacesNames().size() > 1) {
        mRaceTextView.setText(R.string.account_info_more_races);
      } else if (user.getRacesNames().get(0).getType().equals(Race.Type.OTHER)) {
        if (user.getOtherRaceDTO() != null) {
          mRaceTextView.setText(user.getOtherRaceDTO().getOther());
        } else if (user.getRaceOtherS() != null) {
          mRaceTextView.setText(user.getRaceOtherS());
        }
      } else {
        mRaceTextView.setText(user.getRacesNames().get(0).getType().getStringId());
      }
    } else {
      mRaceTextView.setText(EMPTY_SYMBOL);
    }
  }

  @OnClick(R.id.layout_account_info_scan_reminder) public void onScanReminderClick() {
    startActivity(ScanReminderActivity.newInstance(getActivity(), false));
  }

  @OnClick(R.id.layout_account_info_log_out) public void onLogoutClick() {
    final ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance(
        getString(R.string.account_info_log_out), getString(R.string.account_info_log_out_message),
        getString(R.string.account_info_log_out_cancel),
        getString(R.string.account_info_log_out), false, true);
    dialog.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
      @Override public void onConfirmClick() {
        // The presenter logs out first, then the welcome screen starts and this activity finishes,
        // so back cannot return to the account screen.
        mPresenter.onWantToLogOut();//logout
        dialog.dismiss();
        startActivity(WelcomeActivity.newInstance(getActivity(), true));
        getActivity().finish();
      }

      @Override public void onExtraClick() {
      }

      @Override public void onCancelDialogClick() {
        dialog.dismiss();
      }
    });
    dialog.show(getActivity().getSupportFragmentManager(), dialog.getTag());
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    if (mMenu == null) {
      mMenu = menu;
    }
    inflater.inflate(R.menu.menu_edit, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override public void onPrepareOptionsMenu(Menu menu) {
    // The two containers are only ever toggled together, so exactly one of edit and save is
    // visible at a time.
    menu.findItem(R.id.action_edit).setVisible(mAccountInfoContainer.getVisibility() == View.VISIBLE);
    menu.findItem(R.id.action_save).setVisible(mEditAccountInfoContainer.getVisibility() == View.VISIBLE);
    super.onPrepareOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_edit:
        // Switches to edit mode, shows a close icon in place of back, refreshes the menu, then
        // fills the form from the presenter's current user.
        setVisibleEditAccountInfo(true);
        ToolbarUtils.changeToolbarIcon((BaseActivity) getActivity(), R.drawable.ic_close);
        onPrepareOptionsMenu(mMenu);
        mEditInformationHelper.fillFields(mPresenter.getCurrentUser());
        return true;
      case R.id.action_save:
        SystemUtils.hideSoftKeyboard(getActivity());
        // Save is ignored while a gender or race screen is open; false leaves the item unconsumed.
        if (!mIsEditGenderFragmentVisible && !mIsEditRaceFragmentVisible) {
          mEditInformationHelper.onCheckForm();
          return true;
        }
        return false;
    }
    return super.onOptionsItemSelected(item);
  }

  private void setVisibleEditAccountInfo(boolean isVisible) {
    mAccountInfoContainer.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    mEditAccountInfoContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  /**
   * Back is resolved in priority order: an open gender or race screen is closed and both flags
   * reset; otherwise edit mode returns to read mode; otherwise the units-changed result is
   * reported and the host leaves this fragment.
   */
  public void onBackPressed() {
    SystemUtils.hideSoftKeyboard(getActivity());
    if (!mIsEditGenderFragmentVisible && !mIsEditRaceFragmentVisible) {
      if (isEditModeVisible()) {
        setVisibleEditAccountInfo(false);
        ToolbarUtils.setBackButton((BaseActivity) getActivity());
        onPrepareOptionsMenu(mMenu);
      } else {
        // The result has to be set before navigating back so the host has it when the fragment
        // goes.
        mListener.setProfileResult(mPresenter.didUnitsChange());
        mListener.backToPreviousFragment();
      }
    } else {
      mIsEditGenderFragmentVisible = false;
      mIsEditRaceFragmentVisible = false;
      mListener.backToPreviousFragment();
    }
  }

  private boolean isEditModeVisible() {
    return mEditAccountInfoContainer.getVisibility() == View.VISIBLE;
  }

  @Override public void showProgressBar() {
    ((BaseActivity) getActivity()).showProgressBar();
  }

  @Override public void hideProgressBar() {
    ((BaseActivity) getActivity()).hideProgressBar();
  }

  @Override public void showAccountInfo() {
    // Reuses the back logic, so in edit mode this returns to the read-only view, and in read mode
    // it leaves the fragment.
    onBackPressed();
  }

  @Override public void setScanReminder(ArrayList<Integer> days, String time) {
    // A null day list or null time shows the "off" text.
    if (days != null && time != null) {
      mScanReminderTextView.setText(generateDaySelected(days, time));
    } else {
      mScanReminderTextView.setText(getString(R.string.account_info_scan_reminder_off));
    }
  }

  @Override public void showGenderEdition(String sex, String gender) {
    mIsEditGenderFragmentVisible = true;
    mListener.showGenderSelection(sex, gender);
  }

  @Override public void showRaceEdition(User user) {
    mIsEditRaceFragmentVisible = true;
    mListener.showRaceSelection(mPresenter.getRaces(), user);
  }

  @Override public void updateUser(User user) {
    // When offline, the update is not passed to the presenter and nothing is shown here.
    if (mInternetManager.isOnline())
      mPresenter.wantToUpdateUser(user);// to update
  }

  @Override public void onSaveGenderAndSex(String id, String gender, String genderLabel) {
    mEditInformationHelper.editGender(id, gender, genderLabel);
  }

  @Override public void onSaveRace(Integer[] race, String otherRaceId, String otherRaceName) {
    mEditInformationHelper.editRaces(race, otherRaceId, otherRaceName);
  }

  /**
   * Checks cases in order. Seven entries use the everyday format. A list that contains Monday
   * through Friday uses the weekdays format, even with weekend days added. Anything else is joined
   * in list order as "A, B and C". For example, [MONDAY, WEDNESDAY, FRIDAY] gives "Mon, Wed and
   * Fri" in short form. An empty list inserts an empty string into the others format.
   */
  private String generateDaySelected(ArrayList<Integer> daysSelected, String timeReminder) {
    if (daysSelected != null && timeReminder != null) {
      if (daysSelected.size() == 7) {
        return getString(R.string.account_info_scan_reminder_format_everyday, timeReminder);
      } else if (daysSelected.contains(Calendar.MONDAY) &&
          daysSelected.contains(Calendar.TUESDAY) &&
          daysSelected.contains(Calendar.WEDNESDAY) &&
          daysSelected.contains(Calendar.THURSDAY) &&
          daysSelected.contains(Calendar.FRIDAY)) {
        return getString(R.string.account_info_scan_reminder_format_weekdays, timeReminder);
      } else {
        StringBuilder reminderString = new StringBuilder();
        int index = 0;
        for (int day : daysSelected) {
          if (index == 0) {
            reminderString.append(getDayReminder(day, daysSelected.size()));
          } else if (index == daysSelected.size() - 1) {
            reminderString.append(" and ");
            reminderString.append(getDayReminder(day, daysSelected.size()));
          } else {
            reminderString.append(", ");
            reminderString.append(getDayReminder(day, daysSelected.size()));
          }
          index++;
        }
        return getString(R.string.account_info_scan_reminder_format_others, timeReminder, reminderString.toString());
      }
    }
    return "";
  }

  /**
   * With two or more days the short name resource is used, with one day the full name; a value
   * that is not a Calendar day constant gives "".
   */
  private String getDayReminder(int day, int size) {
    if (day == Calendar.SUNDAY) {
      return getString(size >= 2 ? R.string.scan_reminder_sundays_min : R.string.scan_reminder_sundays);
    } else if (day == Calendar.MONDAY) {
      return getString(size >= 2 ? R.string.scan_reminder_mondays_min : R.string.scan_reminder_mondays);
    } else if (day == Calendar.TUESDAY) {
      return getString(size >= 2 ? R.string.scan_reminder_tuesdays_min : R.string.scan_reminder_tuesdays);
    } else if (day == Calendar.WEDNESDAY) {
      return getString(size >= 2 ? R.string.scan_reminder_wednesdays_min : R.string.scan_reminder_wednesdays);
    } else if (day == Calendar.THURSDAY) {
      return getString(size >= 2 ? R.string.scan_reminder_thursdays_min : R.string.scan_reminder_thursdays);
    } else if (day == Calendar.FRIDAY) {
      return getString(size >= 2 ? R.string.scan_reminder_fridays_min : R.string.scan_reminder_fridays);
    } else if (day == Calendar.SATURDAY) {
      return getString(size >= 2 ? R.string.scan_reminder_saturdays_min : R.string.scan_reminder_saturdays);
    }
    return "";
  }

  /**
   * Implemented by the host activity, which owns navigation between profile screens and the screen
   * result.
   */
  public interface AccountInfoFragmentListener {
    void setProfileResult(Boolean didUnitsChange);

    void backToPreviousFragment();

    void showGenderSelection(String sex, String gender);

    void showRaceSelection(ArrayList<Race> raceList, User user);
  }
}
