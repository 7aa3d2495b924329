/*
 * Holds a status plus remaining phone minutes and remaining SMS count, each in its own nested
 * object.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

public class PrepaidConsumptionType {
    public String status;
    public Phone phone;
    public Sms sms;

    public class Phone {
        public int remainingMins;
    }

    public class Sms {
        public int remainingPcs;
    }
}
