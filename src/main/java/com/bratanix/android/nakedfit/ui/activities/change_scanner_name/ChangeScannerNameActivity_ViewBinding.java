/*
 * Connects the activity's layout to its annotated members. It finds the name field, assigns it to
 * mNameEt, and forwards the field's editor actions and text changes to onAction and
 * onTextFieldChanged. It also forwards clicks on the clear view to onClearClick. unbind undoes
 * each hookup, clears the references, and may run only once.
 */
package com.bratanix.android.nakedfit.ui.activities.change_scanner_name;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class ChangeScannerNameActivity_ViewBinding implements Unbinder {
  private ChangeScannerNameActivity target;

  private View view7f0a01da;

  private TextWatcher view7f0a01daTextWatcher;

  private View view7f0a0088;

  public ChangeScannerNameActivity_ViewBinding(ChangeScannerNameActivity target) {
    // The single-argument form searches the window's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeScannerNameActivity_ViewBinding(final ChangeScannerNameActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message lists every member that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.name_et, "field 'mNameEt', method 'onAction', and method 'onTextFieldChanged'");
    target.mNameEt = Utils.castView(view, R.id.name_et, "field 'mNameEt'", EditText.class);
    view7f0a01da = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is passed on; the returned value becomes the listener's handled flag,
        // which onAction always sets to false.
        return target.onAction(p1);
      }
    });
    // The watcher is kept in a field so unbind can remove this exact instance.
    view7f0a01daTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextFieldChanged();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a01daTextWatcher);
    view = Utils.findRequiredView(source, R.id.clear, "method 'onClearClick'");
    view7f0a0088 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeScannerNameActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEt = null;

    ((TextView) view7f0a01da).setOnEditorActionListener(null);
    ((TextView) view7f0a01da).removeTextChangedListener(view7f0a01daTextWatcher);
    view7f0a01daTextWatcher = null;
    view7f0a01da = null;

    view7f0a0088.setOnClickListener(null);
    view7f0a0088 = null;
  }
}
