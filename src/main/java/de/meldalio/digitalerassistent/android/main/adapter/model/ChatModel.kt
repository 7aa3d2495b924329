/*
 * Abstract base for chat entries: each subclass fixes its ChatViewType, and Jackson writes a type
 * name under the chatViewType property.
 */
package de.meldalio.digitalerassistent.android.main.adapter.model

import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.google.gson.annotations.SerializedName

@JsonTypeInfo(
    include = JsonTypeInfo.As.PROPERTY, use = JsonTypeInfo.Id.NAME, property = "chatViewType"
)
abstract class ChatModel(
    @SerializedName("chatViewType")
    val chatViewType: ChatViewType,
    var wasAnimated: Boolean = false
)
