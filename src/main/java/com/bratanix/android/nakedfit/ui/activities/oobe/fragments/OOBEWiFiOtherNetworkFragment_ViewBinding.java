/*
 * Connects the other-network fragment's four view fields and five handlers to the inflated layout.
 * Both text fields get a touch listener that calls onTouchNamingEditText, and the password field
 * also gets an editor-action listener that calls onNextAction. The back view, join view and
 * security row get debounced click listeners. Each listened-to view is stored so unbind can detach
 * its listeners, and unbind also nulls the fragment's view fields and can run only once.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratanix.android.nakedfit.R;

public class OOBEWiFiOtherNetworkFragment_ViewBinding implements Unbinder {
  private OOBEWiFiOtherNetworkFragment target;

  private View view7f0905a3;

  private View view7f0905a5;

  private View view7f0902a1;

  private View view7f0902a2;

  private View view7f0905a7;

  public OOBEWiFiOtherNetworkFragment_ViewBinding(final OOBEWiFiOtherNetworkFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the tree, and
    // castView checks the view's type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.fragment_wifi_oobe_nameEt, "field 'mNetworkNameEditText' and method 'onTouchNamingEditText'");
    target.mNetworkNameEditText = Utils.castView(view, R.id.fragment_wifi_oobe_nameEt, "field 'mNetworkNameEditText'", EditText.class);
    view7f0905a3 = view;
    // Touch and editor-action listeners are plain, not debounced, and they pass the handler's
    // return value back so the handler decides whether the event is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchNamingEditText(p0, p1);
      }
    });
    // This one view carries three bindings, so unbind must clear both its editor-action listener
    // and its touch listener.
    view = Utils.findRequiredView(source, R.id.fragment_wifi_oobe_passwordEt, "field 'mPasswordEditText', method 'onNextAction', and method 'onTouchNamingEditText'");
    target.mPasswordEditText = Utils.castView(view, R.id.fragment_wifi_oobe_passwordEt, "field 'mPasswordEditText'", EditText.class);
    view7f0905a5 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onNextAction(p0, p1, p2);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouchNamingEditText(p0, p1);
      }
    });
    target.mSecurityNameTextView = Utils.findRequiredViewAsType(source, R.id.fragment_wifi_oobe_securityNameTv, "field 'mSecurityNameTextView'", TextView.class);
    target.mPasswordContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.fragment_wifi_oobe_passwordContainerLl, "field 'mPasswordContainerLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.other_network_back, "method 'onBackClick'");
    view7f0902a1 = view;
    // DebouncingOnClickListener collapses rapid repeat clicks, so a quick double tap on back, join
    // or the security row reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.other_network_joinTv, "method 'onJoinOtherNetwork'");
    view7f0902a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJoinOtherNetwork();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_wifi_oobe_securityRl, "method 'onSetSecurityClick'");
    view7f0905a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetSecurityClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because this.target is nulled before the fragment's fields are cleared
    // through it.
    OOBEWiFiOtherNetworkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNetworkNameEditText = null;
    target.mPasswordEditText = null;
    target.mSecurityNameTextView = null;
    target.mPasswordContainerLinearLayout = null;

    // Each listener captures the constructor's target, so every one is removed to stop the views
    // from referencing the fragment after unbind.
    view7f0905a3.setOnTouchListener(null);
    view7f0905a3 = null;
    ((TextView) view7f0905a5).setOnEditorActionListener(null);
    view7f0905a5.setOnTouchListener(null);
    view7f0905a5 = null;
    view7f0902a1.setOnClickListener(null);
    view7f0902a1 = null;
    view7f0902a2.setOnClickListener(null);
    view7f0902a2 = null;
    view7f0905a7.setOnClickListener(null);
    view7f0905a7 = null;
  }
}
