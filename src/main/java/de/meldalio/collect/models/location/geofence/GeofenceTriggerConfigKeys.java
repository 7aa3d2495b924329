/*
 * Gathers the string keys for geofence trigger settings in one place. Some constant names differ
 * from their text, for example GEOFENCE_TRIGGER_COUNT is "geofenceMaxTriggersPerDay", so search by
 * value when tracing a key.
 */
package de.meldalio.collect.models.location.geofence;

public class GeofenceTriggerConfigKeys {

    public static final String GEOFENCE_LATITUDE = "geofenceLatitude";
    public static final String GEOFENCE_LONGITUDE = "geofenceLongitude";
    public static final String GEOFENCE_RADIUS = "geofenceRadius";
    public static final String GEOFENCE_START_DATE = "geofenceStartDate";
    public static final String GEOFENCE_END_DATE = "geofenceEndDate";
    public static final String GEOFENCE_TRIGGER_PERIOD = "geofenceTriggeringInterval";
    public static final String GEOFENCE_TRIGGER_COUNT = "geofenceMaxTriggersPerDay";
    public static final String GEOFENCE_CONFIGURATION = "geofenceConfiguration";
}
