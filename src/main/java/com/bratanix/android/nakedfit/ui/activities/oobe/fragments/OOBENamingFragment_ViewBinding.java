/*
 * Connects OOBENamingFragment to its layout. The constructor binds the name field and the error
 * text, then attaches an editor-action listener, a text watcher and a touch listener to the name
 * field and a click listener to the disclosure text, each one calling the matching handler on the
 * fragment. unbind clears the fragment's fields and detaches every listener it added.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class OOBENamingFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbound, so a second call to unbind throws.
   */
  private OOBENamingFragment target;

  /**
   * The name field, kept apart from the fragment's field so that unbind can still detach its
   * listeners after clearing mNamingEditText.
   */
  private View namingEditTextView;

  /**
   * Held so that unbind can remove this exact watcher instance.
   */
  private TextWatcher namingEditTextWatcher;

  private View disclosureView;

  @UiThread
  public OOBENamingFragment_ViewBinding(final OOBENamingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fragment_oobe_namingEt, "field 'mNamingEditText', method 'onNextAction', method 'onChangeNameEditText', and method 'onTouchNamingEditText'");
    target.mNamingEditText = Utils.castView(view, R.id.fragment_oobe_namingEt, "field 'mNamingEditText'", EditText.class);
    namingEditTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The handler's boolean return tells the editor whether the action was consumed.
        return target.onNextAction(p0, p1, p2);
      }
    });
    // Only onTextChanged is passed on to the fragment; the before and after callbacks do nothing.
    namingEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onChangeNameEditText(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(namingEditTextWatcher);
    // The handler's return value decides whether the touch is consumed before the EditText handles
    // it.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchNamingEditText(p0, p1);
      }
    });
    target.mErrorTextView = Utils.findRequiredViewAsType(source, R.id.fragment_oobe_errorTv, "field 'mErrorTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.oobe_disclosureTv, "method 'onDisclosureClick'");
    disclosureView = view;
    // A debounced listener, so quick repeated taps on the disclosure text are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisclosureClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OOBENamingFragment target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNamingEditText = null;
    target.mErrorTextView = null;

    ((TextView) namingEditTextView).setOnEditorActionListener(null);
    ((TextView) namingEditTextView).removeTextChangedListener(namingEditTextWatcher);
    namingEditTextWatcher = null;
    namingEditTextView.setOnTouchListener(null);
    namingEditTextView = null;
    disclosureView.setOnClickListener(null);
    disclosureView = null;
  }
}
