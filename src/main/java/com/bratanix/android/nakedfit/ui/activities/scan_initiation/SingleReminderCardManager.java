/*
 * Shows a larger, detailed copy of a reminder card on top of the screen and later takes it away
 * again. The constructor stores the original card, its RelativeLayout parent, a dimming overlay
 * and a Type. expand() inflates a copy, places it exactly over the original, fills in a title, an
 * image or Lottie animations, and bullet rows for the Type, then grows it to the big card height,
 * either animated or at once. collapse() reverses this in the same mode expand() used, then
 * removes the copy. expand() must run before collapse(), because collapse() works on the copy and
 * the mode that expand() stores.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.Reminder;
import com.bratanix.android.nakedfit.domain.model.ReminderBullet;
import com.bratanix.android.nakedfit.ui.animation.SingleReminderCardResizeAnimation;
import com.bratanix.android.nakedfit.ui.util.AnimationUtils;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SingleReminderCardManager {

  /**
   * Chooses the title, image and bullet texts that setDataToExpandedCard shows; its switch has a
   * case for each of the eighteen constants, so none leaves the card empty.
   */
  public enum Type{
    INTERNAL_ERROR,
    SCALE_ALIGN,
    POSE,
    ERROR_SCALE_CONNECTED,
    ERROR_SCALE_CONNECTIVITY,
    ERROR_BATTERY_LOW,
    ERROR_USER_STEPPED_OFF,
    ERROR_NO_CLOUD_CONNECTIVITY,
    ERROR_SCALE_NOT_DETECTED,
    ERROR_PROCESSOR_BUSY,
    ERROR_USER_MOVEMENT,
    ERROR_NO_SCANNER_WIFI,
    ERROR_BLE_CONNECTION_LOST,
    ERROR_SCAN_INTERRUPTED,
    ERROR_CONNECTION_FAILED,
    ERROR_DEVICE_INTERNET,
    ERROR_LIGHTING,
    ERROR_CAMERA
  }

  private Context mContext;
  private RelativeLayout mMainContainer;
  /**
   * The original card: it stays in the layout and is only hidden or shown, while all resizing
   * happens on the copy in mExpandedCard.
   */
  private LinearLayout mCard;
  private View mOverlay;
  private Type mType;

  /**
   * The copy that copyCard inflates and adds to mMainContainer; expand animates it and collapse
   * removes it.
   */
  private LinearLayout mExpandedCard;
  private LinearLayout mExpandedCardContent;
  /**
   * The original card's height, read when the copy is made; it is the start height of expand and
   * the end height of collapse.
   */
  private int mExpandedCardOrgHeight;
  /**
   * Holds the mode of the last expand, so collapse uses the same mode and never animates a card
   * that was expanded without animation.
   */
  private boolean mAnimate;

  public SingleReminderCardManager(Context context, RelativeLayout mainContainer, LinearLayout card,
      View overlay, Type type){
    mContext = context;
    mMainContainer = mainContainer;
    mCard = card;
    mOverlay = overlay;
    mType = type;
  }


  /**
   * The copy must exist before data is bound to it, so copyCard runs first; the mode is saved for
   * collapse.
   */
  public void expand(boolean animate){
    copyCard();
    setDataToExpandedCard();
    mAnimate = animate;
    if(animate){
      // The set is created with shared interpolation and holds only the resize animation.
      AnimationSet animation = new AnimationSet(true);
      // The card grows upward with its bottom edge fixed: the end Y is the current Y minus the
      // height gained. Example: original height 200 px, big height 500 px and Y 1000 give an end Y
      // of 700, so the bottom stays at 1200.
      SingleReminderCardResizeAnimation resize = new SingleReminderCardResizeAnimation(mOverlay, mExpandedCard, mExpandedCardOrgHeight,
          (int)mContext.getResources().getDimension(R.dimen.reminder_card_big_height), mExpandedCard.getY(), mExpandedCard.getY() - ((int)mContext.getResources().getDimension(R.dimen.reminder_card_big_height) - mExpandedCardOrgHeight), SingleReminderCardResizeAnimation.AnimationType.EXPAND);
      resize.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
          mOverlay.setVisibility(View.VISIBLE);
          // INVISIBLE rather than GONE keeps the original card's space in the layout, so nothing
          // under the copy shifts while it covers the card.
          mCard.setVisibility(View.INVISIBLE);
          // The content is hidden while the card resizes and shown again only when the resize
          // ends.
          mExpandedCardContent.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          mExpandedCardContent.setVisibility(View.VISIBLE);
          // The content is made visible first and then faded in over 300 ms with no end callback.
          AnimationUtils.fadeInView(mExpandedCardContent, 300, null);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
      });
      resize.setDuration(300);
      animation.addAnimation(resize);
      mExpandedCard.startAnimation(animation);
    }
    else{
      // Without animation the copy is set to its final height and position in one step, using the
      // same upward shift as the animated path.
      ViewGroup.LayoutParams layoutParams = mExpandedCard.getLayoutParams();
      layoutParams.height = (int)mContext.getResources().getDimension(R.dimen.reminder_card_big_height);
      mExpandedCard.setY(mExpandedCard.getY() - ((int)mContext.getResources().getDimension(R.dimen.reminder_card_big_height) - mExpandedCardOrgHeight));
      mExpandedCard.requestLayout();
      mOverlay.setVisibility(View.VISIBLE);
      // The animated path takes the overlay's alpha from the resize animation; here it is set
      // directly to 0.6.
      mOverlay.setAlpha(0.6f);
      mCard.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Must follow expand, which creates mExpandedCard and sets mAnimate; in both modes the original
   * card is shown again and the copy is removed at the end.
   */
  public void collapse(){
    if(mAnimate){
      AnimationSet animation = new AnimationSet(true);
      // Shrinks from the big height back to the original height and moves from the copy's current
      // Y to the original card's Y, so the copy ends exactly over the card it came from.
      SingleReminderCardResizeAnimation resize = new SingleReminderCardResizeAnimation(mOverlay, mExpandedCard,
          (int)mContext.getResources().getDimension(R.dimen.reminder_card_big_height),
          mExpandedCardOrgHeight,
          mExpandedCard.getY(),
          mCard.getY(),
          SingleReminderCardResizeAnimation.AnimationType.COLLAPSE);
      resize.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
          // Content is hidden so it is not squeezed while the card shrinks, and the original card
          // is shown at once beneath the shrinking copy.
          mExpandedCardContent.setVisibility(View.GONE);
          mCard.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          mOverlay.setVisibility(View.GONE);
          // The copy is removed only after the animation ends, so it stays visible for the whole
          // shrink.
          removeCopyCard();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
      });
      resize.setDuration(300);
      animation.addAnimation(resize);
      mExpandedCard.startAnimation(animation);
    }
    else{
      // Without animation the screen returns to its first state in one step: the overlay is
      // hidden, the original card is shown and the copy is removed.
      mOverlay.setVisibility(View.GONE);
      mCard.setVisibility(View.VISIBLE);
      removeCopyCard();
    }
  }

  /**
   * Builds the copy that expand grows. The original card must already be laid out, since its
   * width, height and position are read here and a view that has not had a layout pass reports a
   * size of 0.
   */
  private void copyCard(){
    // Inflating with no parent leaves the copy with no layout params of its own.
    mExpandedCard = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_help_card_expanded, null,
        false);
    mExpandedCardContent = mExpandedCard.findViewById(R.id.content);
    // The view is added before getLayoutParams is read: addView gives a child with no params the
    // container's default params, so the read below does not return null.
    mMainContainer.addView(mExpandedCard);
    mExpandedCardOrgHeight = mCard.getHeight();
    ViewGroup.LayoutParams layoutParams = mExpandedCard.getLayoutParams();
    // The copy is narrower than the original by the converted value of 32, and it is moved right
    // by the converted value of 16, so it sits inside the original's edges.
    layoutParams.width = mCard.getWidth() - UIUtils.convertDipToPixels(mContext, 32);
    layoutParams.height = mExpandedCardOrgHeight;
    mExpandedCard.requestLayout();
    mExpandedCard.setX(mCard.getX() + UIUtils.convertDipToPixels(mContext, 16));
    // The copy starts at the original card's top; expand moves it from here.
    mExpandedCard.setY(mCard.getY());
  }

  /**
   * Only detaches the copy from the container; the field keeps pointing at it until the next
   * expand inflates a new one.
   */
  private void removeCopyCard(){
    mMainContainer.removeView(mExpandedCard);
  }



  /**
   * Fills the freshly inflated copy from mType. The switch sets the title and the image or
   * animations, and collects bullet texts into a Reminder. The loop at the end turns each bullet
   * into a row. A null mType throws NullPointerException at the switch.
   */
  private void setDataToExpandedCard(){
    TextView title = mExpandedCard.findViewById(R.id.title);
    ImageView image = mExpandedCard.findViewById(R.id.image);
    LinearLayout bulletsContainer = mExpandedCard.findViewById(R.id.bullets);
    LottieAnimationView animationView = mExpandedCard.findViewById(R.id.animation_view);
    View textContainer = mExpandedCard.findViewById(R.id.text_container);
    LottieAnimationView textAnimationView = mExpandedCard.findViewById(R.id.text_animation_view);

    // Both Lottie views start hidden; only the POSE case shows them.
    animationView.setVisibility(View.GONE);
    textAnimationView.setVisibility(View.GONE);

    // Each case stores its own list with setBullets, so the loop below never depends on what a new
    // Reminder holds by default.
    Reminder reminder = new Reminder();
    List<ReminderBullet> bullets = new ArrayList<>();
    switch (mType){
      case INTERNAL_ERROR:
        title.setText(R.string.internal_error_card_title);
        image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_internal_error));
        bullets.add(new ReminderBullet(mContext.getString(R.string.internal_error_bullet_1)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.internal_error_bullet_2)));
        reminder.setBullets(bullets);
        break;
      case SCALE_ALIGN:
        title.setText(R.string.scale_align_card_title);
        image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_scale_alignment_large));
        bullets.add(new ReminderBullet(mContext.getString(R.string.reminder_scale_bullet_1)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.reminder_scale_bullet_2)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.reminder_scale_bullet_3)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.reminder_scale_bullet_4)));
        reminder.setBullets(bullets);
        break;
      // POSE swaps the static image and the text block for two Lottie animations, and gives them
      // an empty bullet list, so no bullet rows are added.
      case POSE:
        title.setText(R.string.phone_down_card_title);
        image.setVisibility(View.GONE);
        textContainer.setVisibility(View.GONE);
        animationView.setVisibility(View.VISIBLE);
        textAnimationView.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)animationView.getLayoutParams();
        // The height comes from an integer resource passed through the dip conversion, not from a
        // dimension resource.
        params.height = UIUtils.convertDipToPixels(mContext, mContext.getResources().getInteger(R.integer.pose_card_animation_height));
        animationView.setLayoutParams(params);
        // Both animations are loaded by the names read from string resources.
        animationView.setAnimation(mContext.getString(R.string.pose_animation_body));
        textAnimationView.setAnimation(mContext.getString(R.string.pose_animation_text));
        reminder.setBullets(bullets);
        break;
      case ERROR_SCALE_CONNECTED:
        title.setText(R.string.scale_connected_card_title);
        image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_battery_plugged_in));
        bullets.add(new ReminderBullet(mContext.getString(R.string.scale_connected_bullet_1)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.scale_connected_bullet_2)));
        reminder.setBullets(bullets);
        break;
      case ERROR_BATTERY_LOW:
        title.setText(R.string.battery_low_card_title);
        image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_scale_low_battery_large));
        bullets.add(new ReminderBullet(mContext.getString(R.string.battery_low_bullet_1)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.battery_low_bullet_2)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.battery_low_bullet_3)));
        reminder.setBullets(bullets);
        break;
      case ERROR_SCALE_CONNECTIVITY:
        title.setText(R.string.scale_connectivity_card_title);
        image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_scale_connectivity_issue_large));
        bullets.add(new ReminderBullet(mContext.getString(R.string.scale_connectivity_bullet_1)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.scale_connectivity_bullet_2)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.scale_connectivity_bullet_3)));
        reminder.setBullets(bullets);
        break;
      case ERROR_USER_STEPPED_OFF:
        title.setText(R.string.step_off_card_title);
        image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_scale_step_off_large));
        bullets.add(new ReminderBullet(mContext.getString(R.string.step_off_bullet_1)));
        reminder.setBullets(bullets);
        break;
      case ERROR_NO_CLOUD_CONNECTIVITY:
        title.setText(R.string.connectivity_card_title);
        image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_cloud_connectivity_large));
        bullets.add(new ReminderBullet(mContext.getString(R.string.connectivity_issues_bullet_1)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.connectivity_issues_bullet_2)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.connectivity_issues_bullet_3)));
        reminder.setBullets(bullets);
        break;
      case ERROR_SCALE_NOT_DETECTED:
        title.setText(R.string.scale_not_detected_card_title);
        image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_scale_missing_large));
        bullets.add(new ReminderBullet(mContext.getString(R.string.scale_not_detected_bullet_1)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.scale_not_detected_bullet_2)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.scale_not_detected_bullet_3)));
        reminder.setBullets(bullets);
        break;
      case ERROR_PROCESSOR_BUSY:
        title.setText(R.string.processor_busy_card_title);
        image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_processor_large));
        bullets.add(new ReminderBullet(mContext.getString(R.string.processor_busy_bullet_1)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.processor_busy_bullet_2)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.processor_busy_bullet_3)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.processor_busy_bullet_4)));
        reminder.setBullets(bullets);
        break;
      case ERROR_USER_MOVEMENT:
        title.setText(R.string.user_movement_card_title);
        image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_user_movement_large));
        bullets.add(new ReminderBullet(mContext.getString(R.string.user_movement_bullet_1)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.user_movement_bullet_2)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.user_movement_bullet_3)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.user_movement_bullet_4)));
        reminder.setBullets(bullets);
        break;
      case ERROR_NO_SCANNER_WIFI:
        title.setText(R.string.wifi_issue_card_title);
        image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_wifi_issues_large));
        bullets.add(new ReminderBullet(mContext.getString(R.string.wifi_issue_bullet_1)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.wifi_issue_bullet_2)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.wifi_issue_bullet_3)));
        reminder.setBullets(bullets);
        break;
      case ERROR_BLE_CONNECTION_LOST:
        title.setText(R.string.bluetooth_connection_lost_card_title);
        image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_bluetooth_disconnected_large));
        bullets.add(new ReminderBullet(mContext.getString(R.string.bluetooth_connection_lost_bullet_1)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.bluetooth_connection_lost_bullet_2)));
        reminder.setBullets(bullets);
        break;
      case ERROR_SCAN_INTERRUPTED:
        title.setText(R.string.scan_flow_interrupted_card_title);
        image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_naked_app_large));
        bullets.add(new ReminderBullet(mContext.getString(R.string.scan_flow_interrupted_bullet_1)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.scan_flow_interrupted_bullet_2)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.scan_flow_interrupted_bullet_3)));
        reminder.setBullets(bullets);
        break;
      case ERROR_CONNECTION_FAILED:
        title.setText(R.string.scan_flow_error_connection_card_title);
        image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_failed_to_connect_large));
        bullets.add(new ReminderBullet(mContext.getString(R.string.scan_flow_error_connection_bullet1)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.scan_flow_error_connection_bullet2)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.scan_flow_error_connection_bullet3)));
        reminder.setBullets(bullets);
        break;
      case ERROR_DEVICE_INTERNET:
        title.setText(R.string.scan_flow_error_internet_connectivity_title);
        image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_no_internet_connectivity));
        bullets.add(new ReminderBullet(mContext.getString(R.string.scan_flow_error_internet_connectivity_bullet1)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.scan_flow_error_internet_connectivity_bullet2)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.scan_flow_error_internet_connectivity_bullet3)));
        reminder.setBullets(bullets);
        break;
      case ERROR_LIGHTING:
        title.setText(R.string.scan_flow_error_lightning_title);
        image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_lighting_error_large));
        bullets.add(new ReminderBullet(mContext.getString(R.string.scan_flow_error_lightning_bullet1)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.scan_flow_error_lightning_bullet2)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.scan_flow_error_lightning_bullet3)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.scan_flow_error_lightning_bullet4)));
        reminder.setBullets(bullets);
        break;
      case ERROR_CAMERA:
        title.setText(R.string.camera_card_title);
        image.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_internal_error));
        bullets.add(new ReminderBullet(mContext.getString(R.string.camera_bullet_1)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.camera_bullet_2)));
        bullets.add(new ReminderBullet(mContext.getString(R.string.camera_bullet_3)));
        reminder.setBullets(bullets);
        break;
    }
    // Inflates one row for each bullet and appends it to the bullets container in list order, so
    // the order of the add calls above is the order on screen. Because every expand inflates a new
    // copy, rows never pile up across calls.
    for(ReminderBullet bullet:reminder.getBullets()){
      LinearLayout linearLayout = (LinearLayout)LayoutInflater.from(mContext).inflate(R.layout.item_bullet, null, false);
      TextView bulletContent = linearLayout.findViewById(R.id.content);
      bulletContent.setText(bullet.getContent());
      bulletsContainer.addView(linearLayout);
    }
  }
}
