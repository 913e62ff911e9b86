// Stand-in for Cloth Config's shadowed Jankson comment.
package me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Comment {
    String value();
}
