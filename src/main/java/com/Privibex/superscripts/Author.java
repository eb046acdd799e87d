package com.Privibex.superscripts;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention keeps it readable by reflection. TYPE limits it to class, interface, enum and
 * annotation declarations.
 */
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Author {

    /**
     * Author name
     *
     * @return name
     */
    String name();

    /**
     * Author mail address
     *
     * @return the mailto
     */
    String mailTo();
}
