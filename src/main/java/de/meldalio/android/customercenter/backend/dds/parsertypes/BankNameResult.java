/*
 * Holds a bank's BIC and name as looked up by the backend, plus its own error list, whose first
 * entry supplies the return code and message text.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

import java.util.List;

public class BankNameResult extends BackendResult {
	public String bic;
	public String bankname;

	private List<Message> errors;

	public String getBic() {
		return bic;
	}

	public String getBankname() {
		return bankname;
	}

	public Message getMessage() {
		// Returns null when there are no errors; getReturnCode and getMessageText then give empty
		// strings.
		if (errors == null || errors.size() == 0) {
			return null;
		} else {
			return errors.get(0);
		}
	}

	public String getReturnCode() {
		Message m = getMessage();
		return (m == null) ? "" : m.code;
	}

	public String getMessageText() {
		Message m = getMessage();
		return (m == null) ? "" : m.endUserMessage;
	}

	public class Message {
		public String code;
		public String endUserMessage;
		public String details;

		Message() {
		}
	}
}
