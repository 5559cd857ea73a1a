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
    @javax.annotation.Nonnull
    String getName();

    @javax.annotation.Nonnull
    SignatureReference getField();

    @javax.annotation.Nonnull
    ProtoReference getMethod();

    @javax.annotation.Nonnull
    List<? extends org.jf.dexlib2.iface.value.AnnotationEncodedValue> getAnnotations();

    @javax.annotation.Nonnull
    String getDescriptor();

    /**
     * equals and hashCode are redeclared, so implementations must override both consistently for
     * equal class references.
     */
    @Override
    boolean equals(@javax.annotation.Nullable Object o);

    @Override
    int hashCode();
}
