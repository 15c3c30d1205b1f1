// Stand-in for julianfalcionelli.magicform's ValidationNotEmpty, as this app calls it.
package julianfalcionelli.magicform.validation;

/**
 * Passes a text that holds more than white space.
 */
public class ValidationNotEmpty extends Validation {

    @Override
    public boolean isValid(String text) {
        return !text.trim().isEmpty();
    }
}
