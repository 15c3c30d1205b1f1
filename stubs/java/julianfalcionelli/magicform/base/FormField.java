// Stand-in for julianfalcionelli.magicform's FormField, as this app calls it: an EditText and the
// rules its text must pass.
package julianfalcionelli.magicform.base;

import android.view.ViewParent;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import julianfalcionelli.magicform.validation.Validation;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks its EditText's text against its rules in the order added. The first failing rule's message
 * is shown as the error of the TextInputLayout that holds the EditText, or of the EditText itself
 * when none does; a pass clears that error.
 */
public class FormField {

    private final EditText mEditText;
    private final List<Validation> mValidations = new ArrayList<>();

    public FormField(EditText editText) {
        mEditText = editText;
    }

    public FormField addValidation(Validation validation) {
        mValidations.add(validation);
        return this;
    }

    /** Shows or clears the error; returns it, or null when every rule passes. */
    public FormError validate() {
        String text = mEditText.getText().toString();
        for (Validation validation : mValidations) {
            if (!validation.isValid(text)) {
                showError(validation.getMessage());
                return new FormError(this, validation.getMessage());
            }
        }
        showError(null);
        return null;
    }

    private void showError(String message) {
        for (ViewParent parent = mEditText.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof TextInputLayout && ((TextInputLayout) parent).getEditText() == mEditText) {
                ((TextInputLayout) parent).setError(message);
                return;
            }
        }
        mEditText.setError(message);
    }
}
