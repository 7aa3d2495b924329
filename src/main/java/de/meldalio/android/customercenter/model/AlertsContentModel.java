/*
 * Declares an empty model class with no fields or methods.
 */
package de.meldalio.android.customercenter.model;

public class AlertsContentModel {

}
