package com.bratanix.android.nakedfit.ui.util.validations;

import com.bratanix.android.nakedfit.ui.util.DateUtils;

import java.util.Date;

import julianfalcionelli.magicform.validation.Validation;

/**
 * Passes a birthdate shown as "MMMM dd, yyyy" of someone 18 or older; an unreadable date fails.
 */
public class BirthdateValidation extends Validation {

    @Override
    public boolean isValid(String text) {
        Date birthdate = DateUtils.getDateFromDateFormat(text, "MMMM dd, yyyy");
        return birthdate != null && DateUtils.getAge(birthdate) >= 18;
    }
}
