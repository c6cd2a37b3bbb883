/*
 * Runtime method annotation that carries one or more names and an optional permission, which is
 * empty by default.
 */
package dev.swift.util.command.help;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Help {

    String[] names();

    String permission() default "";

}
