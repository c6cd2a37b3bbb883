/*
 * Runtime annotation for method parameters that gives each one a name, plus flags that default to
 * not concatenated and required.
 */
package dev.swift.util.command.paramter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Param {

    String name();

    boolean concated() default false;

    boolean required() default true;

}
