/*
 * Stands for one router model: it passes its base device straight to FritzBoxRouter and adds only
 * a logging tag, so all its behaviour is inherited.
 */
package de.meldalio.tr064communication.device.router;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;

public class FritzBox7590 extends FritzBoxRouter {
    // ------------------------------------------------------------------------
    // Constants
    // ------------------------------------------------------------------------
    // logging tag
    public static final String TAG = FritzBox7590.class.getName();


    // ------------------------------------------------------------------------
    // Constructor
    // ------------------------------------------------------------------------
    public FritzBox7590(NetworkBaseDevice baseDevice) {
        // The base device is handed on unchanged, and any setup happens in the FritzBoxRouter
        // constructor.
        super(baseDevice);
    }

}
