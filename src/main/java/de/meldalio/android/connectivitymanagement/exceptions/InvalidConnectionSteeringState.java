/*
 * Unchecked exception for a wrong steering state; the no-argument form's default message asks for
 * init() to be called before start().
 */
package de.meldalio.android.connectivitymanagement.exceptions;

public class InvalidConnectionSteeringState extends IllegalStateException {
	public InvalidConnectionSteeringState() {
		super("Invalid ConnectionSteering state. Make sure the init() was called before start()");
	}

	public InvalidConnectionSteeringState(String s) {
		super(s);
	}
}
