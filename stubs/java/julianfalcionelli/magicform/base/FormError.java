// Stand-in for julianfalcionelli.magicform's FormError, as this app uses it: one field that failed.
package julianfalcionelli.magicform.base;

/**
 * A failed field and the message of the first rule it failed.
 */
public class FormError {

    private final FormField mField;
    private final String mMessage;

    FormError(FormField field, String message) {
        mField = field;
        mMessage = message;
    }
}
