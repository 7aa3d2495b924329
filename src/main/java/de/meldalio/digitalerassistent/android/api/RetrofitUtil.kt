/*
 * Builds Retrofit REST API clients that talk through OkHttp and convert bodies with a Jackson
 * mapper. createRestApi passes the client, base URL and converter to a Retrofit builder, then
 * returns the generated implementation of the given interface. Its defaults come from the two
 * provider functions below, so one timeout value in seconds governs both connecting and reading.
 */
package de.meldalio.digitalerassistent.android.api

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.module.kotlin.KotlinModule

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * timeOut is used only to build the default client, so it is ignored when the caller passes its
 * own retrofitClient.
 */
fun <T> createRestApi(
    restApiClass: Class<T>,
    baseUrl: String,
    timeOut: Long = 60,
    retrofitClient: OkHttpClient = provideRetrofitClient(timeOut),
    objectMapper: ObjectMapper = provideJacksonMapper()
): T? =
    Retrofit.Builder().apply {
        client(retrofitClient)
        baseUrl(baseUrl)
        addConverterFactory(
            JacksonConverterFactory.create(
                objectMapper
            )
        )
    }
        .build()
        .create(restApiClass)

fun provideJacksonMapper(): ObjectMapper = ObjectMapper().apply {
    // Each serialized body is wrapped in an outer object keyed by its root name.
    enable(SerializationFeature.WRAP_ROOT_VALUE)
    enable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
    // Fields in a response that have no matching property are skipped instead of failing.
    configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    registerModule(KotlinModule())
}

fun provideRetrofitClient(timeOutInSeconds: Long): OkHttpClient {
    val clientBuilder = OkHttpClient.Builder()
    val unit = TimeUnit.SECONDS
    // Both limits share the same value; the write timeout is not set here.
    clientBuilder.readTimeout(timeOutInSeconds, unit)
    clientBuilder.connectTimeout(timeOutInSeconds, unit)
    return clientBuilder.build()
}
