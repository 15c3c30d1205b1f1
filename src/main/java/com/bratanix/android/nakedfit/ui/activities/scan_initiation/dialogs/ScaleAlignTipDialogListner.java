/*
 * Declares no methods; the tip dialog implements it and stores one through setDialogListener.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.dialogs;

public interface ScaleAlignTipDialogListner {
}
