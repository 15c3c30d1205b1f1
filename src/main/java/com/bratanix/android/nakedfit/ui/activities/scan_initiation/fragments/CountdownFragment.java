/*
 * Shows a three-second countdown from fragment_countdown and requires a ScanInitiation.View host
 * at attach time. onCreateView starts a timer that rewrites the seconds label on each tick and
 * sets it to 0 at the end, and onDestroyView cancels it. The timer only updates the label, while
 * the cancel button calls the host's cancel(true).
 */
package com.bratanix.android.nakedfit.ui.activities.scan_initiation.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.ui.activities.scan_initiation.ScanInitiation;

/**
 * Shown while the scanner counts down before scanning, with the seconds left. The scanner moves
 * on by itself; cancel asks for confirmation through the host.
 */
public class CountdownFragment extends Fragment {

    public static final String TAG = CountdownFragment.class.getSimpleName();

    private static final int COUNTDOWN_SECONDS = 3;

    @BindView(R.id.seconds_tv)
    TextView mSecondsTv;

    private ScanInitiation.View mListener;
    private CountDownTimer mCountDownTimer;

    public static CountdownFragment newInstance() {
        return new CountdownFragment();
    }

    public CountdownFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_countdown, container, false);
        ButterKnife.bind(this, rootView);

        // The label shows 3 before the first tick arrives.
        mSecondsTv.setText(String.valueOf(COUNTDOWN_SECONDS));
        // The timer runs 3000 ms in total and ticks every 1000 ms. A new timer starts whenever the
        // view is recreated.
        mCountDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 2950 ms left gives (2950 + 999) / 1000 = 3, and 1980
                // ms gives 2. Since any tick has at least 1 ms left, the label never shows 0
                // before onFinish.
                mSecondsTv.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                mSecondsTv.setText(String.valueOf(0));
            }
        }.start();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops ticks from writing to mSecondsTv after its view is gone. The timer was
        // created in onCreateView, which runs before this.
        mCountDownTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ScanInitiation.View) {
            mListener = (ScanInitiation.View) context;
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

    @OnClick(R.id.cancel)
    public void onCancelClick() {
        // The timer keeps running after this call, and only the view's destruction stops it.
        mListener.cancel(true);
    }
}
