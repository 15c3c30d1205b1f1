/*
 * Records an activity's simple class name, a creation time string and a count of touches on its
 * content view, and renders them as one line of text.
 */
package com.prirelor.sdk.models;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.prirelor.sdk.utilities.Utils;

public class ActivityDescriptor {
  private String activityName;
  private String activityCreateAt;
  private int activityClickCount;

  public ActivityDescriptor(Activity activity) {
    // Uses the current time from Utils.getTimeString as the creation time.
    initDescriptor(activity, Utils.getTimeString());
  }

  public ActivityDescriptor(Activity activity, String createdAt) {
    initDescriptor(activity, createdAt);
  }

  private void initDescriptor(Activity activity, String createdAt) {
    activityName = activity.getClass().getSimpleName();
    activityCreateAt = createdAt;
    activityClickCount = 0;
    configureOnClickListener(activity);
  }

  /**
   * Requires the content view to have a first child that is a ViewGroup, so the activity's layout
   * must be set before the descriptor is built. The listener replaces any touch listener already
   * on that view.
   */
  private void configureOnClickListener(Activity activity) {
    ViewGroup mainContainer = (ViewGroup) activity.findViewById(android.R.id.content);
    ViewGroup mainContentContainer = (ViewGroup) mainContainer.getChildAt(0);
    mainContentContainer.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        userDidClick();
        // Returning false leaves the touch unconsumed, so the view still handles it; every touch
        // event delivered to the listener adds one to the count.
        return false;
      }
    });
  }

  public void userDidClick() {
    activityClickCount++;
  }

  @Override
  public String toString() {
    // For example, a MainActivity touched twice gives "MainActivity:{ started at: <time>, clicks:
    // 2 }".
    return activityName + ":" + "{ started at: " + activityCreateAt + ", clicks: " + activityClickCount + " }";
  }
}
