package reference;

import org.jf.dexlib2.iface.reference.Reference;

/**
 * A string reference
 * <p>
 * A string reference is also a CharSequence and can be compared to a charsequence.
 */
public interface StringReference extends Reference, CharSequence, Comparable {
    @nullness.NotNull
    String getValue();

    @Override
    int compareTo(@nullness.NotNull Object o);

    /**
     * Allows comparing against any CharSequence, such as a plain String, besides the raw Object
     * overload.
     */
    int compareTo(@nullness.NotNull CharSequence charSequence);

    @Override
    boolean equals(@nullness.MaybeNull Object o);

    @Override
    int hashCode();
}
