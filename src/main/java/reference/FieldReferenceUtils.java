/*
 * Casts o to FieldReference and delegates; any other type throws ClassCastException.
 */
package reference;

public abstract class FieldReferenceUtils {
    public static int compare(FieldReference fieldReference, Object o) {
        return fieldReference.compareTo((FieldReference) o);
    }
}
