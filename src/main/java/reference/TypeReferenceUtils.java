/*
 * Casts o to CharSequence before comparing; other arguments throw ClassCastException.
 */
package reference;

public abstract class TypeReferenceUtils {
    public static int compare(TypeReference typeReference, Object o) {
        return typeReference.compareTo((CharSequence) o);
    }
}
