/*
 * Declares a Checker Framework polymorphic qualifier for the Marker hierarchy, usable on type uses
 * and type parameters and retained at runtime.
 */
package annotation;

import org.checkerframework.framework.qual.PolymorphicQualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@PolymorphicQualifier(Marker.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(value={ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface Alias {
}
