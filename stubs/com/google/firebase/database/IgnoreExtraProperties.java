// Stand-in for Firebase Realtime Database (not served here): marks a class whose unknown stored
// keys are skipped when mapping (this stand-in skips unknown keys for every class).
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
