/*
 * Small Kotlin helpers for nullable strings and joining string collections.
 */
@file:JvmName("StringsXt")

package de.eltavan.empathy.sdk

import kotlin.collections.joinToString
import kotlin.jvm.JvmName

/**
 * Java callers see this function as isEmptyOrNull.
 */
@JvmName("isEmptyOrNull")
fun String?.emptyOrNull() = this == null || this.isEmpty()

/**
 * The prefix is added once, before the whole result.
 */
fun Iterable<String>.join(seperator: String = ",", prefix: String = "") = this.joinToString(seperator, prefix)
