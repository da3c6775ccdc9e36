/*
 * Stand-in for Realm's io.realm.annotations.PrimaryKey (Realm is native Android code and can't run
 * here; see stubs/io/realm/Realm.java). The key itself is set up by the model's proxy (initTable).
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
