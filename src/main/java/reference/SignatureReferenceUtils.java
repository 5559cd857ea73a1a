/*
 * A single static helper that compares a SignatureReference with an untyped value through its
 * compareTo.
 */
package reference;

public abstract class SignatureReferenceUtils {
    /**
     * Casts other to SignatureReference, so any other type throws ClassCastException.
     */
    public static int compare(SignatureReference signatureReference, Object other) {
        return signatureReference.compareTo((SignatureReference) other);
    }
}
