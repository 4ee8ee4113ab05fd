/*
 * Declares an empty public class with nothing but a no-argument constructor.
 */
package com.wb.wbs;

public class DataBindingTriggerClass {
  public DataBindingTriggerClass() {
  }
}
