// Stand-in for julianfalcionelli.magicform's validation base class, as this app uses it: one rule a
// form field's text must pass, with the message shown when it fails.
package julianfalcionelli.magicform.validation;

/**
 * A rule on a field's text. Subclasses say whether a text passes; the message is what the field
 * shows when it does not.
 */
public abstract class Validation {

    private String mMessage;

    /** Whether text passes this rule. */
    public abstract boolean isValid(String text);

    public Validation setMessage(String message) {
        mMessage = message;
        return this;
    }

    public String getMessage() {
        return mMessage;
    }
}
