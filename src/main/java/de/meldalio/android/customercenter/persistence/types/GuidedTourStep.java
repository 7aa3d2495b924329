/*
 * Plain data holder for one guided tour step, with public mutable fields and no logic.
 */
package de.meldalio.android.customercenter.persistence.types;

public class GuidedTourStep {

  public int id;
  public String title;
  public String text;
  public String buttonText;
  public String image;
  public String imagePath;

}
