/*
 * Runtime-retained annotation for types, carrying a boolean value that defaults to true and can be
 * read through reflection.
 */
package de.meldalio.tr064communication.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface IRequestPolicy
{
	boolean value() default true;
}
