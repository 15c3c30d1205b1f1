/*
 * Looks up the subtitle TextView in the inflated layout, stores it in the fragment's mSubtitleTv,
 * and clears that field on unbind.
 */
package com.bratanix.android.nakedfit.ui.activities.creat_account_post.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class PostCreateAccount2Fragment_ViewBinding implements Unbinder {
  private PostCreateAccount2Fragment target;

  public PostCreateAccount2Fragment_ViewBinding(PostCreateAccount2Fragment target, View source) {
    this.target = target;

    target.mSubtitleTv = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'mSubtitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PostCreateAccount2Fragment target = this.target;
    // target is nulled before the field is cleared, so a second unbind finds null here and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubtitleTv = null;
  }
}
