package de.meldalio.android.customercenter.backend.dds.parsertypes;

/**
 * CHAT ENDE-----------------------------------------------
 */
public class EndChatResult extends BackendResultWithErrorCodes {
	
}
