/*
 * Binds the views of an EditRaceFragment through ButterKnife: the constructor looks up five views
 * by id in the given root view and stores them in the fragment's fields, and unbind nulls them
 * again. The target must be bound once and then unbound once.
 */
package com.bratanix.android.nakedfit.ui.activities.profile.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.bratanix.android.nakedfit.R;

public class EditRaceFragment_ViewBinding implements Unbinder {
  private EditRaceFragment target;

  public EditRaceFragment_ViewBinding(EditRaceFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the root view or the view is not of the
    // requested class, so a layout change surfaces when the binding is built.
    target.mRacesContainer = Utils.findRequiredViewAsType(source, R.id.races_container, "field 'mRacesContainer'", LinearLayout.class);
    target.mLegendTextView = Utils.findRequiredViewAsType(source, R.id.race_edition_legend_tv, "field 'mLegendTextView'", TextView.class);
    target.mEditRaceInputLayout = Utils.findRequiredViewAsType(source, R.id.edit_race_otherTextInput, "field 'mEditRaceInputLayout'", TextInputLayout.class);
    target.mEditRaceIEditText = Utils.findRequiredViewAsType(source, R.id.edit_race_otherEditText, "field 'mEditRaceIEditText'", EditText.class);
    target.mOfflineTextView = Utils.findRequiredViewAsType(source, R.id.edit_race_offlineTv, "field 'mOfflineTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    EditRaceFragment target = this.target;
    // A second unbind call fails here because the target reference was already cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRacesContainer = null;
    target.mLegendTextView = null;
    target.mEditRaceInputLayout = null;
    target.mEditRaceIEditText = null;
    target.mOfflineTextView = null;
  }
}
