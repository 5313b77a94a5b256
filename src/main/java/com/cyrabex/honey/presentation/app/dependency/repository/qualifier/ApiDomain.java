/*
 * A javax.inject qualifier kept at runtime, telling apart injectable bindings that share one type.
 */
package com.cyrabex.honey.presentation.app.dependency.repository.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiDomain {
}
