/*
 * Moshi JSON qualifier annotation that is kept at runtime and allowed only on type declarations;
 * it has no members, so it marks a type without carrying any data.
 */
package app.data.mapping;

import com.squareup.moshi.JsonQualifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@JsonQualifier
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JsonClassMarker {
}
