/*
 * Carries a voice configuration read with Jackson: two Android feature flags, a minimum Android
 * SDK version, a token-exchange URL and access token, CVI API keys per platform and user type,
 * speech endpoint URLs and legal consent URLs.
 */
package de.meldalio.digitalerassistent.android.api.assi.model.v3

import com.fasterxml.jackson.annotation.JsonProperty as u

/**
 * Each property is marked not required through the aliased JsonProperty. Only the two Booleans
 * declare defaults, both false; every other property is a nullable String, so callers must handle
 * null before using any URL or key.
 */
data class Voicification(
    @u(required = false)
    val enabledAndroid: Boolean = false,

    @u(required = false)
    val enabledCviAccessForAnonymousUser: Boolean = false,

    @u(required = false)
    val minSdkVersionAndroid: String?,

    @u(required = false)
    val exchangeFragMagentaToCviTokenUrl: String?,

    @u(required = false)
    val exchangeFragMagentaToCviTokenAccessToken: String?,

    @u(required = false)
    val cviApiKeyAndroid: String?,

    @u(required = false)
    val cviApiKeyAndroidAnonymousUser: String?,

    @u(required = false)
    val textToSpeechCviUrl: String?,

    @u(required = false)
    val speechToTextWebsocketCviUrl: String?,

    @u(required = false)
    val legalConsentInfoForUserUrl: String?,

    @u(required = false)
    val legalConsentsAgreementUrl: String?,

    @u(required = false)
    val legalConsentsTextUrl: String?,

    @u(required = false)
    val cviApiKeyiOS: String?,

    @u(required = false)
    val cviApiKeyiOSAnonymousUser: String?,
)
