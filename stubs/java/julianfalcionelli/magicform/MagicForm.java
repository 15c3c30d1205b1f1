// Stand-in for julianfalcionelli.magicform's MagicForm, as this app calls it: validates a form's
// fields and reports the outcome.
package julianfalcionelli.magicform;

import julianfalcionelli.magicform.base.FormError;
import julianfalcionelli.magicform.base.FormField;
import julianfalcionelli.magicform.base.ValidatorCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields of one form. validate() checks every field (each shows its own error) and then calls
 * the listener's onSuccess, or onFailed with the fields' errors.
 */
public class MagicForm {

    private final List<FormField> mFields = new ArrayList<>();
    private ValidatorCallbacks mListener;

    public MagicForm addField(FormField field) {
        mFields.add(field);
        return this;
    }

    public MagicForm setListener(ValidatorCallbacks listener) {
        mListener = listener;
        return this;
    }

    public void validate() {
        List<FormError> errors = new ArrayList<>();
        for (FormField field : mFields) {
            FormError error = field.validate();
            if (error != null) {
                errors.add(error);
            }
        }
        if (errors.isEmpty()) {
            mListener.onSuccess();
        } else {
            mListener.onFailed(errors);
        }
    }
}
