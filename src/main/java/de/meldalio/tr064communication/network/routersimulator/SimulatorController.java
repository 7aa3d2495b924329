/*
 * Holds one process-wide switch for whether the simulator uses a router password. The field is
 * public as well as wrapped by the accessors.
 */
package de.meldalio.tr064communication.network.routersimulator;

public class SimulatorController {

    public static boolean useRouterPassword;

    public static boolean isUseRouterPassword() {
        return useRouterPassword;
    }

    public static void setUseRouterPassword(final boolean useRouterPassword) {
        SimulatorController.useRouterPassword = useRouterPassword;
    }
}
