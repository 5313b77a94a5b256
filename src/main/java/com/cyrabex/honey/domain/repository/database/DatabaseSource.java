/*
 * Declares an empty public class with no fields or methods.
 */
package com.cyrabex.honey.domain.repository.database;

public class DatabaseSource {

}
