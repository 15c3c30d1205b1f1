/*
 * Connects a NameFragment to its layout. Each name field is bound with a text watcher that calls
 * onTextFieldChanged on every change and a touch listener that returns onTouchNamingEditText's
 * result. The continue button gets a debounced click listener for onContinueClick, and the
 * container view is bound only as a field. unbind clears the fragment fields, removes every
 * listener added here, and may be called only once.
 */
package com.bratanix.android.nakedfit.ui.activities.create_account.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class NameFragment_ViewBinding implements Unbinder {
  private NameFragment target;

  /**
   * Holds the name field itself so its watcher and touch listener can be removed during unbind.
   */
  private View nameEtClickView;
  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher nameEtTextWatcher;
  private View lastNameEtClickView;
  private TextWatcher lastNameEtTextWatcher;
  private View continueBtClickView;

  public NameFragment_ViewBinding(final NameFragment target, View source) {
    this.target = target;

    View view;
    target.mNameContainer = Utils.findRequiredView(source, R.id.nameContainer, "field 'mNameContainer'");
    view = Utils.findRequiredView(source, R.id.name_et, "field 'mNameEt', method 'onTextFieldChanged', and method 'onTouchNamingEditText'");
    target.mNameEt = Utils.castView(view, R.id.name_et, "field 'mNameEt'", EditText.class);
    nameEtClickView = view;
    // Only onTextChanged forwards. The before and after callbacks are left empty, so the fragment
    // sees one call per edit.
    nameEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextFieldChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(nameEtTextWatcher);
    // Returning the fragment's result means a true value consumes the touch, so the field does not
    // also react to it.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchNamingEditText(p0, p1);
      }
    });
    // The last name field is wired the same way and shares both fragment methods, which read both
    // fields on each call.
    view = Utils.findRequiredView(source, R.id.last_name_et, "field 'mLastNameEt', method 'onTextFieldChanged', and method 'onTouchNamingEditText'");
    target.mLastNameEt = Utils.castView(view, R.id.last_name_et, "field 'mLastNameEt'", EditText.class);
    lastNameEtClickView = view;
    lastNameEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextFieldChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(lastNameEtTextWatcher);
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchNamingEditText(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_bt, "field 'mContinueBt' and method 'onContinueClick'");
    target.mContinueBt = Utils.castView(view, R.id.continue_bt, "field 'mContinueBt'", TextView.class);
    continueBtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
  }

  @Override
  public void unbind() {
    NameFragment target = this.target;
    // A second call fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared first. The views stored in this object still allow every
    // listener to be detached afterwards.
    target.mNameContainer = null;
    target.mNameEt = null;
    target.mLastNameEt = null;
    target.mContinueBt = null;

    ((TextView) nameEtClickView).removeTextChangedListener(nameEtTextWatcher);
    nameEtTextWatcher = null;
    nameEtClickView.setOnTouchListener(null);
    nameEtClickView = null;
    ((TextView) lastNameEtClickView).removeTextChangedListener(lastNameEtTextWatcher);
    lastNameEtTextWatcher = null;
    lastNameEtClickView.setOnTouchListener(null);
    lastNameEtClickView = null;
    continueBtClickView.setOnClickListener(null);
    continueBtClickView = null;
  }
}
