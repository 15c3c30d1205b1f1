/*
 * Wires an EditInformationHelper to the views under a source view. The constructor looks up each
 * required view by id, casts it to the field's type and stores it in the helper. For five of the
 * views it also installs listeners that call the helper's picker and selection methods, and it
 * keeps those views in its own fields so that unbind can detach the listeners. unbind clears every
 * field it set and may run once; a second call throws IllegalStateException.
 */
package com.bratanix.android.nakedfit.ui.helpers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the edit-account form's fields, the clicks that open the pickers, and the units spinner's
 * selection, and undoes them in unbind.
 */
public class EditInformationHelper_ViewBinding implements Unbinder {
  /**
   * The bound helper; it becomes null in unbind, which is how a repeated unbind is detected.
   */
  private EditInformationHelper target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View birthdateView;

  private View heightView;

  private View unitsView;

  private View genderView;

  private View raceView;

  public EditInformationHelper_ViewBinding(final EditInformationHelper target, View source) {
    this.target = target;

    // Reused for each view that carries both a field and a listener.
    View view;
    // findRequiredViewAsType throws if source has no view with the id or the view has another
    // type; the quoted text names the field in that error.
    target.mNameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.edit_account_info_nameTextInput, "field 'mNameTextInputLayout'", TextInputLayout.class);
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.edit_account_info_name, "field 'mNameEditText'", EditText.class);
    target.mLastNameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.edit_account_info_last_nameTextInput, "field 'mLastNameTextInputLayout'", TextInputLayout.class);
    target.mLastNameEditText = Utils.findRequiredViewAsType(source, R.id.edit_account_info_last_name, "field 'mLastNameEditText'", EditText.class);
    target.mBirthdateTextInputLayout = Utils.findRequiredViewAsType(source, R.id.edit_account_info_birthdateTextInput, "field 'mBirthdateTextInputLayout'", TextInputLayout.class);
    // Found once as a plain View and then cast for the field, so the field and the click listener
    // share one object.
    view = Utils.findRequiredView(source, R.id.edit_account_info_birthdate, "field 'mBirthdateEditText' and method 'showBirthdayPicker'");
    target.mBirthdateEditText = Utils.castView(view, R.id.edit_account_info_birthdate, "field 'mBirthdateEditText'", EditText.class);
    birthdateView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap opens the birthday picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBirthdayPicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_account_info_height, "field 'mHeightEditText' and method 'showHeightPicker'");
    target.mHeightEditText = Utils.castView(view, R.id.edit_account_info_height, "field 'mHeightEditText'", EditText.class);
    heightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHeightPicker();
      }
    });
    target.mHeightTextInputLayout = Utils.findRequiredViewAsType(source, R.id.edit_account_info_heightTextInput, "field 'mHeightTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_account_info_units_spinner, "field 'mUnitsSpinner' and method 'onUnitsSelected'");
    target.mUnitsSpinner = Utils.castView(view, R.id.edit_account_info_units_spinner, "field 'mUnitsSpinner'", Spinner.class);
    unitsView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onUnitsSelected(Utils.castParam(p0, "onItemSelected", 0, "onUnitsSelected", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_account_info_gender, "field 'mGenderEditText' and method 'onWantToChangeGender'");
    target.mGenderEditText = Utils.castView(view, R.id.edit_account_info_gender, "field 'mGenderEditText'", EditText.class);
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWantToChangeGender();
      }
    });
    target.mGenderTextInput = Utils.findRequiredViewAsType(source, R.id.edit_account_info_genderTextInput, "field 'mGenderTextInput'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_account_info_race, "field 'mRaceEditText' and method 'onWantToShowRaces'");
    target.mRaceEditText = Utils.castView(view, R.id.edit_account_info_race, "field 'mRaceEditText'", EditText.class);
    raceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWantToShowRaces();
      }
    });
    target.mRaceTextInput = Utils.findRequiredViewAsType(source, R.id.edit_account_info_raceTextInput, "field 'mRaceTextInput'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    EditInformationHelper target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the helper holds no view references
    // afterwards.
    target.mNameTextInputLayout = null;
    target.mNameEditText = null;
    target.mLastNameTextInputLayout = null;
    target.mLastNameEditText = null;
    target.mBirthdateTextInputLayout = null;
    target.mBirthdateEditText = null;
    target.mHeightEditText = null;
    target.mHeightTextInputLayout = null;
    target.mUnitsSpinner = null;
    target.mGenderEditText = null;
    target.mGenderTextInput = null;
    target.mRaceEditText = null;
    target.mRaceTextInput = null;

    // Each listener is detached before its view is dropped, so the views no longer call into the
    // helper through the captured target.
    birthdateView.setOnClickListener(null);
    birthdateView = null;
    heightView.setOnClickListener(null);
    heightView = null;
    ((AdapterView<?>) unitsView).setOnItemSelectedListener(null);
    unitsView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    raceView.setOnClickListener(null);
    raceView = null;
  }
}
