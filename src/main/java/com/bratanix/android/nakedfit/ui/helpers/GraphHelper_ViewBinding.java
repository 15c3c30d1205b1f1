/*
 * Connects a GraphHelper to the views under a given root view. The constructor looks up each
 * required view by resource id, casts it to the field's type and stores it on the target. It
 * attaches debouncing click listeners that forward taps to the target's handler methods, and it
 * loads two colors and a drawable from the root view's context. Each clickable view is also kept
 * in a field of this object, so unbind can detach its listener. unbind clears the target's view
 * fields and those listeners; a second call throws.
 */
package com.bratanix.android.nakedfit.ui.helpers;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.bratanix.android.nakedfit.R;

public class GraphHelper_ViewBinding implements Unbinder {
  /**
   * The bound helper. unbind sets it to null, and that null is how a repeated unbind is detected.
   */
  private GraphHelper target;

  /**
   * Holds the first-section view so unbind can remove its listener. The other View fields below do
   * the same for the other clickable views.
   */
  private View view2131362125;

  private View view2131362129;

  private View view2131362130;

  private View view2131362123;

  private View view2131362122;

  private View view2131362131;

  private View view2131362132;

  public GraphHelper_ViewBinding(final GraphHelper target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not under source or the view is not the requested
    // class. The quoted text names the field in that error.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.layoutGraph_chart, "field 'mLineChart'", LineChart.class);
    // A clickable view is fetched once as a plain View and then cast. The same instance is stored
    // on the target and given the listener. The description names both the field and the handler
    // for the failure message.
    view = Utils.findRequiredView(source, R.id.graphLayout_firstSectionTv, "field 'mFirstSectionTextView' and method 'onFirstSectionClick'");
    target.mFirstSectionTextView = Utils.castView(view, R.id.graphLayout_firstSectionTv, "field 'mFirstSectionTextView'", TextView.class);
    view2131362125 = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstSectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.graphLayout_secondSectionTv, "field 'mSecondSectionTextView' and method 'onSecondSectionClick'");
    target.mSecondSectionTextView = Utils.castView(view, R.id.graphLayout_secondSectionTv, "field 'mSecondSectionTextView'", TextView.class);
    view2131362129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondSectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.graphLayout_thirdSectionTv, "field 'mThirdSectionTextView' and method 'onThirdSectionClick'");
    target.mThirdSectionTextView = Utils.castView(view, R.id.graphLayout_thirdSectionTv, "field 'mThirdSectionTextView'", TextView.class);
    view2131362130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThirdSectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.graphLayout_baseLineSectionTv, "field 'mBaselineSectionTextView' and method 'onBaselineSectionClick'");
    target.mBaselineSectionTextView = Utils.castView(view, R.id.graphLayout_baseLineSectionTv, "field 'mBaselineSectionTextView'", TextView.class);
    view2131362123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBaselineSectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.graphLayout_allSectionTv, "field 'mAllSectionTextView' and method 'onAllSectionClick'");
    target.mAllSectionTextView = Utils.castView(view, R.id.graphLayout_allSectionTv, "field 'mAllSectionTextView'", TextView.class);
    view2131362122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllSectionClick();
      }
    });
    // The date, selection, section label and container views are stored as fields only; they get
    // no listeners here.
    target.mFirstDateTextView = Utils.findRequiredViewAsType(source, R.id.graphLayout_firstDateTv, "field 'mFirstDateTextView'", TextView.class);
    target.mSecondDateTextView = Utils.findRequiredViewAsType(source, R.id.graphLayout_secondDateTv, "field 'mSecondDateTextView'", TextView.class);
    target.mGraphContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.graphLayout_graphContainerLl, "field 'mGraphContainerLinearLayout'", LinearLayout.class);
    target.mLockContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.graphLayout_lockContainerLl, "field 'mLockContainerLinearLayout'", LinearLayout.class);
    target.mEmptyDescription = Utils.findRequiredViewAsType(source, R.id.graph_layout_empty_description, "field 'mEmptyDescription'", TextView.class);
    target.mSelectedValueTextView = Utils.findRequiredViewAsType(source, R.id.graph_layout_value_selected_tv, "field 'mSelectedValueTextView'", TextView.class);
    target.mSelectedDateTextView = Utils.findRequiredViewAsType(source, R.id.graph_layout_date_selected_tv, "field 'mSelectedDateTextView'", TextView.class);
    target.mSectionLeftTextView = Utils.findRequiredViewAsType(source, R.id.graph_layout_section_left_tv, "field 'mSectionLeftTextView'", TextView.class);
    target.mSectionRightTextView = Utils.findRequiredViewAsType(source, R.id.graph_layout_section_right_tv, "field 'mSectionRightTextView'", TextView.class);
    target.mSectionsContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.graph_layout_section_container, "field 'mSectionsContainerLinearLayout'", LinearLayout.class);
    // The underline views are stored as plain View with no cast, because findRequiredView already
    // returns View.
    target.mUnderlineLeftView = Utils.findRequiredView(source, R.id.graph_layout_underline_left_view, "field 'mUnderlineLeftView'");
    target.mUnderlineRightView = Utils.findRequiredView(source, R.id.graph_layout_underline_right_view, "field 'mUnderlineRightView'");
    // The left and right section containers are not stored on the target. Only their listeners are
    // set, and the view is kept here purely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.graph_layout_container_left_ll, "method 'onSectionLeftSelected'");
    view2131362131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSectionLeftSelected();
      }
    });
    view = Utils.findRequiredView(source, R.id.graph_layout_container_right_ll, "method 'onSectionRightSelected'");
    view2131362132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSectionRightSelected();
      }
    });
    // The colors and drawable are resolved once from the root view's context. unbind does not
    // clear them, so they stay on the target after unbinding.
    Context context = source.getContext();
    // ContextCompat.getColor returns the resolved ARGB int, not the resource id.
    target.mBlackNakedColor = ContextCompat.getColor(context, R.color.black_graph);
    target.mLightBlueColor = ContextCompat.getColor(context, R.color.blue_link);
    target.mGraphBaselineIcon = ContextCompat.getDrawable(context, R.drawable.ic_graph_baseline);
  }

  @Override
  public void unbind() {
    GraphHelper target = this.target;
    // Makes a second unbind fail loudly instead of dereferencing already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChart = null;
    target.mFirstSectionTextView = null;
    target.mSecondSectionTextView = null;
    target.mThirdSectionTextView = null;
    target.mBaselineSectionTextView = null;
    target.mAllSectionTextView = null;
    target.mFirstDateTextView = null;
    target.mSecondDateTextView = null;
    target.mGraphContainerLinearLayout = null;
    target.mLockContainerLinearLayout = null;
    target.mEmptyDescription = null;
    target.mSelectedValueTextView = null;
    target.mSelectedDateTextView = null;
    target.mSectionLeftTextView = null;
    target.mSectionRightTextView = null;
    target.mSectionsContainerLinearLayout = null;
    target.mUnderlineLeftView = null;
    target.mUnderlineRightView = null;

    // Each held view gets a null listener, so it no longer references the target through the
    // anonymous listener.
    view2131362125.setOnClickListener(null);
    view2131362125 = null;
    view2131362129.setOnClickListener(null);
    view2131362129 = null;
    view2131362130.setOnClickListener(null);
    view2131362130 = null;
    view2131362123.setOnClickListener(null);
    view2131362123 = null;
    view2131362122.setOnClickListener(null);
    view2131362122 = null;
    view2131362131.setOnClickListener(null);
    view2131362131 = null;
    view2131362132.setOnClickListener(null);
    view2131362132 = null;
  }
}
