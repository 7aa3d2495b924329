/*
 * One int constant; the compiler copies its value into every class that uses it.
 */
package app.res;

public final class ColorResIds {

  public static final int color = 0x7F050001;
}
