/*
 * Wires an AddTagDialog's annotated fields and handlers to the views under a given root. The
 * constructor looks up each required view by id, casts it and stores it in the dialog's field,
 * then attaches a text watcher and click listeners that forward to the dialog's methods. It keeps
 * each view that received a listener so that unbind can detach it again. unbind nulls the dialog's
 * fields, removes the listeners and can run only once.
 */
package com.bratanix.android.nakedfit.ui.activities.body_model.dialogs;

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

public class AddTagDialog_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs, and doubles as the flag that rejects a second unbind.
   */
  private AddTagDialog target;

  /**
   * Views kept only so unbind can remove the listeners attached to them.
   */
  private View noteEtView;
  private TextWatcher noteEtTextWatcher;
  private View addNoteTvView;
  private View skipTvView;
  private View closeTvView;
  private View removeTvView;
  private View editNoteTvView;

  public AddTagDialog_ViewBinding(AddTagDialog target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming this description if the root has no view with this id.
    view = Utils.findRequiredView(source, R.id.dialogAddTag_noteEt, "field 'mNoteEt' and method 'onChangeEditText'");
    target.mNoteEt = Utils.castView(view, R.id.dialogAddTag_noteEt, "field 'mNoteEt'", EditText.class);
    noteEtView = view;
    // Only onTextChanged is forwarded; its four arguments pass through in order to
    // onChangeEditText.
    noteEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onChangeEditText(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(noteEtTextWatcher);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.dialog_add_tag_editTv, "field 'mNameTv'", TextView.class);
    target.mNoteTv = Utils.findRequiredViewAsType(source, R.id.dialog_add_tag_noteTv, "field 'mNoteTv'", TextView.class);
    target.mAddNoteLinearLayout = Utils.findRequiredViewAsType(source, R.id.dialogAddTag_addNoteContainer, "field 'mAddNoteLinearLayout'", LinearLayout.class);
    target.mEditNoteLinearLayout = Utils.findRequiredViewAsType(source, R.id.dialogAddTag_editNoteContainer, "field 'mEditNoteLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialogAddTag_addNoteTv, "field 'mAddNoteTextView' and method 'onAddClick'");
    target.mAddNoteTextView = Utils.castView(view, R.id.dialogAddTag_addNoteTv, "field 'mAddNoteTextView'", TextView.class);
    addNoteTvView = view;
    // The debouncing listener ignores a repeat click that comes before it re-enables itself on the
    // main thread, so a fast double tap calls onAddClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.dialogAddTag_titleTv, "field 'mTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialogAddTag_skipTv, "field 'mSkipTextView' and method 'onSkipClick'");
    target.mSkipTextView = Utils.castView(view, R.id.dialogAddTag_skipTv, "field 'mSkipTextView'", TextView.class);
    skipTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
    // The close, remove and edit views have no field in the dialog; only their click handlers are
    // bound, so only the view is kept here.
    view = Utils.findRequiredView(source, R.id.dialogAddTag_closeTv, "method 'onCloseClick'");
    closeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogAddTag_removeTv, "method 'onRemoveClick'");
    removeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogAddTag_editNoteTv, "method 'onEditClick'");
    editNoteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddTagDialog target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the dialog from holding views after they are torn down.
    target.mNoteEt = null;
    target.mNameTv = null;
    target.mNoteTv = null;
    target.mAddNoteLinearLayout = null;
    target.mEditNoteLinearLayout = null;
    target.mAddNoteTextView = null;
    target.mTitleTextView = null;
    target.mSkipTextView = null;

    ((TextView) noteEtView).removeTextChangedListener(noteEtTextWatcher);
    noteEtTextWatcher = null;
    noteEtView = null;
    // Detaching each click listener removes the views' references to the dialog through the
    // forwarding listeners.
    addNoteTvView.setOnClickListener(null);
    addNoteTvView = null;
    skipTvView.setOnClickListener(null);
    skipTvView = null;
    closeTvView.setOnClickListener(null);
    closeTvView = null;
    removeTvView.setOnClickListener(null);
    removeTvView = null;
    editNoteTvView.setOnClickListener(null);
    editNoteTvView = null;
  }
}
