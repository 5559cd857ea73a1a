package reference;

import org.jf.dexlib2.iface.reference.Reference;

/**
 * A string reference
 * <p>
 * A string reference is also a CharSequence and can be compared to a charsequence.
 */
public interface StringReference extends Reference, CharSequence, Comparable {
    @javax.annotation.Nonnull
    String getValue();

    @Override
    int compareTo(@javax.annotation.Nonnull Object o);

    /**
     * Allows comparing against any CharSequence, such as a plain String, besides the raw Object
     * overload.
     */
    int compareTo(@javax.annotation.Nonnull CharSequence charSequence);

    @Override
    boolean equals(@javax.annotation.Nullable Object o);

    @Override
    int hashCode();
}
