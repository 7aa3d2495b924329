/*
 * Commands the client sends, each with its wire id; ids often differ from names, e.g. OpenSession
 * is "login" and SendQuestion is "textinput".
 */
package de.meldalio.digitalerassistent.android.api.assi.model.request

enum class Command(val id: String) {
    ChatTransferEnded("chatTransferEnded"),
    CloseSession("logout"),
    Encourage("encourage"),
    Feedback("feedback"),
    OpenSession("login"),
    Rating("rating"),
    Report("report"),
    Reply("reply"),
    RequestChatEvents("requestChatEvents"),
    SendQuestion("textinput"),
    Callback("callback"),
    AuthorizationEnded("authorizationEnded")
}
