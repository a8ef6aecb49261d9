/*
 * Holds the data binding id for all properties, fixed at zero.
 */
package com.garterix.studentgroup;

public class BR {
  public static final int _all = 0;
}
