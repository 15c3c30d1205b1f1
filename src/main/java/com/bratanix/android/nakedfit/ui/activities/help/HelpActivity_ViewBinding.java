/*
 * Wires the six help-menu rows to their HelpActivity click handlers: the constructor finds each
 * row by id, keeps it in its own field and sets a debouncing listener that calls the matching
 * method. unbind reverses this by removing every listener and dropping the view references, and it
 * can run only once per binding.
 */
package com.bratanix.android.nakedfit.ui.activities.help;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  /**
   * Each view field holds one bound row so unbind can reach it; which row a field holds is fixed
   * only by the assignments in the constructor.
   */
  private View view2131362159;

  private View view2131362155;

  private View view2131362156;

  private View view2131362157;

  private View view2131362158;

  private View view2131362154;

  public HelpActivity_ViewBinding(HelpActivity target) {
    // Binds against the activity's decor view, so the rows are searched in the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the handler in that
    // error; the one local view is reused for each row.
    view = Utils.findRequiredView(source, R.id.helpActivity_usingNakedContainerLl, "method 'onUsingNakedClick'");
    view2131362159 = view;
    // DebouncingOnClickListener drops clicks that follow another too closely, so a fast double tap
    // opens one web page rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUsingNakedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.helpActivity_errorsContainerLl, "method 'onErrorsClick'");
    view2131362155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onErrorsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.helpActivity_nakedAppContainerLl, "method 'onNakedAppClick'");
    view2131362156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNakedAppClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.helpActivity_nakedWorksContainerLl, "method 'onNakedWorksClick'");
    view2131362157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNakedWorksClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.helpActivity_privacyContainerLl, "method 'onPrivacyClick'");
    view2131362158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPrivacyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.helpActivity_allHelpContainerLl, "method 'onAllHelpArticlesClick'");
    view2131362154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAllHelpArticlesClick();
      }
    });
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // A second unbind fails here because the first nulls target; the activity's own fields are
    // left alone, since this class sets none.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131362159.setOnClickListener(null);
    view2131362159 = null;
    view2131362155.setOnClickListener(null);
    view2131362155 = null;
    view2131362156.setOnClickListener(null);
    view2131362156 = null;
    view2131362157.setOnClickListener(null);
    view2131362157 = null;
    view2131362158.setOnClickListener(null);
    view2131362158 = null;
    view2131362154.setOnClickListener(null);
    view2131362154 = null;
  }
}
