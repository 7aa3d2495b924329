/*
 * Maps action identifiers received from the assistant to typed commands.
 */
package de.meldalio.digitalerassistent.android.api.assi.model

enum class ActionCommand(val id: String) {
    CloseSession("commandCloseSession"),
    EndIssue("commandEndIssue"),
    Callback("commandCallback"),
    WebtrekkTagging("commandWebtrekkTagging"),
    Authorize("commandAuthorize"),
    LiveChatStateChange("presentLiveChatStateChanged"),
    ReturnCommand("commandReturn"),
    PresentErrorMessage("presentErrorMsg"),
    ;

    companion object {
        /**
         * Scans the values in order and returns the first whose id matches exactly, e.g.
         * "commandReturn" gives ReturnCommand; unknown or differently cased text yields null.
         */
        fun map(action: String): ActionCommand? {
            for (command: ActionCommand in values())
                if (command.id == action) return command
            return null
        }
    }

}
