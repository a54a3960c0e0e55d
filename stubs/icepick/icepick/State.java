/*
 * Stand-in for the unserved Icepick library: marks a field kept in the saved state. The
 * <Class>$$Icepick injectors that save and restore these fields are checked in as sources.
 */
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface State {

    /** The bundler for a type the Bundle does not take as is; Bundler.class for none. */
    Class<? extends Bundler> value() default Bundler.class;
}
