package annotation;

import qualifier.HierarchyDefault;
import qualifier.Supertypes;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An empty supertype list makes this the top of its hierarchy, also marked HierarchyDefault.
 */
@Supertypes({})
@HierarchyDefault
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(value={ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface Marker {
}
