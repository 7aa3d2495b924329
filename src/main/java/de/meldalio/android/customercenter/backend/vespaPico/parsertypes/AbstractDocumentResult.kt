/*
 * Base for backend document results that fill their own properties by reflection from a list of
 * typed key/value MapType entries. init passes settings to applyJsonMap, which dispatches on each
 * entry's type. String, Integer, Boolean and Date values go straight to a var property of the same
 * name, and Link values become a LinkType. Struct and StructList values are expanded by
 * applyMapType and inserted at the front of a list property named key plus "Parsed", with
 * StructList items built through the subclass's getObject and a recursive applyJsonMap.
 * getDocumentType maps the type string onto DocumentType and caches the result in typeEnum.
 */
package de.meldalio.android.customercenter.backend.vespaPico.parsertypes

import com.google.gson.Gson
import com.google.gson.internal.g_2
import com.google.gson.m_2

import de.meldalio.android.customercenter.event.UpdateEvent

import f.j.a.c

import java.text.SimpleDateFormat

import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.memberFunctions
import kotlin.reflect.full.memberProperties

open class AbstractDocumentResult : UpdateEvent() {
    val key: String? = null
    val type: String? = null

    val settings: List<MapType> = ArrayList()

    val links: List<LinkType> = ArrayList()

    /**
     * Cached by getDocumentType; starts as UNKNOWN and keeps its last value when type matches no
     * constant.
     */
    private var typeEnum: DocumentType = DocumentType.UNKNOWN

    /**
     * Applies settings to this object's own var properties; with an empty settings list nothing
     * changes.
     */
    open fun init() {
        applyJsonMap(this, settings)
    }

    open fun parseData() {
    }

    // Reflectively calls add(0, prop) on the given list object
    private fun add(targetList: Any, prop: Any?) {
        // Calls the first member function named add with index 0, so each item lands at the front
        // of the list.
        val fn = targetList::class.memberFunctions.firstOrNull {
            it.name == "add"
        }

        fn?.call(targetList,0 , prop)
    }

    // Reflectively calls addAll(0, prop) on the given list object
    private fun addAll(targetList: Any, prop: List<*>) {
        // Inserts the whole list at index 0, ahead of anything already there.
        val fn = targetList::class.memberFunctions.firstOrNull {
            it.name == "addAll"
        }

        fn?.call(targetList,0 , prop)
    }

    private fun applyJsonData(targetObject: Any, jsonObject: m_2) {
        for (prop in targetObject::class.memberProperties) {
            if (prop is KMutableProperty<*>)  {
                // Every var property is set from jsonObject.l with the property's name, passed
                // through d; any exception propagates to the catch in applyJsonMap.
                val jsonValue = jsonObject.l(prop.name)

                prop.setter.call(targetObject,jsonValue.d())
            }
        }
    }

    open fun getObject(name: String?): Any? {
        return null
    }

    /**
     * Each entry has its own try, so one bad entry is logged and the others still apply. Entries
     * with a null or unrecognised type are skipped. Returns targetObject so nested calls can pass the
     * filled target on.
     */
    private fun applyJsonMap(targetObject: Any, mapList: List<MapType>): Any {
        for (map in mapList) {
            if (map.type == null) {
                continue
            }
            when (map.type) {
                "String", "Integer", "Boolean", "Date" -> {
                    try {
                        // The raw value is set first, so if the Date parse below fails the string
                        // field still holds it.
                        map.key?.let { this.setField(targetObject, it, map.value) }
                        if (map.type.equals("Date", true)) {
                            // For a Date entry keyed startDate, the parsed Date goes to
                            // startDateParsed, read in the default time zone since the pattern has
                            // none; a non-String value throws and lands in the catch.
                            val simpleDateFormat =
                                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            this.setField(
                                targetObject,
                                map.key + "Parsed",
                                simpleDateFormat.parse(map.value as String)
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        c.a(this, "error occurs by applying jsonMap with key ${map.key} of object $targetObject")
                    }
                }
                "Link" -> {
                    try {
                        val linkType = LinkType()

                        // The value goes through Gson's B and b calls, and applyJsonData copies
                        // the result onto the new LinkType's var fields.
                        applyJsonData(
                            linkType,
                            Gson().B(map.value).b()
                        )

                        map.key?.let {
                            setField(
                                targetObject,
                                it,
                                linkType
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        c.a(
                            this,
                            "error occurs by applying jsonMap with key ${map.key} of object $targetObject"
                        )
                    }
                }
                "Struct" -> {
                    try {
                        // Nothing is stored under key itself; the expanded list is prepended to
                        // the property named key plus "Parsed", such as versionParsed for version,
                        // and is dropped if that property is missing, read-only or not a list.
                        val listOfMap =
                            applyMapType(map.value)

                        val parsedList = this.getField(targetObject, map.key + "Parsed")

                        if (parsedList != null && parsedList is List<*>) {
                            this.addAll(parsedList, listOfMap)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        c.a(
                            this,
                            "error occurs by applying jsonMap with key ${map.key} of object $targetObject"
                        )
                    }
                }
                "StructList" -> {
                    try {
                        (map.value as ArrayList<*>).reversed().forEach {
                            val listOfMap_Struct = applyMapType(it)

                            val parsedList =
                                this.getField(targetObject, map.key + "Parsed")

                            if (parsedList != null && parsedList is List<*>) {
                                // Each item gets a fresh object from getObject(key), filled by a
                                // recursive applyJsonMap; if getObject returns null, null itself
                                // is passed to add.
                                this.add(
                                        parsedList,
                                        this.getObject(map.key)?.let { target -> this.applyJsonMap(target, listOfMap_Struct) }
                                    )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        c.a(
                            this,
                            "error occurs by applying jsonMap with key ${map.key} of object $targetObject"
                        )
                    }
                }
            }
        }

        return targetObject
    }

    private fun applyMapType(structList: Any?): MutableList<MapType> {
        // The list starts with one MapType whose fields are all null; applyJsonMap skips it, but
        // the Struct case copies it into the Parsed list too.
        val listOfMap = arrayListOf(MapType())

        if (structList is ArrayList<*>) {
            for (struct in structList) {
                if (struct is g_2<*, *>) {
                    listOfMap.add(
                        MapType(
                            struct["type"] as String?,
                            struct["key"] as String?,
                            struct["value"]
                        )
                    )
                }
            }
        }

        return listOfMap
    }

    private fun getField(target: Any, name: String): Any? {
        // Gives a value only for a var property with exactly that name; read-only or absent
        // properties give null.
        return (target::class.memberProperties.firstOrNull {
            it.name == name
        } as? KMutableProperty<*>?)?.let {
            return it.getter.call(target)
        }
    }

    private fun setField(target: Any, name: String, value: Any?) {
        (target::class.memberProperties.firstOrNull {
            it.name == name
        } as? KMutableProperty<*>?)?.let {
            it.setter.call(target, value)
        }
    }

    fun getDocumentType() : DocumentType {
        // Type matching ignores case, the page check on key does not; type "collection" with key
        // "home-page" becomes COLLECTION, then PAGE in the same pass, and stays PAGE.
        DocumentType.values().forEach {
            if ((type)?.equals(it.name, true) == true) {
                typeEnum = it
            }

            if (typeEnum == DocumentType.COLLECTION && key?.contains("page") == true) {
                typeEnum = DocumentType.PAGE
            }
        }

        return typeEnum
    }
}
