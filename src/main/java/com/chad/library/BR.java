/*
 * Assigns each listed name a fixed int id, numbered 0 to 14 in order, with _all taking 0 and the
 * rest following alphabetically, so code can refer to a name by number.
 */
package com.chad.library;

public class BR {
  public static final int _all = 0;

  public static final int chatHandler = 1;

  public static final int editHandler = 2;

  public static final int fHandler = 3;

  public static final int feedbackHandler = 4;

  public static final int followHandler = 5;

  public static final int infoHandler = 6;

  public static final int itemEventHandler = 7;

  public static final int model = 8;

  public static final int oHandler = 9;

  public static final int settingHandler = 10;

  public static final int tHandler = 11;

  public static final int topicHandler = 12;

  public static final int viewHolder = 13;

  public static final int webHandler = 14;
}
