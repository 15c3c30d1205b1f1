/*
 * Hosts the first-scan preparation pages in a swipeable pager with a dot indicator. On view
 * creation it builds four reminders in a fixed order (lighting, clothing, hair, routine). It hands
 * them to the pager adapter together with the user's sex and the id of this layout's overlay, then
 * hooks up the indicator. It is also the PrepareFragmentListener that the final page finds by TAG,
 * which turns paging off and on while a reminder card is expanded.
 */
package com.bratanix.android.nakedfit.ui.activities.first_scan.fragments.prepare;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.Reminder;
import com.bratanix.android.nakedfit.domain.model.ReminderBullet;
import com.bratanix.android.nakedfit.ui.activities.base.fragments.BaseFragment;
import com.bratanix.android.nakedfit.ui.activities.first_scan.FirstScanListener;
import com.bratanix.android.nakedfit.ui.adapters.PreparePagerAdapter;
import com.bratanix.android.nakedfit.ui.custom.CustomViewPager;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;
import ru.tinkoff.scrollingpagerindicator.ViewPagerAttacher;

public class FirstScanPrepareFragment
        extends BaseFragment
        implements FirstScanFinalPrepareFragment.PrepareFragmentListener {

    /**
     * The key under which FirstScanFinalPrepareFragment looks this fragment up in the activity's
     * fragment manager, so this fragment has to be added with this tag for that lookup to succeed.
     */
    public static final String TAG = "FirstScanPrepareFragment";

    @BindView(R.id.first_scan_prepare_view_pager) CustomViewPager mViewPager;
    @BindView(R.id.page_indicator) ScrollingPagerIndicator mPagerIndicator;
    /**
     * Only its id, not the view, is handed to the pager adapter.
     */
    @BindView(R.id.overlay) View mOverlay;

    private FirstScanListener mListener;
    private PreparePagerAdapter mPreparePagerAdapter;

    public static FirstScanPrepareFragment newInstance() {
        return new FirstScanPrepareFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first_scan_prepare, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FirstScanListener) {
            mListener = (FirstScanListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement ScanInitiation.View");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void initUI() {
        // The adapter gets the activity's fragment manager rather than this fragment's child
        // manager.
        mPreparePagerAdapter = new PreparePagerAdapter(getActivity().getSupportFragmentManager());
        mViewPager.setAdapter(mPreparePagerAdapter);

        // mListener is set in onAttach, which runs before onCreateView, so getUserSex can be
        // called here.
        final List<Reminder> remindersToShow = buildReminderList();
        mPreparePagerAdapter.setReminderItems(
                remindersToShow,
                mListener.getUserSex(),
                mOverlay.getId()
        );

        setPageIndicator();
    }

    private void setPageIndicator() {
        mPagerIndicator.setDotColor(UIUtils.getColorFromRes(getActivity(), R.color.gray_dot));
        mPagerIndicator.setSelectedDotColor(UIUtils.getColorFromRes(getActivity(), R.color.item_blue));
        // The indicator follows the pager's pages through the attacher, while the listener below
        // only toggles its visibility.
        mPagerIndicator.attachToPager(mViewPager, new ViewPagerAttacher());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // The indicator is hidden on the last page. With a count of 4, selecting position
                // 3 hides it and going back to 2 shows it again. INVISIBLE keeps its space, so the
                // layout does not shift.
                if (position == mPreparePagerAdapter.getCount() - 1) {
                    mPagerIndicator.setVisibility(View.INVISIBLE);
                } else {
                    mPagerIndicator.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    @Override
    protected void injectDependencies() {}

    /**
     * Routine has to stay last, because FirstScanFinalPrepareFragment.newInstance drops the final
     * entry of whatever list it is given.
     */
    public List<Reminder> buildReminderList(){
        List<Reminder> reminderList = new ArrayList<>();
        Reminder lightingReminder;
        Reminder clothingReminder;
        Reminder hairReminder;
        Reminder routineReminder;

        lightingReminder = getLightingReminder();
        clothingReminder = getClothingReminder();
        hairReminder = getHairReminder();
        routineReminder = getRoutineReminder();

        reminderList.add(lightingReminder);
        reminderList.add(clothingReminder);
        reminderList.add(hairReminder);
        reminderList.add(routineReminder);

        return reminderList;
    }

    /**
     * Each builder fills a fresh Reminder with its type and localized bullets read with getString,
     * so the fragment must be attached when they run.
     */
    private Reminder getLightingReminder() {
        Reminder lightingReminder = new Reminder();
        lightingReminder.setType(Reminder.Type.LIGHTING);

        List<ReminderBullet> reminderBullets = new ArrayList<>();
        reminderBullets.add(new ReminderBullet(getString(R.string.first_scan_prepare_lighting_bullet_1)));
        reminderBullets.add(new ReminderBullet(getString(R.string.first_scan_prepare_lighting_bullet_2)));
        reminderBullets.add(new ReminderBullet(getString(R.string.first_scan_prepare_lighting_bullet_3)));
        reminderBullets.add(new ReminderBullet(getString(R.string.first_scan_prepare_lighting_bullet_4)));
        lightingReminder.setBullets(reminderBullets);

        return lightingReminder;
    }

    private Reminder getRoutineReminder() {
        Reminder routineReminder = new Reminder();
        routineReminder.setType(Reminder.Type.ROUTINE);

        List<ReminderBullet> reminderBullets = new ArrayList<>();
        reminderBullets.add(new ReminderBullet(getString(R.string.first_scan_prepare_routine_bullet_1)));
        reminderBullets.add(new ReminderBullet(getString(R.string.first_scan_prepare_routine_bullet_2)));
        reminderBullets.add(new ReminderBullet(getString(R.string.first_scan_prepare_routine_bullet_3)));
        routineReminder.setBullets(reminderBullets);

        return routineReminder;
    }

    private Reminder getClothingReminder() {
        Reminder clothingReminder = new Reminder();
        clothingReminder.setType(Reminder.Type.CLOTHING);

        List<ReminderBullet> reminderBullets = new ArrayList<>();
        reminderBullets.add(new ReminderBullet(getString(R.string.first_scan_prepare_clothing_bullet_1)));
        // The match ignores case: "male" and "MALE" both become "MALE" and pick the men's bullets.
        // Any other value, "female" included, picks the women's. getUserSex must not return null,
        // or toUpperCase throws.
        if (mListener.getUserSex().toUpperCase().equals("Male".toUpperCase())) {
            reminderBullets.add(new ReminderBullet(getString(R.string.first_scan_prepare_clothing_bullet_2_men)));
            reminderBullets.add(new ReminderBullet(getString(R.string.first_scan_prepare_clothing_bullet_3_men)));
        } else {
            reminderBullets.add(new ReminderBullet(getString(R.string.first_scan_prepare_clothing_bullet_2_women)));
            reminderBullets.add(new ReminderBullet(getString(R.string.first_scan_prepare_clothing_bullet_3_women)));
        }
        // Bullets 1 and 4 are shared, so the clothing reminder always has four bullets whichever
        // branch ran.
        reminderBullets.add(new ReminderBullet(getString(R.string.first_scan_prepare_clothing_bullet_4)));
        clothingReminder.setBullets(reminderBullets);

        return clothingReminder;
    }

    private Reminder getHairReminder() {
        Reminder hairReminder = new Reminder();
        hairReminder.setType(Reminder.Type.HAIR);

        List<ReminderBullet> reminderBullets = new ArrayList<>();
        reminderBullets.add(new ReminderBullet(getString(R.string.first_scan_prepare_hair_bullet_1)));
        reminderBullets.add(new ReminderBullet(getString(R.string.first_scan_prepare_hair_bullet_2)));
        reminderBullets.add(new ReminderBullet(getString(R.string.first_scan_prepare_hair_bullet_3)));
        hairReminder.setBullets(reminderBullets);

        return hairReminder;
    }

    @Override
    public void onSetViewPagerScroll(boolean enabled) {
        // The final page calls this with false when a card expands and with true when the cards
        // collapse.
        mViewPager.setPagingEnabled(enabled);
    }
}
