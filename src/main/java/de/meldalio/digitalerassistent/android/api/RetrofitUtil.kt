package de.meldalio.digitalerassistent.android.api

import f.c.a.c.b0
import f.c.a.c.h_2
import f.c.a.c.t
import f.c.a.d.a.e_2

import java.util.concurrent.TimeUnit

import k.c0

import m.a0.b.a
import m.u

/**
 * Defaults are evaluated on each call, so every call builds its own client and mapper; timeOut is
 * ignored when retrofitClient is passed.
 */
fun <T> createRestApi(
    restApiClass: Class<T>,
    baseUrl: String,
    timeOut: Long = 60,
    retrofitClient: c0 = provideRetrofitClient(timeOut),
    objectMapper: t = provideJacksonMapper()
): T? =
    u.b().apply {
        g(retrofitClient)
        c(baseUrl)
        b(
            a.a(
                objectMapper
            )
        )
    }
        .e()
        .b(restApiClass)

fun provideJacksonMapper(): t = t().apply {
    x(b0.WRAP_ROOT_VALUE)
    x(b0.FAIL_ON_EMPTY_BEANS)
    r(h_2.FAIL_ON_UNKNOWN_PROPERTIES, false)
    K(e_2())
}

fun provideRetrofitClient(timeOutInSeconds: Long): c0 {
    val clientBuilder = c0.a()
    val unit = TimeUnit.SECONDS
    // Both settings take the same value in seconds.
    clientBuilder.T(timeOutInSeconds, unit)
    clientBuilder.g(timeOutInSeconds, unit)
    return clientBuilder.d()
}
