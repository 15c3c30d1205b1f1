/*
 * Connects EditGenderFragment to its inflated layout through ButterKnife. The constructor finds
 * each required view in source, stores it in the fragment's fields and hooks the five gender radio
 * buttons to onChangeGender. unbind reverses this and may run only once, after which the
 * fragment's view fields are null. The five button references are also kept here, because removing
 * their listeners drops the anonymous listeners' hold on the fragment.
 */
package com.bratanix.android.nakedfit.ui.activities.profile.fragments;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class EditGenderFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is non-null from construction until unbind, and unbind refuses
   * to run again once it is null.
   */
  private EditGenderFragment target;

  /**
   * Held only so unbind can detach this button's listener; the other four view fields below do the
   * same for their buttons.
   */
  private View view7f0a01b0;

  private View view7f0a0109;

  private View view7f0a030d;

  private View view7f0a030c;

  private View view7f0a0204;

  public EditGenderFragment_ViewBinding(final EditGenderFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field, through the description string, if the
    // id is absent from source or the view has another type. A layout change therefore surfaces at
    // bind time rather than as a later null.
    target.mGenderOptions = Utils.findRequiredViewAsType(source, R.id.gender_options, "field 'mGenderOptions'", RadioGroup.class);
    // Uses findRequiredView with castView instead of findRequiredViewAsType, because the raw view
    // is also needed to register the checked-change listener.
    view = Utils.findRequiredView(source, R.id.male_option, "field 'mMaleRadioButton' and method 'onChangeGender'");
    target.mMaleRadioButton = Utils.castView(view, R.id.male_option, "field 'mMaleRadioButton'", RadioButton.class);
    view7f0a01b0 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Passes the button itself so onChangeGender can branch on its id; all five listeners
        // forward to this one method.
        target.onChangeGender(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.female_option, "field 'mFemaleRadioButton' and method 'onChangeGender'");
    target.mFemaleRadioButton = Utils.castView(view, R.id.female_option, "field 'mFemaleRadioButton'", RadioButton.class);
    view7f0a0109 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onChangeGender(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.trans_male_option, "field 'mTransMaleRadioButton' and method 'onChangeGender'");
    target.mTransMaleRadioButton = Utils.castView(view, R.id.trans_male_option, "field 'mTransMaleRadioButton'", RadioButton.class);
    view7f0a030d = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onChangeGender(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.trans_female_option, "field 'mTransFemaleRadioButton' and method 'onChangeGender'");
    target.mTransFemaleRadioButton = Utils.castView(view, R.id.trans_female_option, "field 'mTransFemaleRadioButton'", RadioButton.class);
    view7f0a030c = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onChangeGender(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_option, "field 'mOtherRadioButton' and method 'onChangeGender'");
    target.mOtherRadioButton = Utils.castView(view, R.id.other_option, "field 'mOtherRadioButton'", RadioButton.class);
    view7f0a0204 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onChangeGender(buttonView, isChecked);
      }
    });
    // These four views get no listener and need no extra reference. Setting the listeners above
    // does not fire them, so onChangeGender, which touches mBiologicalContainer and both legends,
    // only runs after these fields are bound.
    target.mBiologicalContainer = Utils.findRequiredViewAsType(source, R.id.biological_container, "field 'mBiologicalContainer'", LinearLayout.class);
    target.mGenderLegendTv = Utils.findRequiredViewAsType(source, R.id.gender_edition_gender_legend_tv, "field 'mGenderLegendTv'", TextView.class);
    target.mBiologicalSexLegendTv = Utils.findRequiredViewAsType(source, R.id.gender_edition_biological_legend_tv, "field 'mBiologicalSexLegendTv'", TextView.class);
    target.mBiologicalOptions = Utils.findRequiredViewAsType(source, R.id.biological_options, "field 'mBiologicalOptions'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    EditGenderFragment target = this.target;
    // A second unbind fails here instead of calling setOnCheckedChangeListener on the view fields
    // already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGenderOptions = null;
    target.mMaleRadioButton = null;
    target.mFemaleRadioButton = null;
    target.mTransMaleRadioButton = null;
    target.mTransFemaleRadioButton = null;
    target.mOtherRadioButton = null;
    target.mBiologicalContainer = null;
    target.mGenderLegendTv = null;
    target.mBiologicalSexLegendTv = null;
    target.mBiologicalOptions = null;

    ((CompoundButton) view7f0a01b0).setOnCheckedChangeListener(null);
    // The listener is detached before the reference is dropped. If it were left on the button, it
    // would keep the fragment reachable through its captured target.
    view7f0a01b0 = null;
    ((CompoundButton) view7f0a0109).setOnCheckedChangeListener(null);
    view7f0a0109 = null;
    ((CompoundButton) view7f0a030d).setOnCheckedChangeListener(null);
    view7f0a030d = null;
    ((CompoundButton) view7f0a030c).setOnCheckedChangeListener(null);
    view7f0a030c = null;
    ((CompoundButton) view7f0a0204).setOnCheckedChangeListener(null);
    view7f0a0204 = null;
  }
}
