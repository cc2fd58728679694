/*
 * Constant ids for data binding calls; BaseBindingActivity passes viewModel's id to setVariable.
 */
package com.evnetra.hellobot;

/**
 * Ids of the bindable properties and variables that code names through BR. 0 stands for "all
 * properties"; viewModel keeps 55, the id the binding classes write for it as a number.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 55;
}
