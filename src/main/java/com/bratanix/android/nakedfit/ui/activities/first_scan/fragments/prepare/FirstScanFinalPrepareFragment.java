/*
 * Shows the preparation reminder cards as a horizontal list on the last page of the first-scan
 * pager, and lets the user enlarge one card over the screen. The arguments carry the reminders and
 * the id of an overlay view that lives in the activity. onCreateView reads them, builds the list
 * and its adapter, then wraps both in a ReminderCardsManager. Tapping a collapsed card expands it,
 * stretches the list to fill the layout and locks the pager through PrepareFragmentListener.
 * Tapping either overlay undoes each of those steps, and the next button hands control to the
 * activity's connect screen.
 */
package com.bratanix.android.nakedfit.ui.activities.first_scan.fragments.prepare;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.Reminder;
import com.bratanix.android.nakedfit.ui.activities.base.fragments.BaseFragment;
import com.bratanix.android.nakedfit.ui.activities.first_scan.FirstScanActivity;
import com.bratanix.android.nakedfit.ui.activities.first_scan.FirstScanListener;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.ReminderCardsList;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.ReminderCardsManager;
import com.bratanix.android.nakedfit.ui.adapters.ReminderCardsAdapter;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class FirstScanFinalPrepareFragment extends BaseFragment {

    public static final String TAG = "FirstScanFinalPrepareFragment";

    private static final String REMINDER_KEY = "reminder_key";
    private static final String OVERLAY_KEY = "overlay_key";

    @BindView(R.id.fragment_first_scan_prepare_help_card) ReminderCardsList mHelpCards;
    @BindView(R.id.fragment_first_scan_prepare_footerFl) FrameLayout mFooterContainer;
    @BindView(R.id.final_prepare_constraint) ConstraintLayout mPrepareConstraint;
    @BindView(R.id.overlay) View mOverlayInside;

    private FirstScanListener mListener;
    /**
     * Set only when the activity's fragment manager holds a FirstScanPrepareFragment under that
     * fragment's TAG; otherwise it stays null.
     */
    private PrepareFragmentListener mPrepareFragmentListener;
    private ReminderCardsManager mReminderCardsManager;
    private ReminderCardsAdapter mCardsAdapter;
    /**
     * The overlay owned by the activity, looked up from the id in the arguments; it is a different
     * view from mOverlayInside, which belongs to this fragment's own layout.
     */
    private View mOverlay;

    private List<Reminder> mReminders;

    /**
     * Implemented by the pager host, so that this page can stop swiping while a card is expanded
     * and restart it afterwards.
     */
    public interface PrepareFragmentListener {
        void onSetViewPagerScroll(boolean enabled);
    }

    /**
     * The caller's list is not changed, because the removal works on a copy: for four reminders
     * the bundle stores the items at indexes 0 to 2.
     */
    public static FirstScanFinalPrepareFragment newInstance(ArrayList<Reminder> reminders, int overlayId) {
        FirstScanFinalPrepareFragment fragment = new FirstScanFinalPrepareFragment();
        Bundle bundle = new Bundle();
        // we don't want to show the routine card here (which is the last)
        ArrayList<Reminder> filteredReminders = new ArrayList<>(reminders);
        // An int argument selects remove by index. An empty list gives index -1 and throws
        // IndexOutOfBoundsException, so reminders must hold at least one item.
        filteredReminders.remove(reminders.size() - 1);
        bundle.putSerializable(REMINDER_KEY, filteredReminders);
        bundle.putInt(OVERLAY_KEY, overlayId);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first_scan_final_prepare, container, false);
        ButterKnife.bind(this, view);
        // getExtras must run before initCards, because initCards reads mReminders and mOverlay.
        getExtras();
        // The card click lambda built in initCards reads mReminderCardsManager only when a card is
        // tapped, so creating the manager afterwards, just below, still works.
        initCards();

        // And we use the common reminder cards manager
        mReminderCardsManager = new ReminderCardsManager(
                getActivity(),
                mHelpCards,
                mCardsAdapter,
                mOverlay
        );

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FirstScanListener; otherwise attaching fails with a
        // RuntimeException.
        if (context instanceof FirstScanListener) {
            mListener = (FirstScanListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement ScanInitiation.View");
        }

        // The cast requires the host to be a FirstScanActivity. The lookup finds the prepare
        // fragment only if it was added to the activity's fragment manager under its TAG.
        final Fragment firstScanPrepareFragment = ((FirstScanActivity) context)
                .getSupportFragmentManager()
                .findFragmentByTag(FirstScanPrepareFragment.TAG);
        if (firstScanPrepareFragment != null && firstScanPrepareFragment instanceof PrepareFragmentListener) {
            mPrepareFragmentListener = (PrepareFragmentListener) firstScanPrepareFragment;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * With no arguments, mReminders and mOverlay stay null, as they would for an instance built
     * without newInstance.
     */
    private void getExtras() {
        if (getArguments() != null) {
            mReminders = (ArrayList<Reminder>) getArguments().getSerializable(REMINDER_KEY);
            final int overlayId = getArguments().getInt(OVERLAY_KEY);
            // The id is resolved against the whole activity view tree rather than this fragment's
            // layout, since the overlay sits outside the fragment.
            mOverlay = getActivity().findViewById(overlayId);
        }
    }

    @Override
    protected void injectDependencies() {}

    private void initCards() {
        // The list's own size does not depend on how many cards the adapter holds, which lets the
        // RecyclerView skip relayout when items change.
        mHelpCards.setHasFixedSize(true);
        mHelpCards.setLayoutManager(new LinearLayoutManager(
                getActivity(),
                LinearLayoutManager.HORIZONTAL,
                false
        ));

        // The click handler acts only while the cards are collapsed. It stretches the list, shows
        // the inner overlay, expands the tapped position and turns off pager swiping.
        mCardsAdapter = new ReminderCardsAdapter(mReminders, mListener.getUserSex(), (view, position) -> {
            if (!mReminderCardsManager.isExpanded()) {
                setConstraintLayoutExpanded();
                mOverlayInside.setVisibility(View.VISIBLE);
                mReminderCardsManager.expandCards(position, false);
                // This relies on mPrepareFragmentListener having been found in onAttach.
                mPrepareFragmentListener.onSetViewPagerScroll(false);
            }
        }, true);

        // Both overlays run the same collapse, so a tap on either the activity's overlay or this
        // fragment's own overlay closes the expanded view.
        mOverlay.setOnClickListener(view -> onOverlayClick());
        mOverlayInside.setOnClickListener(view -> onOverlayClick());
        // Fully transparent, so when it is made visible it draws nothing but still catches the
        // taps around the expanded card.
        mOverlayInside.setAlpha(0.0f);

        mHelpCards.setAdapter(mCardsAdapter);

        mHelpCards.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                int action = e.getAction();
                switch (action) {
                    // During a drag, the list asks its parent chain not to intercept, so the
                    // enclosing pager does not take over horizontal card scrolling. Returning
                    // false leaves the gesture with the list itself.
                    case MotionEvent.ACTION_MOVE:
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }

        });
    }

    //region Click Handling

    @OnClick(R.id.fragment_first_scan_prepare_nextBtn)
    public void onAllSetClick() {
        mListener.showConnectFragment();
    }

    /**
     * Reverses the expand steps in turn: it re-enables swiping, hides the inner overlay, collapses
     * the cards and restores the list's normal placement.
     */
    private void onOverlayClick() {
        mPrepareFragmentListener.onSetViewPagerScroll(true);
        mOverlayInside.setVisibility(View.GONE);
        mReminderCardsManager.collapseCards();
        setConstraintLayoutCollapsed();
    }

    //endregion

    //region Helper

    private void setConstraintLayoutExpanded() {
        new ConstraintLayout.LayoutParams(0, 0);
        // Cloning first keeps every other view's constraints. Only the card list is then pinned to
        // all four edges of the container with zero margins, so it fills the layout once applyTo
        // runs.
        ConstraintSet set = new ConstraintSet();
        set.clone(mPrepareConstraint);

        set.connect(R.id.fragment_first_scan_prepare_help_card, ConstraintSet.LEFT, R.id.final_prepare_constraint, ConstraintSet.LEFT, 0);
        set.connect(R.id.fragment_first_scan_prepare_help_card, ConstraintSet.RIGHT, R.id.final_prepare_constraint, ConstraintSet.RIGHT, 0);
        set.connect(R.id.fragment_first_scan_prepare_help_card, ConstraintSet.TOP, R.id.final_prepare_constraint, ConstraintSet.TOP, 0);
        set.connect(R.id.fragment_first_scan_prepare_help_card, ConstraintSet.BOTTOM, R.id.final_prepare_constraint, ConstraintSet.BOTTOM, 0);

        set.applyTo(mPrepareConstraint);
    }

    private void setConstraintLayoutCollapsed() {
        // Fresh layout params are swapped in instead of reverting the ConstraintSet. This drops
        // the four edge connections and puts the list back at wrap-content size under textView4,
        // centred between the container's start and end.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // The int cast happens before the halving. A dimension of 15 gives 15 / 2 = 7.
        layoutParams.topMargin = (int)getResources().getDimension(R.dimen.margin_top_reminder_card) / 2;
        layoutParams.setMarginStart((int)getResources().getDimension(R.dimen.margin_start_end_reminder_card));
        layoutParams.setMarginEnd((int)getResources().getDimension(R.dimen.margin_start_end_reminder_card));
        layoutParams.topToBottom = R.id.textView4;

        layoutParams.startToStart = mPrepareConstraint.getId();
        layoutParams.endToEnd = mPrepareConstraint.getId();

        mHelpCards.setLayoutParams(layoutParams);
    }

    //endregion
}
