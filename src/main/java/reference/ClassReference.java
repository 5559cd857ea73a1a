package reference;

import java.util.List;

import org.jf.dexlib2.iface.reference.Reference;

/**
 * A class reference.
 */
public interface ClassReference extends Reference {
    /**
     * Gets the name of the class.
     *
     * @return The name of the class
     */
    @nullness.NotNull
    String getName();

    @nullness.NotNull
    SignatureReference getField();

    @nullness.NotNull
    ProtoReference getMethod();

    @nullness.NotNull
    List<? extends values.AnnotationValue> getAnnotations();

    @nullness.NotNull
    String getDescriptor();

    /**
     * equals and hashCode are redeclared, so implementations must override both consistently for
     * equal class references.
     */
    @Override
    boolean equals(@nullness.MaybeNull Object o);

    @Override
    int hashCode();
}
