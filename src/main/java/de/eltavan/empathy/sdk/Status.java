/*
 * Three states, declared in the order offline, ringing, online.
 */
package de.eltavan.empathy.sdk;

enum Status {

    OFFLINE,

    RINGING,

    ONLINE

}
