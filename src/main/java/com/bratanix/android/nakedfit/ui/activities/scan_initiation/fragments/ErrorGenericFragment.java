/*
 * Shows one error screen of the scan-initiation flow. The static newInstance factories put its
 * arguments into a Bundle, and onCreate reads them back. onCreateView binds the views, lets
 * checkError fill the title, description and reminder card from the scan error, and then lets
 * setDataInView adjust them for the view type. It then builds a SingleReminderCardManager with the
 * card type those two steps settled on. The host context must implement ScanInitiation.View; it is
 * held in mListener between onAttach and onDetach and receives the cancel and retry actions. Retry
 * goes through the static proceedError, which picks the next flow step from the scan error or the
 * view type.
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ble.domain.model.ScanError;
import com.bratanix.android.nakedfit.ble.infraestructure.manager.AnalyticsManager;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanInitiation;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.SingleReminderCardManager;

import java.io.Serializable;

public class ErrorGenericFragment extends Fragment
{
  public static final String TAG = "ErrorGenericFragment";

  /**
   * Bundle keys. newInstance stores each argument under one of these, and onCreate reads it back
   * under the same key, so a renamed key on only one side loses that value.
   */
  private static final String PARAM_VIEW_TYPE                = "ParamViewType";
  private static final String PARAM_REASON                   = "ParamReason";
  private static final String PARAM_SCAN_ERROR               = "ParamScanError";
  private static final String PARAM_INTERNAL_ERROR_CODE      = "ParamInternalErrorCode";
  private static final String PARAM_TITLE                    = "ParamTitle";

  /**
   * ButterKnife fills these in onCreateView; they are null before that, so checkError and
   * setDataInView may only run after binding.
   */
  @BindView(R.id.container)           RelativeLayout mContainer;
  @BindView(R.id.retry_bt)            TextView       mRetryBt;
  @BindView(R.id.description)         TextView       mDescriptionTv;
  @BindView(R.id.reminder_card)       LinearLayout   mReminderCard;
  @BindView(R.id.overlay)             View           mOverlay;
  @BindView(R.id.error_code)          TextView       mErrorCodeTv;
  @BindView(R.id.title)               TextView       mTitleTv;
  @BindView(R.id.card_title)          TextView       mCardTitle;
  @BindView(R.id.card_description)    TextView       mCardDescription;
  @BindView(R.id.card_image)          ImageView      mCardImage;

  /**
   * Set in onAttach and cleared in onDetach. Every click handler and every drawable lookup in the
   * view setup goes through it, so they rely on the fragment being attached.
   */
  private ScanInitiation.View   mListener;
  private ErrorViewType         mViewType;
  private String                mReason;
  private ScanError             mScanError;
  private SingleReminderCardManager       mSingleReminderCardManager;
  private String                mInternalErrorCode;
  private String                mTitle;
  /**
   * checkError sets this from the scan error, or to null. setDataInView may then replace it for
   * the view type, and onCreateView hands the final value to SingleReminderCardManager.
   */
  private SingleReminderCardManager.Type  mCardType;

  /**
   * Reuses the Bundle built by the four-argument overload and adds the title. That overload
   * already records the analytics event, so one event is recorded per fragment created.
   */
  public static ErrorGenericFragment newInstance(final ErrorViewType type, final String reason, final ScanError scanError, final String internalErrorCode, final String title)
  {
    ErrorGenericFragment fragment = newInstance(type, reason, scanError, internalErrorCode);

    Bundle args = fragment.getArguments();
    args.putSerializable(PARAM_TITLE, title);
    fragment.setArguments(args);

    return fragment;
  }

  /**
   * Builds the fragment and its arguments, then records the analytics event at creation time, not
   * when the screen is shown.
   */
  public static ErrorGenericFragment newInstance(final ErrorViewType type, final String reason, final ScanError scanError, final String internalErrorCode)
  {
    ErrorGenericFragment fragment = new ErrorGenericFragment();

    Bundle args = new Bundle();
    args.putSerializable(PARAM_VIEW_TYPE, type);
    args.putSerializable(PARAM_REASON, reason);
    args.putSerializable(PARAM_SCAN_ERROR, scanError);
    args.putString(PARAM_INTERNAL_ERROR_CODE, internalErrorCode);
    fragment.setArguments(args);
    setErrorEvent(type, scanError);

    return fragment;
  }

  /**
   * A non-null scan error wins and is logged as "scanError" with its enum name. Otherwise INTERNAL
   * and DEVICE_NO_INTERNET are logged as "mirrorError" and any other type as "userError". If both
   * values are null, nothing is recorded. Example: type EXTERNAL with scan error BATTERY_LOW logs
   * ("scanError", "BATTERY_LOW"), not a userError.
   */
  private static void setErrorEvent(final ErrorViewType type, final ScanError scanError)
  {
    if (scanError != null)
    {
      AnalyticsManager.recordErrorAnalyticsEvent("scanError", scanError.name());
    }
    else if (type != null)
    {
      if ((type == ErrorViewType.INTERNAL) || (type == ErrorViewType.DEVICE_NO_INTERNET))
      {
        AnalyticsManager.recordErrorAnalyticsEvent("mirrorError", type.name());
      }
      else
      {
        AnalyticsManager.recordErrorAnalyticsEvent("userError", type.name());
      }
    }
  }

  /**
   * All of the fragment's error state comes from its arguments, which Android restores when it
   * recreates the fragment. mTitle stays null unless PARAM_TITLE is present, and only the
   * five-argument newInstance adds it.
   */
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    if (getArguments() != null)
    {
      mViewType = (ErrorViewType) getArguments().getSerializable(PARAM_VIEW_TYPE);
      mReason = getArguments().getString(PARAM_REASON);
      mScanError = (ScanError) getArguments().getSerializable(PARAM_SCAN_ERROR);
      mInternalErrorCode = getArguments().getString(PARAM_INTERNAL_ERROR_CODE);
      if(getArguments().containsKey(PARAM_TITLE))
      {
        mTitle = getArguments().getString(PARAM_TITLE);
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Inflate the layout for this fragment
    View layout = inflater.inflate(R.layout.fragment_error_generic, container, false);
    // Binding must come first because both of the following steps write to bound views.
    ButterKnife.bind(this, layout);

    // checkError runs first so that the view-type branches in setDataInView can override its
    // title, description, visibility and card type. For example, with EXTERNAL and scan error
    // NO_CLOUD_CONNECTIVITY, checkError's subtitle is replaced by mReason when mReason is
    // non-empty.
    checkError();
    setDataInView();
    // The manager is created only after both steps, so it receives the final mCardType and not the
    // one checkError left.
    mSingleReminderCardManager = new SingleReminderCardManager(mListener.getContext(), mContainer, mReminderCard, mOverlay, mCardType);

    return layout;
  }

  @Override
  public void onAttach(Context context)
  {
    super.onAttach(context);
    if (context instanceof ScanInitiation.View)
    {
      mListener = (ScanInitiation.View) context;
    }
    else
    {
      throw new RuntimeException(context.toString()
              + " must implement ScanInitiation.View");
    }
  }

  @Override
  public void onDetach()
  {
    super.onDetach();
    // Dropping the reference keeps the fragment from holding on to the host after detaching.
    mListener = null;
  }

  /**
   * The card and overlay clicks expand and collapse the manager created in onCreateView; both
   * views are bound in that same call, so the manager exists once they can be clicked.
   */
  @SuppressWarnings("unused")
  @OnClick(R.id.reminder_card)
  public void onReminderCardClick()
  {
    mSingleReminderCardManager.expand(true);
  }

  @SuppressWarnings("unused")
  @OnClick(R.id.overlay)
  public void onOverlayClick()
  {
    mSingleReminderCardManager.collapse();
  }

  /**
   * Passes true here, while proceedError's Wi-Fi branch passes false after setting an activity
   * result.
   */
  @SuppressWarnings("unused")
  @OnClick(R.id.cancel)
  public void onCancelClick()
  {
    mListener.cancel(true);
  }

  /**
   * Delegates to the static proceedError, so the same routing can also be used without a fragment
   * instance.
   */
  @SuppressWarnings("unused")
  @OnClick(R.id.retry_bt)
  public void onRetryClick()
  {
    proceedError(mScanError, mListener, mViewType);
  }

  /**
   * Adjusts the screen for mViewType after checkError has run. Each case chooses which of the
   * description and the error code is visible and, in most cases, sets the title, the card content
   * and mCardType. Any field a case leaves alone keeps what checkError or the layout gave it.
   * mViewType must be set, since a switch on a null enum throws a NullPointerException.
   */
  private void setDataInView()
  {
    switch (mViewType)
    {
      case EXTERNAL:
        mDescriptionTv.setVisibility(View.VISIBLE);
        mErrorCodeTv.setVisibility(View.GONE);
        // BATTERY_LOW keeps checkError's description, which already embeds mReason in the battery
        // subtitle. Any other scan error shows mReason in place of its own subtitle when mReason
        // is non-empty.
        if ((mScanError != ScanError.BATTERY_LOW) && (!mReason.isEmpty()))
        {
          mDescriptionTv.setText(mReason);
        }
        break;
      case BLE_CONNECTION_FAILED:
        mDescriptionTv.setVisibility(View.VISIBLE);
        mErrorCodeTv.setVisibility(View.GONE);
        if (!mReason.isEmpty())
        {
          mDescriptionTv.setText(mReason);
        }
        // mTitle is non-null only when the fragment was created through the five-argument
        // newInstance.
        if(!mTitle.isEmpty())
        {
          mTitleTv.setText(mTitle);
        }
        mReminderCard.setVisibility(View.VISIBLE);
        mCardType = SingleReminderCardManager.Type.ERROR_CONNECTION_FAILED;
        mCardImage.setImageDrawable(ContextCompat.getDrawable(mListener.getContext(), R.drawable.ic_failed_to_connect_small));
        mCardTitle.setText(getString(R.string.scan_flow_error_connection_card_title));
        mCardDescription.setText(getString(R.string.scan_flow_error_connection_card_description));
        break;
      case INTERNAL:
        mDescriptionTv.setVisibility(View.GONE);
        mErrorCodeTv.setVisibility(View.VISIBLE);

        // A null code and an empty code are treated alike and get the subtitle without a code.
        // Otherwise the code is formatted in, for example "E12" into internal_error_subtitle.
        if ((mInternalErrorCode == null) || (mInternalErrorCode.isEmpty()))
        {
          mErrorCodeTv.setText(getString(R.string.internal_error_subtitle_without_code));
        }
        else
        {
          mErrorCodeTv.setText(String.format(getString(R.string.internal_error_subtitle), mInternalErrorCode));
        }

        mReminderCard.setVisibility(View.VISIBLE);
        mCardType = SingleReminderCardManager.Type.INTERNAL_ERROR;
        mCardImage.setImageDrawable(ContextCompat.getDrawable(mListener.getContext(), R.drawable.ic_internal_error_medium));
        mCardTitle.setText(getString(R.string.internal_error_card_title));
        mCardDescription.setText(getString(R.string.internal_error_bullet_1)
                + "\n" + getString(R.string.internal_error_bullet_2));
        break;
      // This case and the next build their texts only from string resources and ignore mReason and
      // mTitle.
      case BLE_CONNECTION_LOST:
        mDescriptionTv.setVisibility(View.VISIBLE);
        mErrorCodeTv.setVisibility(View.GONE);

        mReminderCard.setVisibility(View.VISIBLE);
        mCardType = SingleReminderCardManager.Type.ERROR_BLE_CONNECTION_LOST;
        mTitleTv.setText(getString(R.string.bluetooth_connection_lost_title));
        mDescriptionTv.setText(getString(R.string.bluetooth_connection_lost_subtitle));
        mCardImage.setImageDrawable(ContextCompat.getDrawable(mListener.getContext(), R.drawable.ic_bluetooth_disconnection_medium));
        mCardTitle.setText(getString(R.string.bluetooth_connection_lost_card_title));
        mCardDescription.setText(getString(R.string.bluetooth_connection_lost_bullet_1)
                + "\n" + getString(R.string.bluetooth_connection_lost_bullet_2));

        break;
      case SCAN_FLOW_INTERRUPTED:
        mDescriptionTv.setVisibility(View.VISIBLE);
        mErrorCodeTv.setVisibility(View.GONE);

        mReminderCard.setVisibility(View.VISIBLE);
        mCardType = SingleReminderCardManager.Type.ERROR_SCAN_INTERRUPTED;
        mTitleTv.setText(getString(R.string.scan_flow_interrupted_title));
        mDescriptionTv.setText(getString(R.string.scan_flow_interrupted_subtitle));
        mCardImage.setImageDrawable(ContextCompat.getDrawable(mListener.getContext(), R.drawable.ic_naked_app_medium));
        mCardTitle.setText(getString(R.string.scan_flow_interrupted_card_title));
        mCardDescription.setText(getString(R.string.scan_flow_interrupted_bullet_1)
                + "\n" + getString(R.string.scan_flow_interrupted_bullet_2));

        break;
      case DEVICE_NO_INTERNET:
        mDescriptionTv.setVisibility(View.VISIBLE);
        mErrorCodeTv.setVisibility(View.GONE);
        // Follows the same pattern as BLE_CONNECTION_FAILED: mReason and mTitle replace the
        // default texts only when non-empty.
        if (!mReason.isEmpty())
        {
          mDescriptionTv.setText(mReason);
        }

        if(!mTitle.isEmpty())
        {
          mTitleTv.setText(mTitle);
        }

        mReminderCard.setVisibility(View.VISIBLE);
        mCardType = SingleReminderCardManager.Type.ERROR_DEVICE_INTERNET;
        mCardImage.setImageDrawable(ContextCompat.getDrawable(mListener.getContext(), R.drawable.ic_no_internet_connectivity));
        mCardTitle.setText(getString(R.string.scan_flow_error_internet_connectivity_card_title));
        mCardDescription.setText(getString(R.string.scan_flow_error_internet_connectivity_card_description));
        break;
      case SCALE_CONNECTED:
        mDescriptionTv.setVisibility(View.VISIBLE);
        mErrorCodeTv.setVisibility(View.GONE);

        mReminderCard.setVisibility(View.VISIBLE);
        mCardType = SingleReminderCardManager.Type.ERROR_SCALE_CONNECTED;
        mTitleTv.setText(getString(R.string.scale_connected_title));
        mDescriptionTv.setText(getString(R.string.scale_connected_subtitle));
        mCardImage.setImageDrawable(ContextCompat.getDrawable(mListener.getContext(), R.drawable.ic_battery_plugged_in_min));
        mCardTitle.setText(getString(R.string.scale_connected_card_title));
        mCardDescription.setText(getString(R.string.scale_connected_bullet_1)
                + "\n" + getString(R.string.scale_connected_bullet_2));
        break;
      // This case sets no visibility, so the description, the error code and the card stay as the
      // layout or checkError left them.
      case SCALE_CONNECTIVITY:
        mCardType = SingleReminderCardManager.Type.ERROR_SCALE_CONNECTIVITY;
        mTitleTv.setText(getString(R.string.scale_connectivity_title));
        // Example: with reason "weak signal" and code "7", the description is the subtitle
        // formatted with "weak signal", followed by the extra text formatted with "7". With a null
        // or empty code, only the first part is shown.
        String description = String.format(getString(R.string.scale_connectivity_subtitle), mReason);
        if ((mInternalErrorCode != null) && (!mInternalErrorCode.isEmpty()))
        {
          description += String.format(getString(R.string.scale_connectivity_subtitle_extra), mInternalErrorCode);
        }
        mDescriptionTv.setText(description);
        mCardImage.setImageDrawable(ContextCompat.getDrawable(mListener.getContext(), R.drawable.ic_scale_connectivity_issue));
        mCardTitle.setText(getString(R.string.scale_connectivity_card_title));
        mCardDescription.setText(getString(R.string.scale_connectivity_bullet_1)
                + "\n" + getString(R.string.scale_connectivity_bullet_2)
                + "\n" + getString(R.string.scale_connectivity_bullet_3));
        break;
      case CAMERA:
        mReminderCard.setVisibility(View.VISIBLE);
        mCardType = SingleReminderCardManager.Type.ERROR_CAMERA;
        mTitleTv.setText(getString(R.string.camera_title));
        // Unlike the INTERNAL case, the code is formatted in without first checking for null or
        // empty.
        mDescriptionTv.setText(String.format(getString(R.string.camera_subtitle), mInternalErrorCode));
        mCardImage.setImageDrawable(ContextCompat.getDrawable(mListener.getContext(), R.drawable.ic_internal_error_medium));
        mCardTitle.setText(getString(R.string.camera_card_title));
        mCardDescription.setText(getString(R.string.camera_bullet_1)
                + "\n" + getString(R.string.camera_bullet_2)
                + "\n" + getString(R.string.camera_bullet_3));
        break;
    }
  }

  /**
   * Fills the screen from mScanError. Each scan error listed here sets the title, description,
   * card image, card text and mCardType. A null scan error, or one without a case, hides the card
   * and clears mCardType. Because setDataInView runs afterwards, these values act as defaults that
   * the view type may replace.
   */
  private void checkError()
  {
    if (mScanError != null)
    {
      switch (mScanError)
      {
        case BATTERY_LOW:
          mCardType = SingleReminderCardManager.Type.ERROR_BATTERY_LOW;
          mTitleTv.setText(getString(R.string.battery_low_title));
          // The battery subtitle embeds mReason, which is why setDataInView's EXTERNAL case leaves
          // this description in place.
          mDescriptionTv.setText(String.format(getString(R.string.battery_low_subtitle), mReason));
          mCardImage.setImageDrawable(ContextCompat.getDrawable(mListener.getContext(), R.drawable.ic_scale_low_battery_medium));
          mCardTitle.setText(getString(R.string.battery_low_card_title));
          mCardDescription.setText(getString(R.string.battery_low_bullet_1)
                  + "\n" + getString(R.string.battery_low_bullet_2)
                  + "\n" + getString(R.string.battery_low_bullet_3));
          break;
        case USER_STEPPED_OFF:
          mCardType = SingleReminderCardManager.Type.ERROR_USER_STEPPED_OFF;
          mTitleTv.setText(getString(R.string.step_off_title));
          mDescriptionTv.setText(getString(R.string.step_off_subtitle));
          mCardImage.setImageDrawable(ContextCompat.getDrawable(mListener.getContext(), R.drawable.ic_scale_step_off_medium));
          mCardTitle.setText(getString(R.string.step_off_card_title));
          mCardDescription.setText(getString(R.string.step_off_bullet_1));
          break;
        case NO_CLOUD_CONNECTIVITY:
          mCardType = SingleReminderCardManager.Type.ERROR_NO_CLOUD_CONNECTIVITY;
          mTitleTv.setText(getString(R.string.connectivity_issues_title));
          mDescriptionTv.setText(getString(R.string.connectivity_issues_subtitle));
          mCardImage.setImageDrawable(ContextCompat.getDrawable(mListener.getContext(), R.drawable.ic_cloud_connectivity_medium));
          mCardTitle.setText(getString(R.string.connectivity_card_title));
          mCardDescription.setText(getString(R.string.connectivity_issues_bullet_1)
                  + "\n" + getString(R.string.connectivity_issues_bullet_2));
          break;
        case SCALE_NOT_DETECTED:
          mCardType = SingleReminderCardManager.Type.ERROR_SCALE_NOT_DETECTED;
          mTitleTv.setText(getString(R.string.scale_not_detected_title));
          mDescriptionTv.setText(getString(R.string.scale_not_detected_subtitle));
          mCardImage.setImageDrawable(ContextCompat.getDrawable(mListener.getContext(), R.drawable.ic_scale_missing_medium));
          mCardTitle.setText(getString(R.string.scale_not_detected_card_title));
          mCardDescription.setText(getString(R.string.scale_not_detected_bullet_1)
                  + "\n" + getString(R.string.scale_not_detected_bullet_2));
          break;
        case PROCESSOR_BUSY:
          mCardType = SingleReminderCardManager.Type.ERROR_PROCESSOR_BUSY;
          mTitleTv.setText(getString(R.string.processor_busy_title));
          mDescriptionTv.setText(getString(R.string.processor_busy_subtitle));
          mCardImage.setImageDrawable(ContextCompat.getDrawable(mListener.getContext(), R.drawable.ic_processor_medium));
          mCardTitle.setText(getString(R.string.processor_busy_card_title));
          mCardDescription.setText(getString(R.string.processor_busy_bullet_1)
                  + "\n" + getString(R.string.processor_busy_bullet_2));
          break;
        case USER_MOVEMENT:
          mCardType = SingleReminderCardManager.Type.ERROR_USER_MOVEMENT;
          mTitleTv.setText(getString(R.string.user_movement_title));
          mDescriptionTv.setText(getString(R.string.user_movement_subtitle));
          mCardImage.setImageDrawable(ContextCompat.getDrawable(mListener.getContext(), R.drawable.ic_user_movement_medium));
          mCardTitle.setText(getString(R.string.user_movement_card_title));
          mCardDescription.setText(getString(R.string.user_movement_bullet_1)
                  + "\n" + getString(R.string.user_movement_bullet_2)
                  + "\n" + getString(R.string.user_movement_bullet_3));
          break;
        case NO_SCANNER_WIFI:
          mCardType = SingleReminderCardManager.Type.ERROR_NO_SCANNER_WIFI;
          mTitleTv.setText(getString(R.string.wifi_issue_title));
          mDescriptionTv.setText(getString(R.string.wifi_issue_subtitle));
          mCardImage.setImageDrawable(ContextCompat.getDrawable(mListener.getContext(), R.drawable.ic_wifi_issues_medium));
          mCardTitle.setText(getString(R.string.wifi_issue_card_title));
          mCardDescription.setText(getString(R.string.wifi_issue_bullet_1)
                  + "\n" + getString(R.string.wifi_issue_bullet_2));
          // Only this scan error relabels the retry button. It matches proceedError's Wi-Fi
          // branch, which ends the activity with a result instead of retrying the scan.
          mRetryBt.setText(getString(R.string.error_fix_wifi));
          break;
        // Unlike the other scan errors, this case sets the description, error code and card
        // visibility itself.
        case LIGHTING_CONDITIONS:
          mDescriptionTv.setVisibility(View.VISIBLE);
          mErrorCodeTv.setVisibility(View.GONE);
          mDescriptionTv.setText(getString(R.string.scan_flow_error_lightning));
          mTitleTv.setText(getString(R.string.scan_flow_error_lightning_title));
          mReminderCard.setVisibility(View.VISIBLE);
          mCardType = SingleReminderCardManager.Type.ERROR_LIGHTING;
          mCardImage.setImageDrawable(ContextCompat.getDrawable(mListener.getContext(), R.drawable.ic_lighting_error_small));
          mCardTitle.setText(getString(R.string.scan_flow_error_lightning_card_title));
          mCardDescription.setText(getString(R.string.scan_flow_error_lightning_card_description));
          break;
        default:
          // Scan errors without their own case get no reminder card, unless setDataInView shows
          // one for the view type.
          mReminderCard.setVisibility(View.GONE);
          mCardType = null;
          break;
      }
    }
    else
    {
      mReminderCard.setVisibility(View.GONE);
      mCardType = null;
    }
  }

  /**
   * Decides what retry does, and a non-null scan error takes precedence over the view type.
   * Stepping off and movement return to scale alignment. NO_SCANNER_WIFI cancels with a result,
   * and any other scan error ends the connection and restarts searching. Without a scan error,
   * DEVICE_NO_INTERNET restarts searching only when hasInternetConnection returns true and
   * otherwise does nothing. BLE_CONNECTION_FAILED restarts searching without terminateConnection.
   * Every other type ends the connection first and then searches.
   */
  public static void proceedError(final ScanError scanError, final ScanInitiation.View listener, final ErrorViewType viewType)
  {
    if (scanError != null)
    {
      switch (scanError)
      {
        case USER_STEPPED_OFF:
          listener.initScaleAlignFragment();
          break;
        case USER_MOVEMENT:
          listener.initScaleAlignFragment();
          break;
        case NO_SCANNER_WIFI:
          Intent data = new Intent();
          data.putExtra("StartMore", true);
          // The result is set before cancel so the caller receives RESULT_CANCELED with the
          // "StartMore" extra set to true.
          listener.getContext().setResult(Activity.RESULT_CANCELED, data);
          listener.cancel(false);
          break;
        default:
          listener.terminateConnection();
          listener.initSearchingFragment(true);
          break;
      }
    }
    else if (viewType == ErrorViewType.DEVICE_NO_INTERNET)
    {
      // When there is still no connection, retry leaves the screen unchanged.
      if (listener.hasInternetConnection())
      {
        listener.initSearchingFragment(true);
      }
    }
    else if (viewType == ErrorViewType.BLE_CONNECTION_FAILED)
    {
      listener.initSearchingFragment(true);
    }
    else
    {
      listener.terminateConnection();
      listener.initSearchingFragment(true);
    }
  }

  /**
   * Passed with putSerializable and read back with a cast in onCreate. Each constant has a case in
   * setDataInView, so a new constant needs one there. setErrorEvent logs it as "userError" unless
   * it is added next to INTERNAL and DEVICE_NO_INTERNET.
   */
  public enum ErrorViewType implements Serializable
  {
    INTERNAL,
    EXTERNAL,
    BLE_CONNECTION_LOST,
    SCAN_FLOW_INTERRUPTED,
    BLE_CONNECTION_FAILED,
    DEVICE_NO_INTERNET,
    SCALE_CONNECTED,
    SCALE_CONNECTIVITY,
    CAMERA
  }
}
