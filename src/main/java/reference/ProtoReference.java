package reference;

import java.util.List;

import org.jf.dexlib2.iface.reference.Reference;

public interface ProtoReference extends Reference, Comparable {

    /**
     * Gets the return type for this method
     *
     * @return A string representing the return type for this method
     */
    @nullness.NotNull
    String getReturnType();

    /**
     * Gets a list of the types of the parameters for this method
     *
     * @return A list of strings, one for each parameter, with the type of the parameter
     */
    @nullness.NotNull
    List<? extends CharSequence> getParameterTypes();

    /**
     * Typed overload. The Object overload below is required by the raw Comparable this interface
     * extends.
     */
    int compareTo(@nullness.NotNull ProtoReference protoReference);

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
