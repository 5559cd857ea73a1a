package reference;

import java.util.List;

import org.jf.dexlib2.iface.reference.Reference;

public interface ProtoReference extends Reference, Comparable {

    /**
     * Gets the return type for this method
     *
     * @return A string representing the return type for this method
     */
    @javax.annotation.Nonnull
    String getReturnType();

    /**
     * Gets a list of the types of the parameters for this method
     *
     * @return A list of strings, one for each parameter, with the type of the parameter
     */
    @javax.annotation.Nonnull
    List<? extends CharSequence> getParameterTypes();

    /**
     * Typed overload. The Object overload below is required by the raw Comparable this interface
     * extends.
     */
    int compareTo(@javax.annotation.Nonnull ProtoReference protoReference);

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
