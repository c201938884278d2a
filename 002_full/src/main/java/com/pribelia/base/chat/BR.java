package com.pribelia.base.chat;

/**
 * Binding property ids of the base module. They are the same numbers as in com.pribelia.full.BR,
 * whose values the program's DataBinderMapperImpl fixes, so either class can be used to set a
 * variable on a binding of this module.
 */
public class BR {
  public static final int _all = 0;

  public static final int stateObj = 61;
}
