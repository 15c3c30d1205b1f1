/*
 * Renders one preparation page from a Reminder and the user's sex, both passed in the arguments.
 * onCreateView reads the arguments first, then picks the title and the visual by reminder type.
 * Lighting and routine show a static drawable, clothing and hair play a sex-specific Lottie
 * animation, and every case lists the reminder's bullets. Nothing is filled in when no reminder
 * was passed.
 */
package com.bratanix.android.nakedfit.ui.activities.first_scan.fragments.prepare;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bratanix.android.nakedfit.R;
import com.bratanix.android.nakedfit.domain.model.Reminder;
import com.bratanix.android.nakedfit.domain.model.ReminderBullet;
import com.bratanix.android.nakedfit.ui.activities.base.fragments.BaseFragment;
import com.bratanix.android.nakedfit.ui.util.UIUtils;

import java.util.List;

public class FirstScanPrepareReminderFragment extends BaseFragment {

    public static final String TAG = "FirstScanPrepareReminderFragment";
    private static final String REMINDER_KEY = "reminder_key";
    private static final String SEX_KEY = "sex_key";

    @BindView(R.id.lottie_animation) LottieAnimationView mLottieAnimationView;
    @BindView(R.id.text_view_title) TextView mTitle;
    @BindView(R.id.bullets_linear_layout) LinearLayout mBulletsLinearLayout;
    @BindView(R.id.reminder_image_view) ImageView mImageView;

    private Reminder mReminder;
    private String mSex;

    public static FirstScanPrepareReminderFragment newInstance(Reminder reminder, String sex) {
        FirstScanPrepareReminderFragment fragment = new FirstScanPrepareReminderFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(REMINDER_KEY, reminder);
        bundle.putString(SEX_KEY, sex);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first_scan_reminder, container, false);
        ButterKnife.bind(this, view);
        // initExtras must come before initUI, because initUI reads mReminder and mSex.
        initExtras();
        initUI();
        return view;
    }

    private void initUI() {
        if (mReminder != null) {
            // Each case makes only the visual it uses visible; the other view keeps whatever
            // visibility the layout gives it.
            switch (mReminder.getType()) {
                case LIGHTING:
                    mTitle.setText(R.string.help_card_lighting_title);
                    mImageView.setVisibility(View.VISIBLE);
                    mImageView.setImageDrawable(UIUtils.getDrawable(getContext(), R.drawable.ic_lighting_first_scan));
                    setBullets(mReminder.getBullets());
                    break;
                case CLOTHING:
                    mTitle.setText(R.string.help_card_clothing_title);
                    mLottieAnimationView.setVisibility(View.VISIBLE);
                    // The same case-insensitive test as the clothing bullets: "Male" in any case
                    // picks the men's animation name and anything else picks the women's. A null
                    // sex throws here, and the same holds for the hair case.
                    mLottieAnimationView.setAnimation(
                            mSex.toUpperCase().equals("Male".toUpperCase()) ?
                                    getString(R.string.clothing_animation_men) :
                                    getString(R.string.clothing_animation_women)
                    );
                    setBullets(mReminder.getBullets());
                    break;
                case HAIR:
                    mTitle.setText(R.string.help_card_hair_title);
                    mLottieAnimationView.setVisibility(View.VISIBLE);
                    mLottieAnimationView.setAnimation(
                            mSex.toUpperCase().equals("Male".toUpperCase()) ?
                                    getString(R.string.hair_animation_men) :
                                    getString(R.string.hair_animation_women)
                    );
                    setBullets(mReminder.getBullets());
                    break;
                case ROUTINE:
                    mTitle.setText(R.string.first_scan_prepare_routine_title);
                    mImageView.setVisibility(View.VISIBLE);
                    mImageView.setImageDrawable(UIUtils.getDrawable(getContext(), R.drawable.ic_routine));
                    setBullets(mReminder.getBullets());
                    break;
            }
        }
    }

    private void initExtras() {
        if (getArguments() != null) {
            mReminder = (Reminder) getArguments().getSerializable(REMINDER_KEY);
            // Missing keys leave the fields null, which makes initUI skip all rendering.
            mSex = getArguments().getString(SEX_KEY);
        }
    }

    private void setBullets(List<ReminderBullet> reminderBullets) {
        if (reminderBullets != null) {
            for (ReminderBullet reminderBullet : reminderBullets) {
                // Each bullet is inflated from item_bullet with no parent, so the root's layout_
                // attributes are not applied and addView gives it the container's default params.
                // Bullets are appended in list order, and a null list adds nothing.
                LinearLayout bulletLayout = (LinearLayout) LayoutInflater
                        .from(getContext())
                        .inflate(R.layout.item_bullet, null, false);

                TextView textView = bulletLayout.findViewById(R.id.content);
                textView.setText(reminderBullet.getContent());

                mBulletsLinearLayout.addView(bulletLayout);
            }
        }
    }

    @Override
    protected void injectDependencies() {}
}
