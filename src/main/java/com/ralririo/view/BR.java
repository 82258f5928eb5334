/*
 * Assigns fixed integer ids, from 0 for _all, to five named properties.
 */
package com.ralririo.view;

public class BR {
  public static final int _all = 0;

  public static final int handler = 1;

  public static final int info = 2;

  public static final int item = 3;

  public static final int purchaseProductDetail = 4;
}
