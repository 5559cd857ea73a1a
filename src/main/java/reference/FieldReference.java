package reference;

import org.jf.dexlib2.iface.reference.Reference;

public interface FieldReference extends Reference, Comparable {
    /**
     * Gets the name of the field
     *
     * @return The name of the field
     */
    @nullness.NotNull
    String getName();

    /**
     * Gets the class that defines this field.
     *
     * @return A string representing the class that this field belongs to
     */
    @nullness.NotNull
    String getDefiningClass();

    /**
     * Gets the type of the field
     *
     * @return A string representing the type of the field
     */
    @nullness.NotNull
    String getType();

    /**
     * Typed overload. The Object overload below is required by the raw Comparable this interface
     * extends.
     */
    int compareTo(@nullness.NotNull FieldReference fieldReference);

    @Override
    int compareTo(@nullness.NotNull Object o);

    /**
     * equals is redeclared, so implementations must keep hashCode consistent with it.
     */
    @Override
    boolean equals(@nullness.MaybeNull Object o);

    @Override
    int hashCode();
}
