/*
 * Casts o to CharSequence, so any CharSequence is accepted; other types throw ClassCastException.
 */
package reference;

public abstract class StringReferenceUtils {
    public static int compare(StringReference stringReference, Object o) {
        return stringReference.compareTo((CharSequence) o);
    }
}
