/*
 * Plain data holder for a guided tour's settings and steps, with public mutable fields and no
 * logic or defaults; object fields stay null until assigned.
 */
package de.meldalio.android.customercenter.persistence.types;

public class GuidedTourConfig {

  public enum TourType { INSTALLATION, UPDATE }

  public int guidedTourVersion;
  public int guidedTourFormat;
  public TourType tourType;
  public String targetAppVersion;
  public String targetOS;
  public String backgroundImageSmartphone;
  public String backgroundImageTablet;
  public String backgroundPath;
  public String closeButtonStyle;
  public String actionButtonText;

  /**
   * Three separate step arrays; nothing in this class chooses among them.
   */
  public GuidedTourStep[] steps;
  public GuidedTourStep[] firstTourSteps;
  public GuidedTourStep[] updateTourSteps;

}
