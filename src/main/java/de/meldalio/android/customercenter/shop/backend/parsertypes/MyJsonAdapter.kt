/*
 * Builds a ShopTeaserSetting from one JSON object for Gson: key and type are copied as strings,
 * and value as a string list when it holds an array.
 */
package de.meldalio.android.customercenter.shop.backend.parsertypes

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class MyJsonAdapter : JsonDeserializer<ShopTeaserSetting> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, jsc: JsonDeserializationContext): ShopTeaserSetting? {
        // Gson's asJsonObject throws when the element is not a JSON object.
        var myTopObject = json.asJsonObject
        var shopTeaserSettings: ShopTeaserSetting? = null
        myTopObject?.run {
            shopTeaserSettings = ShopTeaserSetting()
            // A missing "key" or "type" member throws a NullPointerException here, and a JSON null
            // value makes asString throw.
            shopTeaserSettings!!.key = this["key"].asString
            shopTeaserSettings!!.type = this["type"].asString

            // "value" is only read when it holds a JSON array of strings
            if (this["value"] != null && this["value"].isJsonArray) {
                // The anonymous TypeToken keeps the generic ArrayList<String> type at runtime for
                // the context's deserialize call.
                shopTeaserSettings!!.value = jsc.deserialize(this["value"].asJsonArray, object : TypeToken<ArrayList<String>>() {}.type) as ArrayList<String>
            }
        }
        // If "value" is absent or not an array, value is left unset.
        return shopTeaserSettings
    }
}
