/*
 * Declares an empty class with no fields or methods.
 */
package com.garterix.studentgroup;

public class DataBindingInfo {
}
