/*
 * Connects a DeleteScanDialog to its inflated layout. The constructor puts the description text
 * view into the target's field and sends the check-state changes of five reason check boxes to
 * target.onChooseReason. It also sends clicks on the cancel and delete buttons to onCancelClick
 * and onDeleteClick. The found views are kept in fields so that unbind can detach every listener
 * and drop the references. unbind can run only once, because a second call finds target null and
 * throws.
 */
package com.bratanix.android.nakedfit.ui.dialog;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class DeleteScanDialog_ViewBinding implements Unbinder {
  private DeleteScanDialog target;

  private View someoneElseCheckBox;

  private View poorCheckBox;

  private View improperCheckBox;

  private View incorrectCheckBox;

  private View otherCheckBox;

  private View nevermindButton;

  private View deleteButton;

  /**
   * Each lookup goes through Utils.findRequiredView, which fails when the id is absent from
   * source, so the layout must contain all seven ids. The string argument names the member that
   * the error message reports.
   */
  public DeleteScanDialog_ViewBinding(DeleteScanDialog target, View source) {
    this.target = target;

    View view;
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.dialog_delete_scan_descriptionTv, "field 'mDescriptionTextView'", TextView.class);
    // All five check boxes share one callback. onChooseReason receives the CompoundButton itself
    // and its new checked state, so the target tells the reasons apart by which button is passed.
    view = Utils.findRequiredView(source, R.id.dialog_delete_scan_someone_else, "method 'onChooseReason'");
    someoneElseCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onChooseReason(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_delete_scan_poor, "method 'onChooseReason'");
    poorCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onChooseReason(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_delete_scan_improper, "method 'onChooseReason'");
    improperCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onChooseReason(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_delete_scan_incorrect, "method 'onChooseReason'");
    incorrectCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onChooseReason(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_delete_scan_other, "method 'onChooseReason'");
    otherCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onChooseReason(p0, p1);
      }
    });
    // DebouncingOnClickListener guards against rapid repeated clicks, so a quick double tap on
    // cancel or delete does not call the target twice.
    view = Utils.findRequiredView(source, R.id.dialog_delete_scan_nevermindBtn, "method 'onCancelClick'");
    nevermindButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_delete_scan_deleteBtn, "method 'onDeleteClick'");
    deleteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeleteScanDialog target = this.target;
    // A null target marks the bindings as already cleared. It is read into a local and nulled
    // before the cleanup, so a second unbind throws instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The anonymous listeners capture target, so removing them from the views below is what stops
    // those views from keeping the dialog reachable.
    target.mDescriptionTextView = null;

    ((CompoundButton) someoneElseCheckBox).setOnCheckedChangeListener(null);
    someoneElseCheckBox = null;
    ((CompoundButton) poorCheckBox).setOnCheckedChangeListener(null);
    poorCheckBox = null;
    ((CompoundButton) improperCheckBox).setOnCheckedChangeListener(null);
    improperCheckBox = null;
    ((CompoundButton) incorrectCheckBox).setOnCheckedChangeListener(null);
    incorrectCheckBox = null;
    ((CompoundButton) otherCheckBox).setOnCheckedChangeListener(null);
    otherCheckBox = null;
    nevermindButton.setOnClickListener(null);
    nevermindButton = null;
    deleteButton.setOnClickListener(null);
    deleteButton = null;
  }
}
