/*
 * Interface with no members and no component annotation, so it declares no bindings.
 */
package com.cyrabex.honey.presentation.app.dependency.repository;

public interface ProductListComponent
{
}
