package tech.solritia.oss.configurario.client;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotates configuration classes that can contain sub-configs. They obtain {@link #value()} prefix to look for
 * the sub-configs inside.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigPrefix {

    /**
     * @return    config name prefix to use. It's expected to not include the delimiter dot.
     */
    String value() default "";
}
