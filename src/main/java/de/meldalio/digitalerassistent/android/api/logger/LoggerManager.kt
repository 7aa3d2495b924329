package de.meldalio.digitalerassistent.android.api.logger

import com.google.gson.GsonBuilder

import de.meldalio.digitalerassistent.android.api.assi.model.v3.AssistantResponse
import de.meldalio.digitalerassistent.android.api.config.model.AssistantConfiguration
import de.meldalio.digitalerassistent.android.api.config.model.UserSession
import de.meldalio.digitalerassistent.android.api.logger.model.LogMessage
import de.meldalio.digitalerassistent.android.api.logger.model.LogType
import de.meldalio.digitalerassistent.android.api.logger.model.LoggerLevel
import de.meldalio.digitalerassistent.android.lib.DigitalAssistantFragmentCallback
import de.meldalio.digitalerassistent.android.main.manager.AssistantData
import de.meldalio.digitalerassistent.android.utils.L

import java.net.SocketTimeoutException

import kotlin.concurrent.thread

object LoggerManager {
  var callback: DigitalAssistantFragmentCallback? = null
  private var config: AssistantConfiguration? = null

  private val service = LoggerService
  private val logStack = ArrayList<LogMessage>()
  private val sendLock = Any()

  private var url = ""
  private var name = ""
  private var level = LoggerLevel.Debug
  private var clientId = ""

  fun updateWithConfiguration(config: AssistantConfiguration, userSession: UserSession) {
    this.config = config

    url = config.getVaApplicationUrl() ?: ""
    name = (config.getLogApplicationName()?.plus(" Android")) ?: "Digitaler Assistent Android"
    level = LoggerLevel.map(config.getLogLevel())
    clientId = userSession.clientId ?: ""
  }

  fun endLogging() {
    L.d("Logger API: End logging. Reset log level $level to debug")
    // With the level at Debug, only forced messages reach the API afterwards.
    level = LoggerLevel.Debug
  }

  fun sendResponse(assistantResponse: AssistantResponse, type: LogType) {
    sendLogMessageToApi(createLogMessage(assistantResponse, type))
  }

  fun sendMessage(message: String, type: LogType, ignoreLogLevel: Boolean = false) {
    sendLogMessageToApi(createLogMessage(message, type), ignoreLogLevel)
  }

  private fun sendLogMessageToApi(message: LogMessage, forceLoggerCall: Boolean = false) {
    // Forced calls skip both this restored-history check and the level check below.
    if (!forceLoggerCall && AssistantData.isRestoreChatHistory) {
      L.d("Logger API detected error response in restored history. Dismiss logger call for $message")
      return
    }

    // Unforced messages are sent only while the configured level is Error.
    if (!forceLoggerCall && level != LoggerLevel.Error) {
      L.i("Logger API detected error, but log level is set to $level. Dismiss logger call for $message")
      return
    }

    // The message joins the stack before sending; if sending throws, the stack is kept and goes
    // out again with the next message.
    synchronized(logStack) { logStack.add(message) }
    callback?.onError(-1, message.message)

    // Sends run one at a time on sendLock. The stack is locked only to copy it and to drop what
    // was sent, so a caller adding a message never waits for the network.
    thread(start = true) { synchronized(sendLock) {
      val logs = synchronized(logStack) { ArrayList(logStack) }
      if (logs.isEmpty()) return@thread
      try {
        if (!service.isRunning()) {
          L.d("Logger API start service")
          config?.let { service.bind(it) }
        }
        L.d("Logger send logs to API.")
        // True means the backend replied with status 429; binding again starts a new session, and
        // the same stack is resent once.
        if (service.sendLogStackToApi(logs)) {
          // re-bind service in case of new session token
          config?.let {
            service.bind(it)
            service.sendLogStackToApi(logs)
          }
        }
        // Reached whenever no exception is thrown, even if the backend rejected the logs, so those
        // are dropped. Messages added during the send stay for the next one.
        clearStack(logs.size)
      } catch (e: SocketTimeoutException) {
      } catch (e: Exception) {
        // if error occurs. Do not clear stack, nor throw exception to not disturb the user.
        L.d("Error occurred in Logger API $e")
      }
    } }
  }

  internal fun clearStack(count: Int) {
    synchronized(logStack) {
      L.d("LoggerManager cleared stack. Number of logs: $count")
      logStack.subList(0, count).clear()
    }
  }

  private fun createLogMessage(assistantResponse: AssistantResponse, type: LogType): LogMessage {
    val json = GsonBuilder().create().toJson(assistantResponse)
    return createLogMessage(json, type)
  }

  /**
   * Each field is cut to a fixed length, e.g. the message text including its type prefix to 5000
   * characters.
   */
  private fun createLogMessage(message: String, type: LogType) = LogMessage(
    level.identifier,
    "${type.logMessage} $message".take(5000),
    System.currentTimeMillis(),
    url.take(2083),
    name.take(50),
    clientId.take(36),
    "1.6.10".take(20)
  )
}
