/*
 * Runs a fifteen-page Lottie setup walkthrough, choosing the metric or default animation and
 * headers from the boolean given to newInstance. Each page change updates the host's disclosure
 * panel from a page-to-disclosure map. On the last page it also swaps the dot indicator for the
 * Bluetooth/Wi-Fi button. That button asks the system to enable Bluetooth. onActivityResult then
 * either tells the host to start small-box unboxing or shows a dialog that can open Bluetooth
 * settings. The host must implement OOBE.View, and the disclosure, unboxing and settings calls all
 * go through it.
 */
package com.bratanix.android.nakedfit.ui.activities.oobe.fragments;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.DisclosureModel;
import com.bratanix.android.nakedfit.ui.activities.oobe.OOBE;
import com.bratanix.android.nakedfit.ui.dialog.ConfirmDialogFragment;
import com.bratanix.android.nakedfit.ui.util.SystemUtils;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lv.joaquin.lottieviewpagercomponent.LottiePager;
import lv.joaquin.lottieviewpagercomponent.LottieViewPagerDecorationItem;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;
import ru.tinkoff.scrollingpagerindicator.ViewPagerAttacher;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link OOBESetupFlowFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class OOBESetupFlowFragment extends Fragment implements ViewPager.OnPageChangeListener{

    /**
     * Argument key under which newInstance stores the metric flag and initExtras reads it back.
     */
    private static final String IS_METRIC_KEY = "is_metric_key";
    /**
     * Request code that ties the enable-Bluetooth request to its outcome in onActivityResult.
     */
    private static final int RC_ENABLE_BLUETOOTH = 101;

    @BindView(R.id.lottie_view_pager) LottiePager mLottiePager;
    @BindView(R.id.page_indicator) ScrollingPagerIndicator mPagerIndicator;
    @BindView(R.id.ble_wifi_button) TextView mBleWifiButton;

    private OOBE.View mListener;
    /**
     * Stays false when there are no arguments or the key is missing, since getBoolean falls back
     * to false.
     */
    private boolean mIsMetric = false;
    /**
     * Maps page position to the disclosure shown for that page; positions 10 and 11 have no entry.
     */
    private HashMap<Integer, DisclosureModel> mDisclosureModelHashMap;
    /**
     * onPageSelected treats its length minus one as the index of the last page.
     */
    private int[] mPagerSteps;

    public OOBESetupFlowFragment() {
        // Required empty public constructor
    }

    public static OOBESetupFlowFragment newInstance(boolean isMetric) {
        OOBESetupFlowFragment fragment = new OOBESetupFlowFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_METRIC_KEY, isMetric);
        // Stored in the arguments Bundle so the flag is still there when the system recreates the
        // fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_oobe_setup_flow, container, false);
        ButterKnife.bind(this, view);

        // initExtras must run before initUI, because initUI reads mIsMetric to choose the
        // animation and the headers.
        initExtras();
        initUI();

        return view;
    }

    private void initExtras() {
        if(getArguments() != null){
            mIsMetric = getArguments().getBoolean(IS_METRIC_KEY, false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws when the host does not implement OOBE.View, so once attached the listener can be
        // reached.
        if (context instanceof OOBE.View) {
            mListener = (OOBE.View) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OOBE.View");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach; the disclosure and action-text paths check it for null before use.
        mListener = null;
    }

    @OnClick(R.id.ble_wifi_button)
    protected void onBleWifiButtonClick(){
        // The Bluetooth request is sent only when either the Wi-Fi or the cellular-data check
        // returns true; otherwise the click does nothing. The request code routes the outcome to
        // onActivityResult.
        if(SystemUtils.isWifiEnabled(mListener.getContext()) || SystemUtils.isCellularDataEnabled(mListener.getContext())){
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), RC_ENABLE_BLUETOOTH);
        }
    }

    private void initUI() {
        // Fifteen values running from 0 up to 14000, the same count as the decoration items.
        mPagerSteps = new int[] {0, 950, 1850, 2800, 3750, 4700, 5600, 6550, 8400, 9400, 10300, 11200, 12100, 12600, 14000};

        // The animation string depends on mIsMetric, and 14000 equals the last value in
        // mPagerSteps.
        mLottiePager.setUpView(mIsMetric
                ? getString(R.string.oobe_pre_unboxing_metric)
                : getString(R.string.oobe_pre_unboxing),
                14000, mPagerSteps, getPagerDecorationItems(), false, 0);

        // Builds the disclosure map and pushes page 0's disclosure right away, because the page
        // listener is only added on the next line.
        setDisclosure();
        mLottiePager.getViewPager().addOnPageChangeListener(this);
        // Tapping a page's action text opens the disclosure; taps are ignored once the fragment is
        // detached.
        mLottiePager.setOnActionTextClickLister(() -> {
            if (mListener != null) {
                mListener.onOpenDisclosure();
            }
        });
        // The indicator attaches to the same ViewPager the page listener watches, so the dots and
        // the disclosure follow the same position.
        setPageIndicator();
    }

    private void setDisclosure() {
        // Keys are page positions. Entries 5 and 6 share the direct-light disclosure. Pages 10 and
        // 11 have no entry, so on those pages the panel keeps whatever was shown before.
        mDisclosureModelHashMap = new HashMap<>();
        mDisclosureModelHashMap.put(0, new DisclosureModel(R.string.oobe_disclosure_save_boxes_title, R.string.oobe_disclosure_save_boxes_description));
        mDisclosureModelHashMap.put(1, new DisclosureModel(R.string.oobe_disclosure_location_title, R.string.oobe_disclosure_location_description));
        mDisclosureModelHashMap.put(2, new DisclosureModel(R.string.oobe_disclosure_humidity_title, R.string.oobe_disclosure_humidity_description));
        mDisclosureModelHashMap.put(3, new DisclosureModel(R.string.oobe_disclosure_carpeting_title, R.string.oobe_disclosure_carpeting_description));
        mDisclosureModelHashMap.put(4, new DisclosureModel(R.string.oobe_disclosure_uneven_title, R.string.oobe_disclosure_uneven_description));
        mDisclosureModelHashMap.put(5, new DisclosureModel(R.string.oobe_disclosure_no_direct_light_title, R.string.oobe_disclosure_no_direct_light_description));
        mDisclosureModelHashMap.put(6, new DisclosureModel(R.string.oobe_disclosure_no_direct_light_title, R.string.oobe_disclosure_no_direct_light_description));
        mDisclosureModelHashMap.put(7, new DisclosureModel(R.string.oobe_disclosure_outlet_title, R.string.oobe_disclosure_outlet_description));
        mDisclosureModelHashMap.put(8, new DisclosureModel(R.string.oobe_disclosure_footprint_title, R.string.oobe_disclosure_footprint_description));
        mDisclosureModelHashMap.put(9, new DisclosureModel(R.string.oobe_disclosure_radius_title, R.string.oobe_disclosure_radius_description));
        mDisclosureModelHashMap.put(12, new DisclosureModel(R.string.oobe_disclosure_move_boxes_title, R.string.oobe_disclosure_move_boxes_description));
        mDisclosureModelHashMap.put(13, new DisclosureModel(R.string.oobe_disclosure_set_up_title, R.string.oobe_disclosure_set_up_description));
        mDisclosureModelHashMap.put(14, new DisclosureModel(R.string.oobe_disclosure_ble_wifi_title, R.string.oobe_disclosure_ble_wifi_description));
        setDisclosureUI(0);
    }

    private void setPageIndicator(){
        // Gray dots mark the other pages and blue marks the selected one, using colors resolved
        // from the activity.
        mPagerIndicator.setDotColor(UIUtils.getColorFromRes(getActivity(), R.color.gray_dot));
        mPagerIndicator.setSelectedDotColor(UIUtils.getColorFromRes(getActivity(), R.color.item_blue));
        mPagerIndicator.attachToPager(mLottiePager.getViewPager(), new ViewPagerAttacher());
    }

    private List<LottieViewPagerDecorationItem> getPagerDecorationItems() {
        // One item per page, fifteen in all, so an item's index in the list is the page it
        // decorates.
        List<LottieViewPagerDecorationItem>  items = new ArrayList<>();

        // The second argument is null on pages 0, 1, 8, 9, 10 and 14, which have no subheader.
        LottieViewPagerDecorationItem item0 = new LottieViewPagerDecorationItem(getString(R.string.oobe_setup_screen0_header), null, getString(R.string.oobe_setup_screen0_action_text));
        LottieViewPagerDecorationItem item1 = new LottieViewPagerDecorationItem(getString(R.string.oobe_setup_screen1_header), null, getString(R.string.oobe_setup_screen1_action_text));
        LottieViewPagerDecorationItem item2 = new LottieViewPagerDecorationItem(getString(R.string.oobe_setup_screen2_header), getString(R.string.oobe_setup_screen2_subheader), getString(R.string.oobe_setup_screen2_action_text));
        LottieViewPagerDecorationItem item3 = new LottieViewPagerDecorationItem(getString(R.string.oobe_setup_screen3_header), getString(R.string.oobe_setup_screen3_subheader), getString(R.string.oobe_setup_screen3_action_text));
        LottieViewPagerDecorationItem item4 = new LottieViewPagerDecorationItem(getString(R.string.oobe_setup_screen4_header), getString(R.string.oobe_setup_screen4_subheader), getString(R.string.oobe_setup_screen4_action_text));
        LottieViewPagerDecorationItem item5 = new LottieViewPagerDecorationItem(getString(R.string.oobe_setup_screen5_header), getString(R.string.oobe_setup_screen5_subheader), getString(R.string.oobe_setup_screen5_action_text));
        LottieViewPagerDecorationItem item6 = new LottieViewPagerDecorationItem(getString(R.string.oobe_setup_screen6_header), getString(R.string.oobe_setup_screen6_subheader), getString(R.string.oobe_setup_screen6_action_text));
        // Only pages 7 to 9 switch their header text on mIsMetric; their subheader and action text
        // are the same either way.
        LottieViewPagerDecorationItem item7 = new LottieViewPagerDecorationItem(mIsMetric ? getString(R.string.oobe_setup_screen7_header_metric) : getString(R.string.oobe_setup_screen7_header), getString(R.string.oobe_setup_screen7_subheader), getString(R.string.oobe_setup_screen7_action_text));
        LottieViewPagerDecorationItem item8 = new LottieViewPagerDecorationItem(mIsMetric ? getString(R.string.oobe_setup_screen8_header_metric) : getString(R.string.oobe_setup_screen8_header), null, getString(R.string.oobe_setup_screen8_action_text));
        LottieViewPagerDecorationItem item9 = new LottieViewPagerDecorationItem(mIsMetric ? getString(R.string.oobe_setup_screen9_header_metric) : getString(R.string.oobe_setup_screen9_header), null, getString(R.string.oobe_setup_screen9_action_text));
        // Pages 10 and 11 pass null for the action text, unlike every other page.
        LottieViewPagerDecorationItem item10 = new LottieViewPagerDecorationItem(getString(R.string.oobe_setup_screen10_header), null, null);
        LottieViewPagerDecorationItem item11 = new LottieViewPagerDecorationItem(getString(R.string.oobe_setup_screen11_header), getString(R.string.oobe_setup_screen11_subheader), null);
        LottieViewPagerDecorationItem item12 = new LottieViewPagerDecorationItem(getString(R.string.oobe_setup_screen12_header), getString(R.string.oobe_setup_screen12_subheader), getString(R.string.oobe_setup_screen12_action_text));
        LottieViewPagerDecorationItem item13 = new LottieViewPagerDecorationItem(getString(R.string.oobe_setup_screen13_header), getString(R.string.oobe_setup_screen13_subheader), getString(R.string.oobe_setup_screen13_action_text));
        LottieViewPagerDecorationItem item14 = new LottieViewPagerDecorationItem(getString(R.string.oobe_setup_screen14_header), null, getString(R.string.oobe_setup_screen14_action_text));

        items.add(item0);
        items.add(item1);
        items.add(item2);
        items.add(item3);
        items.add(item4);
        items.add(item5);
        items.add(item6);
        items.add(item7);
        items.add(item8);
        items.add(item9);
        items.add(item10);
        items.add(item11);
        items.add(item12);
        items.add(item13);
        items.add(item14);

        return items;
    }

    /**
     * Scroll progress is unused; only page selection drives the UI.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With fifteen steps the last index is 14, so page 14 hides the dots and shows the button,
        // while pages 0 to 13 do the reverse. INVISIBLE keeps each view's space in the layout.
        if(position == mPagerSteps.length -1){
            mPagerIndicator.setVisibility(View.INVISIBLE);
            mBleWifiButton.setVisibility(View.VISIBLE);
        } else {
            mPagerIndicator.setVisibility(View.VISIBLE);
            mBleWifiButton.setVisibility(View.INVISIBLE);
        }
        // Runs for every page, but pages without a map entry change nothing.
        setDisclosureUI(position);
    }

    private void setDisclosureUI(int position) {
        // Nothing is updated when the page has no entry or the fragment is detached. For example,
        // moving from page 9 to page 10 leaves page 9's radius disclosure showing.
        DisclosureModel disclosureModel = mDisclosureModelHashMap.get(position);
        if(disclosureModel != null && mListener != null){
            mListener.onSetDisclosureUI(disclosureModel.getTitle(), disclosureModel.getDescription());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-OK result for the Bluetooth request leads to the settings dialog; other request
        // codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                case RC_ENABLE_BLUETOOTH:
                    // Bluetooth was enabled, so the host moves on to small-box unboxing.
                    mListener.startSmallBoxUnboxing();
                    break;
            }
        } else {
            if(requestCode == RC_ENABLE_BLUETOOTH){
                createBluetoothDialog();
            }
        }
    }

    private void createBluetoothDialog() {
        ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(getString(R.string.confirm_dialog_go_bluetooth_title),
                getString(R.string.confirm_dialog_go_bluetooth_body), getString(R.string.oobe_set_up_dismiss),
                getString(R.string.confirm_dialog_go_settings), false, true);
        confirmDialogFragment.setListener(new ConfirmDialogFragment.ConfirmDialogListener() {
            @Override
            public void onConfirmClick() {
                // Confirm opens the intent that the host's settings manager builds for Bluetooth
                // settings and then closes the dialog. Cancel only closes it, and the extra action
                // does nothing.
                startActivity(mListener.getSettingsManager().showBluetoothForSettings());
                confirmDialogFragment.dismiss();
            }

            @Override
            public void onCancelDialogClick() {
                confirmDialogFragment.dismiss();
            }

            @Override
            public void onExtraClick() {

            }
        });
        // Shown on the activity's fragment manager, not on this fragment's child manager.
        confirmDialogFragment.show(getActivity().getSupportFragmentManager(), confirmDialogFragment.getTag());
    }
}
