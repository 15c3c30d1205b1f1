/*
 * Drives an account-information edit form. The constructor binds the views with ButterKnife,
 * applies one typeface to every input, and builds a MagicForm with per-field rules. fillFields
 * shows a given User and copies its values into a private working User, mUser. The date and height
 * pickers, the unit handler and the editGender and editRaces callbacks then update mUser. Gender
 * and race editing is handed to the listener, which reports the choice back through editGender or
 * editRaces. onCheckForm validates the form, and on success it copies the two name fields into
 * mUser and passes the whole working user to listener.updateUser.
 */
package com.bratanix.android.nakedfit.ui.helpers;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.Race;
import com.bratanix.android.nakedfit.domain.model.RaceDTO;
import com.bratanix.android.nakedfit.domain.model.User;
import com.bratanix.android.nakedfit.ui.activities.base.BaseActivity;
import com.bratanix.android.nakedfit.ui.adapters.UnitsArrayAdapter;
import com.bratanix.android.nakedfit.ui.custom.CustomDatePickerDialog;
import com.bratanix.android.nakedfit.ui.custom.CustomHeightPickerDialog;
import com.bratanix.android.nakedfit.ui.util.DateUtils;
import com.bratanix.android.nakedfit.ui.util.HeightUtils;
import com.bratanix.android.nakedfit.ui.util.StringUtils;
import com.bratanix.android.nakedfit.ui.util.UIUtils;
import com.bratanix.android.nakedfit.ui.util.validations.BirthdateValidation;
import com.bratanix.android.nakedfit.ui.util.validations.NotSymbolValidation;

import java.util.Date;
import java.util.List;

import julianfalcionelli.magicform.MagicForm;
import julianfalcionelli.magicform.base.FormError;
import julianfalcionelli.magicform.base.FormField;
import julianfalcionelli.magicform.base.ValidatorCallbacks;
import julianfalcionelli.magicform.validation.ValidationMaxLength;
import julianfalcionelli.magicform.validation.ValidationNotEmpty;

public class EditInformationHelper {

  @BindView(R.id.edit_account_info_nameTextInput)
  TextInputLayout mNameTextInputLayout;
  @BindView(R.id.edit_account_info_name)
  EditText mNameEditText;
  @BindView(R.id.edit_account_info_last_nameTextInput)
  TextInputLayout mLastNameTextInputLayout;
  @BindView(R.id.edit_account_info_last_name)
  EditText mLastNameEditText;
  @BindView(R.id.edit_account_info_birthdateTextInput)
  TextInputLayout mBirthdateTextInputLayout;
  @BindView(R.id.edit_account_info_birthdate)
  EditText mBirthdateEditText;
  @BindView(R.id.edit_account_info_height)
  EditText mHeightEditText;
  @BindView(R.id.edit_account_info_heightTextInput)
  TextInputLayout mHeightTextInputLayout;
  @BindView(R.id.edit_account_info_units_spinner)
  Spinner mUnitsSpinner;
  @BindView(R.id.edit_account_info_gender)
  EditText mGenderEditText;
  @BindView(R.id.edit_account_info_genderTextInput)
  TextInputLayout mGenderTextInput;
  @BindView(R.id.edit_account_info_race)
  EditText mRaceEditText;
  @BindView(R.id.edit_account_info_raceTextInput)
  TextInputLayout mRaceTextInput;
  /**
   * This is the working copy that is edited and handed to updateUser. Before fillFields runs it
   * holds only what new User() gives, so the pickers read no stored birthday, height or unit.
   */
  private User mUser = new User();
  private BaseActivity mActivity;
  private MagicForm mMagicForm;
  private EditInformationListener mListener;

  public EditInformationHelper(BaseActivity activity, View root,
      EditInformationListener editInformationListener) {
    mActivity = activity;
    // Binding has to come before initUI, because initUI touches the bound views. Binding also
    // attaches the @OnClick methods below to their views.
    ButterKnife.bind(this, root);
    mListener = editInformationListener;
    initUI();
  }

  private void initUI() {
    setTypefacesEditTexts();
    setMagicForm();
  }

  private void setTypefacesEditTexts() {
    AssetManager assetManager = mActivity.getAssets();
    Typeface typeface =
        UIUtils.getTypefaceFromFont(mActivity, assetManager, R.string.maison_neue_app_book);

    mNameTextInputLayout.setTypeface(typeface);
    mNameEditText.setTypeface(typeface);
    mLastNameTextInputLayout.setTypeface(typeface);
    mLastNameEditText.setTypeface(typeface);
    mBirthdateTextInputLayout.setTypeface(typeface);
    mBirthdateEditText.setTypeface(typeface);
    mHeightTextInputLayout.setTypeface(typeface);
    mHeightEditText.setTypeface(typeface);
    mGenderTextInput.setTypeface(typeface);
    mGenderEditText.setTypeface(typeface);
    mRaceTextInput.setTypeface(typeface);
    mRaceEditText.setTypeface(typeface);
  }

  /**
   * Within each field, the rules are checked in the order they are added. Height, gender and race
   * get their text from the pickers and editor callbacks, so they are only checked for being
   * non-empty.
   */
  private void setMagicForm() {
    // This limit is shared by the name and last name. For example, a 51-character name fails with
    // the error_max_length message.
    final Integer maxLength = 50;
    mMagicForm = new MagicForm()
        .addField(new FormField(mNameEditText)
            .addValidation(
                new ValidationNotEmpty().setMessage(mActivity.getString(R.string.error_empty_field))
            )
            .addValidation(
                new ValidationMaxLength(maxLength)
                    .setMessage(mActivity.getString(R.string.error_max_length))
            )
            .addValidation(
                new NotSymbolValidation()
                    .setMessage(mActivity.getString(R.string.error_do_not_allow_symbols))
            )
        )
        .addField(new FormField(mLastNameEditText)
            .addValidation(
                new ValidationNotEmpty().setMessage(mActivity.getString(R.string.error_empty_field))
            )
            .addValidation(
                new ValidationMaxLength(maxLength)
                    .setMessage(mActivity.getString(R.string.error_max_length))
            )
            .addValidation(
                new NotSymbolValidation()
                    .setMessage(mActivity.getString(R.string.error_do_not_allow_symbols))
            )
        )
        .addField(new FormField(mBirthdateEditText)
            .addValidation(
                new ValidationNotEmpty().setMessage(mActivity.getString(R.string.error_empty_field))
            )
            .addValidation(
                new BirthdateValidation()
                    .setMessage(mActivity.getString(R.string.error_birthday_age))
            )
        )
        .addField(new FormField(mHeightEditText)
            .addValidation(
                new ValidationNotEmpty().setMessage(mActivity.getString(R.string.error_empty_field))
            )
        )
        .addField(new FormField(mGenderEditText)
            .addValidation(
                new ValidationNotEmpty().setMessage(mActivity.getString(R.string.error_empty_field))
            )
        )
        .addField(new FormField(mRaceEditText)
            .addValidation(
                new ValidationNotEmpty().setMessage(mActivity.getString(R.string.error_empty_field))
            )
        )
        .setListener(new ValidatorCallbacks() {
          // Only the names are read from the text fields. Birthday, height, unit, gender and races
          // come from mUser as fillFields and the callbacks left it, not from the text shown in
          // those fields.
          @Override public void onSuccess() {
            mUser.setName(mNameEditText.getText().toString());
            mUser.setLastName(mLastNameEditText.getText().toString());
            mListener.updateUser(mUser);
          }

          // Nothing happens here on failure, so updateUser is called only when every rule passes.
          @Override public void onFailed(List<FormError> formErrorList) {

          }
        });
  }

  public void onCheckForm() {
    mMagicForm.validate();
  }

  /**
   * A null name or last name leaves whatever text the field already holds. The birthday is shown
   * only when it is non-empty.
   */
  public void fillFields(User user) {
    if (user.getName() != null) {
      mNameEditText.setText(user.getName());
    }
    if (user.getLastName() != null) {
      mLastNameEditText.setText(user.getLastName());
    }
    if (user.getBirthday() != null && !user.getBirthday().isEmpty()) {
      // The stored birthday uses the timestamp pattern, for example "1990-05-12T00:00:00.000Z",
      // and is shown as "May 12, 1990" in the locale's month names. If parsing returns null, the
      // masked birthday is shown instead.
      Date date = DateUtils.getDateFromDateFormat(user.getBirthday(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
      if (date != null) {
        mBirthdateEditText.setText(DateUtils.getFormatString(date, "MMMM dd, yyyy"));
      } else {
        mBirthdateEditText.setText(user.getBirthdayMasked());
      }
    }
    // The adapter has to be set before setHeight calls setSelection. Indices 0 and 1 refer to the
    // metric and imperial entries, in the order createMeasureSpinner adds them.
    createMeasureSpinner();

    mUser.setBirthday(user.getBirthday());
    mUser.setUnit(user.getUnit());
    // The height has to be copied before setHeight. The metric branch formats mUser.getHeight,
    // while the imperial branch reads the incoming user's height.
    mUser.setHeight(user.getHeight());
    setHeight(user);
    if (user.getGender() != null) {
      setGender(user.getGender());
    }
    mUser.setGender(user.getGender());
    mUser.setSex(user.getSex());
    mUser.setGenderFormatted(user.getGenderFormatted());
    // The race text follows these cases. More than one race shows the "more races" label. A single
    // OTHER race shows the text from getOtherRaceDTO, or else getRaceOtherS, and leaves the field
    // unchanged if both are null. Any other single race shows that type's string resource, and no
    // races clears the field.
    if (user.getRacesNames() != null && !user.getRacesNames().isEmpty()) {
      if (user.getRacesNames().size() > 1) {
        mRaceEditText.setText(R.string.account_info_more_races);
      } else if (user.getRacesNames().get(0).getType().equals(Race.Type.OTHER)) {
        if(user.getOtherRaceDTO() != null) {
          mRaceEditText.setText(user.getOtherRaceDTO().getOther());
        } else if(user.getRaceOtherS() != null) {
          mRaceEditText.setText(user.getRaceOtherS());
        }
      } else {
        mRaceEditText.setText(user.getRacesNames().get(0).getType().getStringId());
      }
    } else {
      mRaceEditText.setText("");
    }
    // The race data is copied after the text is set, so showRaceEdition and updateUser see the
    // same races as the caller's user.
    mUser.setOtherRaceDTO(user.getOtherRaceDTO());
    mUser.setRacesI(user.getRacesI());
    mUser.setRaces(user.getRaces());
    mUser.setRaceOtherS(user.getRaceOtherS());
  }

  @OnClick(R.id.edit_account_info_birthdate) public void showBirthdayPicker() {
    Date date;
    // The picker starts at the stored birthday. It falls back to today when no birthday is stored
    // or when parsing it returns null, which is what the later null check catches.
    if(mUser.getBirthday() != null && !mUser.getBirthday().isEmpty()) {
      date = DateUtils.getDateFromDateFormat(mUser.getBirthday(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    } else {
      date = DateUtils.getCurrentDate();
    }
    if (date == null) {
      date = DateUtils.getCurrentDate();
    }
    CustomDatePickerDialog customDatePickerDialog =
        CustomDatePickerDialog.newInstance(DateUtils.getDayAsInt(date),
            DateUtils.getMonthAsInt(date), DateUtils.getYearAsInt(date));
    customDatePickerDialog.setListener((day, month, year) -> {
      // The listener receives day, month, year, but DateUtils.getDate takes year, month, day. The
      // chosen date is stored and shown using the same two patterns as fillFields.
      Date dateSelected = DateUtils.getDate(year, month, day);
      mUser.setBirthday(DateUtils.getFormatString(dateSelected, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
      mBirthdateEditText.setText(DateUtils.getFormatString(dateSelected, "MMMM dd, yyyy"));
    });
    customDatePickerDialog.show(mActivity.getSupportFragmentManager(),
        customDatePickerDialog.getTag());
  }

  /**
   * The picker reports centimeters, and mUser stores that whatever the unit is. heightText is
   * shown as given. The picker opens in the unit given by mUser.isMetric with the current height
   * preselected.
   */
  @OnClick(R.id.edit_account_info_height) public void showHeightPicker() {
    CustomHeightPickerDialog dialog = CustomHeightPickerDialog.newInstance(true);
    dialog.setCancelable(true);
    dialog.setDialogListener((height, centimeters, heightText) -> {
      mUser.setHeight(centimeters);
      mHeightEditText.setText(heightText);
    });
    dialog.setUnitSelected(mUser.isMetric() ? CustomHeightPickerDialog.UnitType.METRIC
        : CustomHeightPickerDialog.UnitType.IMPERIAL);
    dialog.setSelectedHeight(mUser.getHeight());
    dialog.show(mActivity.getSupportFragmentManager(), "CustomHeightPickerDialog");
  }

  /**
   * Nothing here is annotated, so the owner has to forward the spinner selections. Any item other
   * than the localized metric label is treated as imperial. Only the displayed height and the unit
   * string change, stored as "METRIC" or "IMPERIAL". The stored centimeter height stays the same,
   * so a height of 180 is formatted either with the centimeter string or through HeightUtils.
   */
  public void onUnitsSelected(Spinner parent, int position) {
    String text = (String) parent.getItemAtPosition(position);
    if (text.equals(mActivity.getString(R.string.account_info_edit_metric))) {
      mHeightEditText.setText(mActivity.getString(R.string.account_info_centimeter_format, mUser.getHeight()));
      mUser.setUnit("Metric".toUpperCase());
    } else {
      mHeightEditText.setText(HeightUtils.getHightInFoots(mUser.getHeight()));
      mUser.setUnit("Imperial".toUpperCase());
    }
  }

  /**
   * The current gender and sex are passed so the editor can preselect them. The choice comes back
   * through editGender.
   */
  @OnClick(R.id.edit_account_info_gender) public void onWantToChangeGender() {
    if (mListener != null) {
      mListener.showGenderEdition(mUser.getGender(), mUser.getSex());
    }
  }

  @OnClick(R.id.edit_account_info_race) public void onWantToShowRaces() {
    if (mListener != null) {
      mListener.showRaceEdition(mUser);
    }
  }

  /**
   * genderKey decides the displayed text through setGender. The other two strings are only stored,
   * for updateUser and the next showGenderEdition call.
   */
  public void editGender(String genderKey, String genderText, String genderFormatted) {
    mUser.setGender(genderKey);
    mUser.setGenderFormatted(genderText);
    mUser.setSex(genderFormatted);
    setGender(genderKey);
  }

  /**
   * A null or empty gender leaves the text unchanged. A key equal to the localized non-conformist
   * option shows the "other" label, and any other key is formatted by
   * StringUtils.formatAllCapsString.
   */
  private void setGender(String gender) {
    if (gender != null && !gender.isEmpty()) {
      if (gender.equals(mActivity.getString(R.string.option_non_conformist))) {
        mGenderEditText.setText(mActivity.getString(R.string.gender_option_other));
      } else {
        mGenderEditText.setText(StringUtils.formatAllCapsString(gender));
      }
    }
  }

  /**
   * races and racesName are dereferenced, so they must not be null. A new RaceDTO always wraps
   * otherRace, even a null one, while an empty otherRace is stored in raceOtherS as null. For
   * example, races {3}, racesName "" and otherRace "Mixed" show "Mixed". More than one id shows
   * the "more races" label.
   */
  public void editRaces(Integer[] races, String racesName, String otherRace) {
    mUser.setRacesI(races);
    RaceDTO raceDTO = new RaceDTO();
    raceDTO.setOther(otherRace);
    mUser.setOtherRaceDTO(raceDTO);
    if(otherRace != null && !otherRace.isEmpty()) {
      mUser.setRaceOtherS(otherRace);
    } else {
      mUser.setRaceOtherS(null);
    }
    if (races.length > 1) {
      mRaceEditText.setText(R.string.account_info_more_races);
    } else {
      mRaceEditText.setText(racesName.isEmpty() ? otherRace : racesName);
    }
  }

  /**
   * The screen that hosts the form implements this interface. It receives the validated user and
   * opens the gender and race editors.
   */
  public interface EditInformationListener {
    void updateUser(User user);

    void showGenderEdition(String currentGender, String currentSex);

    void showRaceEdition(User user);
  }

  /**
   * The order of the entries fixes the spinner indices that setHeight selects: 0 for metric and 1
   * for imperial.
   */
  private void createMeasureSpinner() {
    String[] measures =
        { mActivity.getString(R.string.account_info_edit_metric),
            mActivity.getString(R.string.account_info_edit_imperial) };
    UnitsArrayAdapter adapter =
        new UnitsArrayAdapter(mActivity, R.layout.layout_spinnner_display_row, measures,
            mActivity.getLayoutInflater());
    mUnitsSpinner.setAdapter(adapter);
  }

  private void setHeight(User data) {
    // With no unit set, the height text and the spinner selection are left as they are.
    if (data.getUnit() != null && !data.getUnit().isEmpty()) {
      if (data.isMetric()) {
        mHeightEditText.setText(mActivity.getString(R.string.account_info_centimeter_format, mUser.getHeight()));
        mUnitsSpinner.setSelection(0);
      } else {
        mHeightEditText.setText(HeightUtils.getHightInFoots(data.getHeight()));
        mUnitsSpinner.setSelection(1);
      }
    }
  }
}
