package de.meldalio.digitalerassistent.android.main.adapter.model

/**
 * The live chat states that presentLiveChatStateChanged sends in data.state.
 */
enum class ChatStates(val id: String) {
    Started("started"),
    Waiting("waiting"),
    Ended("ended"),
    AgentJoined("ParticipantJoined"),
    AgentLeft("ParticipantLeft")
}
