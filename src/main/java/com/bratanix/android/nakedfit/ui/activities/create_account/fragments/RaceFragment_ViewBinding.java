/*
 * Connects RaceFragment to its inflated layout: the constructor looks up four views by id, assigns
 * them to the fragment's fields, and attaches a text watcher and a debounced click listener that
 * call the fragment's handlers. unbind reverses all of that and clears the fragment's view fields.
 */
package com.bratanix.android.nakedfit.ui.activities.create_account.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class RaceFragment_ViewBinding implements Unbinder {
  private RaceFragment target;

  private View otherEtView;
  private TextWatcher otherEtTextWatcher;
  private View continueBtView;

  /**
   * Each required lookup fails when its id is absent from source, so the layout must contain all
   * four ids.
   */
  public RaceFragment_ViewBinding(final RaceFragment target, View source) {
    this.target = target;

    View view;
    target.mRacesContainer = Utils.findRequiredViewAsType(source, R.id.races_container, "field 'mRacesContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.other_et, "field 'mOtherEt' and method 'onOtherTextChanged'");
    target.mOtherEt = Utils.castView(view, R.id.other_et, "field 'mOtherEt'", EditText.class);
    // The watched view is kept so unbind can remove this same watcher instance.
    otherEtView = view;
    // Only onTextChanged forwards to the fragment, so validate runs on every edit, including
    // programmatic setText calls.
    otherEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onOtherTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(otherEtTextWatcher);
    view = Utils.findRequiredView(source, R.id.continue_bt, "field 'mContinueBt' and method 'onContinueClick'");
    target.mContinueBt = Utils.castView(view, R.id.continue_bt, "field 'mContinueBt'", TextView.class);
    continueBtView = view;
    // The debouncing listener suppresses rapid repeat clicks before onContinueClick sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContinueClick();
      }
    });
    target.mLegendTextView = Utils.findRequiredViewAsType(source, R.id.genderFragment_legendTv, "field 'mLegendTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RaceFragment target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRacesContainer = null;
    target.mOtherEt = null;
    target.mContinueBt = null;
    target.mLegendTextView = null;

    ((TextView) otherEtView).removeTextChangedListener(otherEtTextWatcher);
    otherEtTextWatcher = null;
    otherEtView = null;

    // Removing both listeners means the views no longer call back into the fragment after
    // unbinding.
    continueBtView.setOnClickListener(null);
    continueBtView = null;
  }
}
