/*
 * Carries no data. The type alone signals launching the PDF viewer.
 */
package de.meldalio.android.customercenter.event;

public class LaunchPdfViewerEvent {
}
