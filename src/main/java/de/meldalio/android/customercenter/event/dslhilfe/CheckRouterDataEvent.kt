/*
 * Empty class with no fields or members; only its type carries meaning.
 */
package de.meldalio.android.customercenter.event.dslhilfe

class CheckRouterDataEvent
