/*
 * Binds the body-model activity's layout views to its fields and wires their click and touch
 * events to the activity's handler methods; unbind undoes all of it. The constructor looks up each
 * id under the source view. The three bottom nav items and the scan nav are required and abort
 * binding if absent. Every other id is optional, so a layout that lacks them still binds and
 * leaves those fields null. Each view given a listener is also kept in its own field so unbind can
 * detach the listener after the activity's fields are cleared. Unbind may run only once per
 * binding.
 */
package com.bratanix.android.nakedfit.ui.activities.body_model;

import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.components.SnappingRecyclerView;
import com.bratanix.android.nakedfit.ui.components.ZoomPanImageView;

public class BodyModelActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings were already cleared.
   */
  private BodyModelActivity target;

  /**
   * Views holding a listener are remembered here only so unbind can remove that listener. The
   * fields for optional views stay null when their id is absent.
   */
  private View view914;

  private View view915;

  private View view916;

  private View view925;

  private View view926;

  private View view917;

  private View view923;

  private View view924;

  private View view928;

  private View view929;

  private View view930;

  private View view935;

  private View view918;

  private View view919;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public BodyModelActivity_ViewBinding(BodyModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BodyModelActivity_ViewBinding(final BodyModelActivity target, View source) {
    this.target = target;

    View view;
    // A required view: findRequiredView throws IllegalStateException, naming this field and
    // method, if the id is missing. The layout must therefore contain body_model_nav.
    view = Utils.findRequiredView(source, R.id.body_model_nav, "field 'mBodyModelNav' and method 'onBodyModelNavClick'");
    target.mBodyModelNav = Utils.castView(view, R.id.body_model_nav, "field 'mBodyModelNav'", LinearLayout.class);
    view914 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap invokes the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBodyModelNavClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_nav, "field 'mMoreNav' and method 'onMoreClick'");
    target.mMoreNav = Utils.castView(view, R.id.more_nav, "field 'mMoreNav'", LinearLayout.class);
    view915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.compare_nav, "field 'mCompareNav' and method 'onCompareNavClick'");
    target.mCompareNav = Utils.castView(view, R.id.compare_nav, "field 'mCompareNav'", LinearLayout.class);
    view916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCompareNavClick();
      }
    });
    // Optional views: a missing id leaves the field null, so activity code must null-check these
    // before use.
    target.mMainContainer = Utils.findOptionalViewAsType(source, R.id.main_container, "field 'mMainContainer'", RelativeLayout.class);
    target.mAvatarIvContainer = Utils.findOptionalViewAsType(source, R.id.avatar_iv_container, "field 'mAvatarIvContainer'", RelativeLayout.class);
    target.mAvatarIv = Utils.findOptionalViewAsType(source, R.id.avatar_iv, "field 'mAvatarIv'", ZoomPanImageView.class);
    target.mTabs = Utils.findOptionalViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mDatePicker = Utils.findOptionalViewAsType(source, R.id.date_picker, "field 'mDatePicker'", LinearLayout.class);
    target.mDatePickerLabel = Utils.findOptionalViewAsType(source, R.id.date_picker_label, "field 'mDatePickerLabel'", TextView.class);
    target.mTagOptionTitle = Utils.findOptionalViewAsType(source, R.id.tag_option_title, "field 'mTagOptionTitle'", TextView.class);
    // Plain findViewById followed by castView: a missing view stays null through the cast, and the
    // listener is attached only when the view exists.
    view = source.findViewById(R.id.tag_option);
    target.mTagOption = Utils.castView(view, R.id.tag_option, "field 'mTagOption'", ImageView.class);
    if (view != null) {
      view925 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onTagOptionClick();
        }
      });
    }
    view = source.findViewById(R.id.more_options);
    target.mMoreOptions = Utils.castView(view, R.id.more_options, "field 'mMoreOptions'", ImageView.class);
    if (view != null) {
      view926 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onMoreOptionsClick();
        }
      });
    }
    target.mTagOptionTitleOverlay = Utils.findOptionalViewAsType(source, R.id.tag_option_title_overlay, "field 'mTagOptionTitleOverlay'", TextView.class);
    target.mTagOptionOverlay = Utils.findOptionalViewAsType(source, R.id.tag_option_overlay, "field 'mTagOptionOverlay'", ImageView.class);
    target.mMoreOptionsOverlay = Utils.findOptionalViewAsType(source, R.id.more_options_overlay, "field 'mMoreOptionsOverlay'", ImageView.class);
    target.mMoreOptionsDialogContent = Utils.findOptionalViewAsType(source, R.id.more_options_dialog_content, "field 'mMoreOptionsDialogContent'", LinearLayout.class);
    target.mTagOptions = Utils.findOptionalViewAsType(source, R.id.tag_options_dialog, "field 'mTagOptions'", RecyclerView.class);
    target.mSideLeftCards = Utils.findOptionalViewAsType(source, R.id.side_left_cards, "field 'mSideLeftCards'", RecyclerView.class);
    target.mBottomCards = Utils.findOptionalViewAsType(source, R.id.bottom_cards, "field 'mBottomCards'", SnappingRecyclerView.class);
    target.mScanIcon = Utils.findOptionalViewAsType(source, R.id.scan_icon, "field 'mScanIcon'", ImageView.class);
    target.mScanTv = Utils.findOptionalViewAsType(source, R.id.scan_tv, "field 'mScanTv'", TextView.class);
    // The field takes the raw View with no cast, so any view type under this id is accepted.
    view = source.findViewById(R.id.overlay);
    target.mOverlay = view;
    if (view != null) {
      view917 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onOverlayClick();
        }
      });
    }
    view = source.findViewById(R.id.overlay_expanded_cards);
    target.mOverlayExpandedCards = view;
    if (view != null) {
      view923 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onOverlayExpandedCardsClick();
        }
      });
    }
    target.mSnackbarContainer = Utils.findOptionalViewAsType(source, R.id.snackbar_container, "field 'mSnackbarContainer'", CoordinatorLayout.class);
    target.mStatsRecycler = Utils.findOptionalViewAsType(source, R.id.stats_recycler, "field 'mStatsRecycler'", RecyclerView.class);
    target.mDatePickerLabelBefore = Utils.findOptionalViewAsType(source, R.id.date_picker_label_before, "field 'mDatePickerLabelBefore'", TextView.class);
    target.mDatePickerLabelAfter = Utils.findOptionalViewAsType(source, R.id.date_picker_label_after, "field 'mDatePickerLabelAfter'", TextView.class);
    // Assigned straight from findViewById, without the type check that castView gives the other
    // fields.
    target.mContainerRendererCompare = source.findViewById(R.id.model_view);
    // Bound only for its click handler; no activity field receives this view.
    view = source.findViewById(R.id.date_picker_content);
    if (view != null) {
      view924 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onDatePickerClick();
        }
      });
    }
    view = source.findViewById(R.id.date_picker_content_before);
    if (view != null) {
      view928 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onDatePickerBeforeClick();
        }
      });
    }
    view = source.findViewById(R.id.date_picker_content_after);
    if (view != null) {
      view929 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onDatePickerAfterClick();
        }
      });
    }
    view = source.findViewById(R.id.set_as_baseline);
    if (view != null) {
      view930 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onSetAsBaselineClick();
        }
      });
    }
    view = source.findViewById(R.id.export_scan);
    if (view != null) {
      view935 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onExportScanClick();
        }
      });
    }
    view = source.findViewById(R.id.delete_scan);
    if (view != null) {
      view918 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onDeleteScanClick();
        }
      });
    }
    // Required and wired to a touch listener rather than a click listener, so onScanTouch sees
    // every MotionEvent. Its boolean return tells Android whether the event was consumed.
    view = Utils.findRequiredView(source, R.id.scan_nav, "method 'onScanTouch'");
    view919 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onScanTouch(v, event);
      }
    });

    // Resources come from the source view's context, and the format string is read once at bind
    // time. A later configuration change therefore does not update mDatePickerFormat through this
    // binding.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mDatePickerFormat = res.getString(R.string.compare_date_picker_format);
  }

  @Override
  public void unbind() {
    BodyModelActivity target = this.target;
    // Calling unbind a second time throws. Clearing target first marks this binding as spent
    // before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so handlers or other code running after unbind must not rely on
    // these fields.
    target.mBodyModelNav = null;
    target.mMoreNav = null;
    target.mCompareNav = null;
    target.mMainContainer = null;
    target.mAvatarIvContainer = null;
    target.mAvatarIv = null;
    target.mTabs = null;
    target.mDatePicker = null;
    target.mDatePickerLabel = null;
    target.mTagOptionTitle = null;
    target.mTagOption = null;
    target.mMoreOptions = null;
    target.mTagOptionTitleOverlay = null;
    target.mTagOptionOverlay = null;
    target.mMoreOptionsOverlay = null;
    target.mMoreOptionsDialogContent = null;
    target.mTagOptions = null;
    target.mSideLeftCards = null;
    target.mBottomCards = null;
    target.mScanIcon = null;
    target.mScanTv = null;
    target.mOverlay = null;
    target.mOverlayExpandedCards = null;
    target.mSnackbarContainer = null;
    target.mStatsRecycler = null;
    target.mDatePickerLabelBefore = null;
    target.mDatePickerLabelAfter = null;
    target.mContainerRendererCompare = null;

    // The three nav views are detached without a null check because the constructor either set
    // them or threw.
    view914.setOnClickListener(null);
    view914 = null;
    view915.setOnClickListener(null);
    view915 = null;
    view916.setOnClickListener(null);
    view916 = null;
    // Optional views are detached only if the constructor found them.
    if (view925 != null) {
      view925.setOnClickListener(null);
      view925 = null;
    }
    if (view926 != null) {
      view926.setOnClickListener(null);
      view926 = null;
    }
    if (view917 != null) {
      view917.setOnClickListener(null);
      view917 = null;
    }
    if (view923 != null) {
      view923.setOnClickListener(null);
      view923 = null;
    }
    if (view924 != null) {
      view924.setOnClickListener(null);
      view924 = null;
    }
    if (view928 != null) {
      view928.setOnClickListener(null);
      view928 = null;
    }
    if (view929 != null) {
      view929.setOnClickListener(null);
      view929 = null;
    }
    if (view930 != null) {
      view930.setOnClickListener(null);
      view930 = null;
    }
    if (view935 != null) {
      view935.setOnClickListener(null);
      view935 = null;
    }
    if (view918 != null) {
      view918.setOnClickListener(null);
      view918 = null;
    }
    // The scan nav is required, so its touch listener is removed unconditionally.
    view919.setOnTouchListener(null);
    view919 = null;
  }
}
