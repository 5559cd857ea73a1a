package reference;

import org.jf.dexlib2.iface.reference.Reference;

public interface FieldReference extends Reference, Comparable {
    /**
     * Gets the name of the field
     *
     * @return The name of the field
     */
    @javax.annotation.Nonnull
    String getName();

    /**
     * Gets the class that defines this field.
     *
     * @return A string representing the class that this field belongs to
     */
    @javax.annotation.Nonnull
    String getDefiningClass();

    /**
     * Gets the type of the field
     *
     * @return A string representing the type of the field
     */
    @javax.annotation.Nonnull
    String getType();

    /**
     * Typed overload. The Object overload below is required by the raw Comparable this interface
     * extends.
     */
    int compareTo(@javax.annotation.Nonnull FieldReference fieldReference);

    @Override
    int compareTo(@javax.annotation.Nonnull Object o);

    /**
     * equals is redeclared, so implementations must keep hashCode consistent with it.
     */
    @Override
    boolean equals(@javax.annotation.Nullable Object o);

    @Override
    int hashCode();
}
