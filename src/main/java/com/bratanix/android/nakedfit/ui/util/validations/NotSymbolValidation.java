package com.bratanix.android.nakedfit.ui.util.validations;

import julianfalcionelli.magicform.validation.Validation;

/**
 * Passes a name: letters (of any alphabet), spaces, apostrophes, hyphens and dots. Digits and
 * other symbols fail.
 */
public class NotSymbolValidation extends Validation {

    @Override
    public boolean isValid(String text) {
        return text.matches("[\\p{L}\\p{M} '.\\-]*");
    }
}
