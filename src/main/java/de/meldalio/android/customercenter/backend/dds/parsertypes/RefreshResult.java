/*
 * Chat refresh result holding a transcript as string arrays, a start time and the name of a chat
 * state.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

import de.meldalio.android.customercenter.persistence.types.MagicButtonChatState;

import java.util.ArrayList;
import java.util.List;

public class RefreshResult extends BackendResultWithErrorCodes {
    /**
     * Defaults are an empty transcript, an empty start time and the name of DISCONNECTED, so the
     * getters return no null unless these fields are overwritten with null.
     */
    private List<String[]> transcriptToShow = new ArrayList<String[]>();
    private String startedAt = "";
    private String chatIxnState = MagicButtonChatState.DISCONNECTED.name();

    public List<String[]> getTranscriptToShow() {
        return transcriptToShow;
    }

    public String getStartedAt() {
        return startedAt;
    }

    public String getChatIxnState() {
        return chatIxnState;
    }
}
