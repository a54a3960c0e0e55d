/*
 * Stand-in for the unserved Icepick library: the older name of @State, marking a field kept in
 * the saved state by the class's <Class>$$Icepick injector.
 */
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface Icicle {
}
