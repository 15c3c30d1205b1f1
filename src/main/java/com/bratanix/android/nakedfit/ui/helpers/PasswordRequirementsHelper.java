package com.bratanix.android.nakedfit.ui.helpers;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratanix.android.nakedfit.R;

import java.util.regex.Pattern;

/**
 * Activate the right icon and return true if we match the requirements
 */
public class PasswordRequirementsHelper {

    /**
     * matches() must cover the whole string, hence the leading and trailing .*. By default \d
     * counts only the ASCII digits 0-9.
     */
    private static final Pattern PATTERN_ONE_NUMBER = Pattern.compile(
            ".*\\d+.*");
    /**
     * Only ASCII letters count. Accented or non-Latin letters do not satisfy this rule.
     */
    private static final Pattern PATTERN_ONE_LETTER = Pattern.compile(
            ".*[a-zA-Z]+.*");
    @BindView(R.id.password_at_least_oneNumberIv)
    ImageView mOneNumberImageView;
    @BindView(R.id.password_at_least_oneLetterIv)
    ImageView mOneLetterImageView;
    @BindView(R.id.password_minCharacterIv)
    ImageView mMinCharacterImageView;

    public PasswordRequirementsHelper(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    /**
     * Method used to refresh the icons
     * @param passwordValue password that need to be evaluated
     * @return if the password is correct
     */
    public boolean checkPasswordRequirements(String passwordValue) {
        // An empty value clears all three icons and fails. A null value throws.
        if (passwordValue.isEmpty()){
            mOneNumberImageView.setActivated(false);
            mOneLetterImageView.setActivated(false);
            mMinCharacterImageView.setActivated(false);
            return false;
        }

        // The result ends true only when a digit, a letter and at least 8 characters are all
        // present. For example, "abc12345" passes and "abcdefgh" fails. Every icon is updated even
        // after an earlier rule fails.
        boolean isCorrect = false;
        if (PATTERN_ONE_NUMBER.matcher(passwordValue).matches()){
            mOneNumberImageView.setActivated(true);
            isCorrect = true;
        } else {
            mOneNumberImageView.setActivated(false);
        }
        if (PATTERN_ONE_LETTER.matcher(passwordValue).matches()){
            mOneLetterImageView.setActivated(true);
        } else {
            mOneLetterImageView.setActivated(false);
            isCorrect = false;
        }
        if (passwordValue.length() >= 8){
            mMinCharacterImageView.setActivated(true);
        } else {
            mMinCharacterImageView.setActivated(false);
            isCorrect= false;
        }

        return isCorrect;

    }

    /**
     * Method used to check if the password matches each conditions
     * @param passwordValue password to evaluate
     * @return if the password is correct
     */
    public static boolean checkIfPasswordIsCorrect(String passwordValue){
        // Applies the same rules as checkPasswordRequirements without touching any icon, so it
        // needs no bound views.
        return !passwordValue.isEmpty() && PATTERN_ONE_NUMBER.matcher(passwordValue).matches() &&
                PATTERN_ONE_LETTER.matcher(passwordValue).matches() &&
                passwordValue.length() >= 8;
    }
}
