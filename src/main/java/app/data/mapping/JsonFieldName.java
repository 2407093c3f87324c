/*
 * Runtime-retained annotation for type declarations that carries one optional string value, which
 * can be read by reflection.
 */
package app.data.mapping;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JsonFieldName {

    String value() default "";
}
