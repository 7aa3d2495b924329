/*
 * Body-less request for the CloseSession command, whose wire id is "logout".
 */
package de.meldalio.digitalerassistent.android.api.assi.model.request

class CloseSessionRequestBody : RequestBody(Command.CloseSession)
