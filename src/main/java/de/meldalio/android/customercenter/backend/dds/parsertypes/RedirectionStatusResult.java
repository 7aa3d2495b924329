/*
 * Result listing call-forwarding entries. Each ForwardType carries raw type and mode strings that
 * validate turns into enum ordinals.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

import de.meldalio.android.customercenter.persistence.types.CallForwardingMode;
import de.meldalio.android.customercenter.persistence.types.CallForwardingType;

import java.util.ArrayList;
import java.util.List;

public class RedirectionStatusResult extends BackendResultWithErrorCodes {

    private List<ForwardType> forwards;

    /**
     * Stores a new empty list in place of null, so later calls return the same list and items
     * added to it persist.
     */
    public List<ForwardType> getForwards() {
        if(forwards == null)
            forwards = new ArrayList<ForwardType>();
        return forwards;
    }

    public class ForwardType {
        public String target;
        public int typeId;
        public String source;
        public String primaryPhoneNumber;
        public String displayTarget;
        public String type;
        public String phoneNumber;
        public String displaySource;
        public String mode;
        public String timeout;
        public int modeId;
        public String displayPhoneNumber;

        /**
         * Maps type and mode through getByName to their ordinals and records the primary number.
         * Until it runs, typeId and modeId keep their current values, which are 0 by default.
         */
        public void validate(String primaryPhoneNumber) {
            this.typeId = CallForwardingType.getByName(this.type).ordinal();
            this.modeId = CallForwardingMode.getByName(this.mode).ordinal();
            this.primaryPhoneNumber = primaryPhoneNumber;
        }
    }
}
