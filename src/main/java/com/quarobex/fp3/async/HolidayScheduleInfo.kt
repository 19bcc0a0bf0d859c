/*
 * Holds the note message and id parsed from a server reply. Parsing starts at the first "{" in the
 * text, and failures are absorbed so that they leave the fields null. isValid requires both
 * fields.
 */
package com.quarobex.fp3.async

import com.quarobex.fp3.structures.Constants.json

import org.json.JSONException
import org.json.JSONObject

class HolidayScheduleInfo(jsonString: String?) {

    var msg: String? = null
        private set
    var id: String? = null
        private set

    val isValid: Boolean
        get() = msg != null && id != null

    init {
        jsonString?.run {
            var obj: JSONObject? = null
            try {
                // Text before the first brace is dropped, so "x{...}" parses as "{...}". With no
                // brace, indexOf gives -1, substring throws, and obj stays null.
                val jsonTrim = jsonString.substring(jsonString.indexOf("{"))
                obj = JSONObject(jsonTrim)
                // obj is assigned before this read, so a missing status still lets the message and
                // id be parsed below.
                val mJObjType = obj!!.getString(json.STATUS.string)
                if (mJObjType == json.ERROR.string) {
                }
            } catch (ex: Exception) {
            }

            try {
                msg = obj?.run {
                    // If the message is missing, getString throws before id is read, so id also
                    // stays null.
                    getString(json.MESSAGE.string)
                }
                id = obj?.run {
                    getString(json.ID.string)
                }
            } catch (e: JSONException) {
                //message or id missing
            }
        }

    }
}
