package com.qdxwModel.afinal.annotation.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 控件注入
 * Marks a view field of a FinalActivity (or of an activity that injects through
 * FinalActivity.initInjectedView): id is the view to look up; click names a public method of the
 * activity taking one View, which is set as the view's click handler.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewInject {
    int id();

    String click() default "";
}
