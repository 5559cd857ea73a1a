package reference;

import org.jf.dexlib2.iface.reference.Reference;

/**
 * A Type Reference
 * <p>
 * A TypeReference is also a CharSequence and can be compared to a charsequence.
 */
public interface TypeReference extends Reference, CharSequence, Comparable {
    @javax.annotation.Nonnull
    String getType();

    /**
     * Allows comparing against any CharSequence, besides the raw Object overload.
     */
    int compareTo(@javax.annotation.Nonnull CharSequence charSequence);

    @Override
    int compareTo(@javax.annotation.Nonnull Object o);

    @Override
    boolean equals(@javax.annotation.Nullable Object o);

    @Override
    int hashCode();
}
