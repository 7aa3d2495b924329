package de.meldalio.digitalerassistent.android.main.voicification.socket.model

/**
 * Constant names act as lookup keys. Kotlin's valueOf matches a name exactly and throws
 * IllegalArgumentException for any other string, so renaming a constant, or dropping either of the
 * two speech-to-text spellings, changes which status strings resolve. Each *_SESSION constant is a
 * distinct value and never equals its base constant.
 */
enum class RecognitionStatus {
  /**
   * A wake up phrase was provided with the stream, but an error occurred while validating it.
   */
  WAKE_UP_PHRASE_VALIDATION_FAILED,

  /**
   * An unknown server error occurred while the streamed audio was being converted into text.
   */
  SPEECH_TOTEXT_FAILED,

  /**
   * An unknown server error occurred while the streamed audio was being converted into text.
   */
  SPEECH_TO_TEXT_FAILED,

  /**
   * Client has aborted the streaming.
   */
  CLIENT_ABORTED_STREAMING,

  /**
   * Submitted audio stream didn't contain speech
   */
  DIDNT_UNDERSTOOD_SPEECH,

  /**
   * No current dialog session was available, typically because the request was made without providing a wake up phrase
   */
  DIDNT_UNDERSTOOD_SPEECH_SESSION,

  /**
   * At least one reprompt has occurred for a given dialog session.
   * No more reprompts will be permitted in the session, and the user will need to start next request with a wake up phrase.
   */
  TOO_MANY_REPROMPTS,

  /**
   * An unknown error occurred while the provided text was resolved into an intent.
   */
  RESOLVE_INTENT_FAILED,

  /**
   * An unknown error occurred while the invoked skill worked on the requested intent.
   */
  SKILL_INVOCATION_FAILED,

  /**
   * A skill was successfully invoked, but didn't send the result back to the intent router.
   */
  SKILL_TIMED_OUT,

  /**
   * Intent could not be resolved. Also compare COULDNT_RESOLVE_INTENT_SESSION below.
   */
  COULDNT_RESOLVE_INTENT,

  /**
   * No current dialog session was available, typically because the request was made without providing a wake up phrase.
   */
  COULDNT_RESOLVE_INTENT_SESSION,

  /**
   * Compared to the previous status, it can be reached in two different cases.
   * Either the domain has been understood, but the integrator does not support that domain, or the domain can simply not be resolved.
   */
  COULDNT_RESOLVE_SKILL
}
