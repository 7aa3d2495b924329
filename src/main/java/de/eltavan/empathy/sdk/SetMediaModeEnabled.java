/*
 * Callback that receives a single enabled flag when run.
 */
package de.eltavan.empathy.sdk;

@EltaVanInternal
interface SetMediaModeEnabled {
    void run(boolean enabled);
}
