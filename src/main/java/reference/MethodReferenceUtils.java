package reference;

public abstract class MethodReferenceUtils {
    /**
     * Casts other to SignatureReference, so any other type throws ClassCastException.
     */
    public static int compare(SignatureReference methodReference, Object other) {
        return methodReference.compareTo((SignatureReference) other);
    }
}
