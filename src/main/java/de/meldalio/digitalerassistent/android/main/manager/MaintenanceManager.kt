package de.meldalio.digitalerassistent.android.main.manager

import android.util.Log

import de.meldalio.digitalerassistent.android.api.assi.AssistantRestApi
import de.meldalio.digitalerassistent.android.api.config.FragMagentaConfigurationService
import de.meldalio.digitalerassistent.android.api.config.model.AssistantConfiguration
import de.meldalio.digitalerassistent.android.api.config.model.ConfigSession

import f.c.a.c.t
import f.c.a.d.a.e_2

import java.util.concurrent.TimeUnit

import k.c0

import m.a0.b.a
import m.u

/**
 * Helper class for communication with web service.
 */
class MaintenanceManager {

  companion object {
    private val tag = MaintenanceManager::class.simpleName

    /**
     * Initiates a maintenance check at the backend and returns true if the assistant is reachable and not under maintenance.
     * Mind the method executes a synchronous request and fails on exception. The method expects an synchronous execution
     * and should be called from a background thread.
     */
    fun isAlive(configSession: ConfigSession): Boolean {
      try {
        // A null configuration and any exception both return false. Callers cannot tell
        // maintenance apart from an unreachable backend or a failed configuration load.
        FragMagentaConfigurationService.load(configSession)?.let {
          return isAlive(it)
        } ?: run {
          Log.e(tag, "Error during maintenance check. Could not load configuration.")
        }
      } catch (e: Exception) {
        Log.e(tag, "Error during maintenance check. " + e.localizedMessage)
      }
      return false
    }

    /**
     * Initiates a maintenance check at the backend and returns true if the assistant is reachable and not under maintenance.
     * Mind the method executes a synchronous request and fails on exception. The method expects an synchronous execution
     * and should be called from a background thread.
     */
    fun isAlive(configuration: AssistantConfiguration): Boolean {
      // Retrieve base url
      val baseUrl = configuration.vaApplicationUrl
      Log.d(tag, "Successfully loaded configuration for maintenance check at $baseUrl")

      val httpClient = c0.a()
          .T(5, TimeUnit.SECONDS)
          .g(5, TimeUnit.SECONDS)
          .a { chain ->
              val request = chain.b()
              val reqBuilder = request.i()
              // A missing access token is sent as an empty string.
              reqBuilder.d("Access-Token", configuration.vaApplicationAccessToken ?: "")
              reqBuilder.f(request.h(), request.a())
              chain.a(reqBuilder.b())
          }

      val om = t().apply { K(e_2()) }

      val retrofitBuilder = u.b()
          .g(httpClient.d())
          .c(baseUrl)
          .b(a.a(om))

      // Initiate sync request to check if the assi backend is reachable and not under maintenance
      val result = retrofitBuilder.e().b(AssistantRestApi::class.java)
          .sendIsAlive("${baseUrl}isAlive", configuration.vaApplicationAccessToken)
          .execute()

      result.a()?.let {
        if (it.isSuccess) {
          Log.d(tag, "Successfully reached Web API. Maintenance : ${it.maintenance}")
          // Alive requires isSuccess and the maintenance flag to be unset.
          return !it.maintenance
        } else {
          Log.e(tag, "Error during maintenance check. Response status ${it.status} and code ${result.b()}")
        }
      }

      // If result.a() is null or isSuccess is false, the check also reports not alive.
      return false
    }
  }
}
