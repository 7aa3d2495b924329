/*
 * Five ratings, declared from Bad to LTE (ordinals 0 to 4).
 */
package de.meldalio.speedtestwrapper.speedtest;

public enum NetworkRating {
    Bad, TwoG, Edge, DSL, LTE
}
