/*
 * Declares a type qualifier one level below Repeatable, and so below Marker, in the Checker
 * Framework hierarchy, retained at runtime.
 */
package annotation;

import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf(Repeatable.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(value={ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface RepeatableContainer {
}
