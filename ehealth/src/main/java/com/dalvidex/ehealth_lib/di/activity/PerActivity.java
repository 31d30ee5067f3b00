/*
 * Scope annotation: a component marked with it keeps one instance of each binding in that scope.
 */
package com.dalvidex.ehealth_lib.di.activity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {

}
