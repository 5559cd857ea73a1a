/*
 * Casts other to MethodReference and delegates; any other type throws ClassCastException.
 */
package reference;

public abstract class MethodReferenceUtils {
    public static int compare(MethodReference methodReference, Object other) {
        return methodReference.compareTo((MethodReference) other);
    }
}
