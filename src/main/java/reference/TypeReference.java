package reference;

import org.jf.dexlib2.iface.reference.Reference;

/**
 * A Type Reference
 * <p>
 * A TypeReference is also a CharSequence and can be compared to a charsequence.
 */
public interface TypeReference extends Reference, CharSequence, Comparable {
    @nullness.NotNull
    String getType();

    /**
     * Allows comparing against any CharSequence, besides the raw Object overload.
     */
    int compareTo(@nullness.NotNull CharSequence charSequence);

    @Override
    int compareTo(@nullness.NotNull Object o);

    @Override
    boolean equals(@nullness.MaybeNull Object o);

    @Override
    int hashCode();
}
