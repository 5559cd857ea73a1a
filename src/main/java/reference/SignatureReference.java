package reference;

import org.jf.dexlib2.iface.reference.Reference;

public interface SignatureReference extends Reference, Comparable {

    int getParameterCount();

    @nullness.NotNull
    Reference getParameterReference();

    /**
     * Typed overload. The Object overload below satisfies the raw Comparable.
     */
    int compareTo(@nullness.NotNull SignatureReference rightSignatureReference);

    @Override
    int compareTo(@nullness.NotNull Object o);

    @Override
    boolean equals(@nullness.MaybeNull Object o);

    @Override
    int hashCode();
}
