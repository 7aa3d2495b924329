/*
 * Plain holder of public text fields, four benefit lines and a map from keys to string arrays,
 * with no behaviour.
 */
package de.meldalio.android.customercenter.application;

import java.util.Map;

public class KekConfiguration {
    public String kekVersion;
    public String pageTitle;
    public String headLine;
    public String copyText;
    public String benefit1;
    public String benefit2;
    public String benefit3;
    public String benefit4;
    public String buttonText;
    public Map<String, String[]> popups;
}
