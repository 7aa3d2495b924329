/*
 * Builds a serializable chat snapshot from a refresh result: its start string, its state and one
 * ContactTextChatMessage per transcript line, each given the same start string. A process-wide
 * minute offset set through setClientTimeZoneOffset is added when getStartedAtMillis turns the
 * start string into epoch milliseconds, and getDuration reports the elapsed time of the last
 * message.
 */
package de.meldalio.android.customercenter.persistence.data;

import android.util.Log;

import de.meldalio.android.customercenter.backend.dds.parsertypes.RefreshResult;
import de.meldalio.android.customercenter.persistence.types.MagicButtonChatState;
import de.meldalio.android.customercenter.util.ListUtils;
import de.meldalio.android.customercenter.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MagicButtonChat implements Serializable {
	
	private List<ContactTextChatMessage> messages = new ArrayList<ContactTextChatMessage>(); 
    private MagicButtonChatState state = MagicButtonChatState.DISCONNECTED;
    private String startedAt;
    /**
     * Static, so one offset applies to every chat; it starts at 0 and changes only through
     * setClientTimeZoneOffset.
     */
    private static int clientTimeZoneOffset;
    
    private MagicButtonChat(RefreshResult refreshResult) {
    	this.startedAt  	= refreshResult.getStartedAt();
    	// Enum.valueOf throws IllegalArgumentException for an unknown state name, so an unexpected
    	// state string aborts construction.
    	this.state      	= MagicButtonChatState.valueOf(refreshResult.getChatIxnState());

    	for (String[] chatLine : refreshResult.getTranscriptToShow()) {
    		ContactTextChatMessage contactTextChatMessage = ContactTextChatMessage.getInstance(chatLine, this.startedAt);
    		this.messages.add(contactTextChatMessage);
		}
    }

    /**
     *
     * @param timeZoneOffset offset in minutes added to the start time
     */
	public static void setClientTimeZoneOffset(String timeZoneOffset) {
		// Blank input leaves the previous offset in place, while a non-numeric value resets it to
		// 0.
		if(StringUtils.notBlank(timeZoneOffset)) {
			try {
				clientTimeZoneOffset = Integer.parseInt(timeZoneOffset);
			} catch (Throwable e) {
				clientTimeZoneOffset = 0;
			}
		}
	}

	public static MagicButtonChat getNewInstance(RefreshResult refreshResult) {
    	return new MagicButtonChat(refreshResult);
    }
    
	public String getStartedAt() {
		return startedAt;
	}

	public long getStartedAtMillis() {
		try {
            //e.g. 2018-08-06T17:19:42Z
            String dateString = startedAt.replace("Z", "").replace("T", "|").replace("-", "|").replace(":", "|");
			Log.i("magic-button", String.format("startedAt-%s-%s", startedAt, dateString));

			String[] _date = dateString.split("\\|");
			int year = Integer.parseInt(_date[0]);
			int month = Integer.parseInt(_date[1])-1; //<b>January is "0"</b>
			int day = Integer.parseInt(_date[2]);
            int hour = Integer.parseInt(_date[3]);
            int minute = Integer.parseInt(_date[4]);
            int second = Integer.parseInt(_date[5]);

			// Fields are set on a calendar in the device default time zone and the offset is then
			// added in minutes, so with an offset of 60 the 17:19 above becomes 18:19.
			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.MONTH, month);
			calendar.set(Calendar.DAY_OF_MONTH,day);
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, second);
            calendar.add(Calendar.MINUTE, clientTimeZoneOffset);
			Log.i("magic-button", String.format("startedAt-calculated-%s", calendar.getTime()));
			return calendar.getTimeInMillis();
			
		} catch (Throwable throwable) {
            // fall back to the current time
		}
		// Reached when startedAt is null or yields fewer than six parseable parts.
		return System.currentTimeMillis();
	}

	public List<ContactTextChatMessage> getMessages() {
		return messages;
	}

	public MagicButtonChatState getState() {
		return state;
	}

	public String getDuration() {
		if(ListUtils.isEmpty(messages)){
            return "0";
        }
		// Elapsed time of the last message as a decimal string; "0" is returned when ListUtils
		// reports the list empty.
		return messages.get(messages.size()-1).getTimeElapsed()+"";
	}

    @Override
	public String toString() {
		return 
		"MagicButtonChat"
        + "\n---------------------------------------------"
        + "\n---------------------------------------------"
	    ;
	}
}
