/*
 * Holds one int constant, _all, equal to 0.
 */
package com.mirevel.baiguotong;

public class BR {
  public static final int _all = 0;
}
