/*
 * Casts o to ProtoReference and delegates; other types throw ClassCastException.
 */
package reference;

public abstract class ProtoReferenceUtils {
    public static int compare(ProtoReference protoReference, Object o) {
        return protoReference.compareTo((ProtoReference) o);
    }
}
