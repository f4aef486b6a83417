/*
 * Declares an empty class with no fields, methods or declared constructors.
 */
package com.fenvolia.fenvolia.model;

public class MainBean {
}
