/*
 * Looks up four views of the reminder fragment's layout by id and stores each in a fragment field,
 * cast to its widget type; unbind later clears those fields so the fragment stops holding the
 * views.
 */
package com.bratanix.android.nakedfit.ui.activities.first_scan.fragments.prepare;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.bratanix.android.nakedfit.R;

public class FirstScanPrepareReminderFragment_ViewBinding implements Unbinder {
  private FirstScanPrepareReminderFragment target;

  public FirstScanPrepareReminderFragment_ViewBinding(FirstScanPrepareReminderFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another
    // class; the quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTitle'", TextView.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_animation, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.reminder_image_view, "field 'mImageView'", ImageView.class);
    target.mBulletsLinearLayout = Utils.findRequiredViewAsType(source, R.id.bullets_linear_layout, "field 'mBulletsLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FirstScanPrepareReminderFragment target = this.target;
    // A second unbind fails here, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLottieAnimationView = null;
    target.mImageView = null;
    target.mBulletsLinearLayout = null;
  }
}
