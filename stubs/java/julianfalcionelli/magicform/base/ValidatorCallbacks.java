// Stand-in for julianfalcionelli.magicform's ValidatorCallbacks, as this app calls it.
package julianfalcionelli.magicform.base;

import java.util.List;

/**
 * Told the outcome of a form's validation: success when every field passes, else the errors.
 */
public interface ValidatorCallbacks {

    void onSuccess();

    void onFailed(List<FormError> errors);
}
