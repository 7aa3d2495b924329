/*
 * Empty abstract base that the finished-test result types extend; the progress types do not extend
 * it.
 */
package de.meldalio.speedtestwrapper.speedtest.model.ui;

public abstract class Result {
}
