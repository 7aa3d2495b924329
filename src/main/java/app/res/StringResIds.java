/*
 * Four compile-time int constants; callers get copies of the values, so any change requires
 * recompiling them.
 */
package app.res;

public final class StringResIds {

  public static final int appNameRes = 0x7F130006;
  public static final int appTitleRes = 0x7F1303CA;
  public static final int appFooterRes = 0x7F1303D6;
  public static final int appSummaryRes = 0x7F1303D7;

}
