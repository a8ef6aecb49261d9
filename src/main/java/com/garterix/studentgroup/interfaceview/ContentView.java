package com.garterix.studentgroup.interfaceview;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于注解viewUtlis的，注解在activity和fragment上面，为每个activity对应的layout
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ContentView {

    /**
     * layout的资源id
     */
    int value();
}
