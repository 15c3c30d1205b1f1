// Stand-in for julianfalcionelli.magicform's ValidationMaxLength, as this app calls it.
package julianfalcionelli.magicform.validation;

/**
 * Passes a text of at most the given number of characters.
 */
public class ValidationMaxLength extends Validation {

    private final Integer mMaxLength;

    public ValidationMaxLength(Integer maxLength) {
        mMaxLength = maxLength;
    }

    @Override
    public boolean isValid(String text) {
        return text.length() <= mMaxLength;
    }
}
