/*
 * Reference type that exposes a parameter count and a parameter Reference, and is comparable both
 * to other SignatureReferences and to arbitrary objects.
 */
package reference;

import org.jf.dexlib2.iface.reference.Reference;

public interface SignatureReference extends Reference, Comparable {

    int getParameterCount();

    @javax.annotation.Nonnull
    Reference getParameterReference();

    int compareTo(@javax.annotation.Nonnull SignatureReference rightSignatureReference);

    @Override
    int compareTo(@javax.annotation.Nonnull Object o);

    @Override
    boolean equals(@javax.annotation.Nullable Object o);

    @Override
    int hashCode();
}
