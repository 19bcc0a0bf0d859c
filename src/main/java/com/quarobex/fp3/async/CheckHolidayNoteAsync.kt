/*
 * Fetches a holiday note from the server in the background and, once per note id, shows it to the
 * user in a dialog. doInBackground builds the URL from string resources and fetches it with
 * getRequest; HolidayScheduleInfo parses the reply. onPostExecute then checks the activity's
 * private preferences through displayMsg before calling createDialog. Those preferences are shared
 * state: the dialog's accept button writes the flag under the same NOTE_ID key that both checks
 * read. The alert field holds the shown dialog so that isDialogVisible can report on it.
 */
package com.quarobex.fp3.async

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import com.quarobex.fp3.App
import com.quarobex.fp3.R
import com.quarobex.fp3.repository.service.ApiRestClient

import java.util.concurrent.TimeUnit

import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class CheckHolidayNoteAsync(context: Activity) : AsyncTask<Void, Void, HolidayScheduleInfo>() {

    companion object {
        /**
         * Prefix for per-note preference keys; a note with id "7" is stored under "NOTE_ID7".
         */
        const val NOTE_ID = "NOTE_ID"
    }

    var mContext: Activity
    /**
     * Set only when createDialog actually builds a dialog; stays null otherwise, and
     * isDialogVisible then returns false.
     */
    var alert: Dialog? = null

    init {
        mContext = context
    }

    fun isDialogVisible(): Boolean {
        alert?.run {
            return isShowing
        }

        return false
    }

    override fun doInBackground(vararg params: Void?): HolidayScheduleInfo {
        val fp3Server = App.getContext().getString(R.string.fp3server)
        val holidayMsgUrl = App.getContext().getString(R.string.webservice_note_holiday, fp3Server)
        // A null result here, from any network or read failure, yields a HolidayScheduleInfo whose
        // isValid is false.
        val json = getRequest(holidayMsgUrl)

        return HolidayScheduleInfo(json)
    }

    override fun onPostExecute(result: HolidayScheduleInfo) {
        result.run {
            if (isValid) {
                // displayMsg returns false for a null id or a note already stored as accepted;
                // createDialog checks that flag again and also skips a blank message.
                if (displayMsg(id))
                    createDialog(this)
            }
        }
    }

    fun getRequest(url: String): String? {
        return try {
            var json: String? = null

            // A fresh client is built on every call, with a 10 second connect timeout and 2 second
            // read and write timeouts.
            val client = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(2, TimeUnit.SECONDS)
                .readTimeout(2, TimeUnit.SECONDS)
                .authenticator(object : Authenticator {

                    // OkHttp calls this after a 401 response, so the first request goes out
                    // without credentials and is repeated once with Basic authorization.
                    override fun authenticate(route: Route?, response: Response): Request? {

                        val credential: String

                        //Credentials were already sent once; returning null prevents a retry loop
                        if (response.request.header("Authorization") != null) {
                            return null
                        }

                        // The user and password are read from the ApiRestClient singleton each
                        // time a challenge arrives.
                        credential = Credentials.basic(ApiRestClient.instance.serverUser, ApiRestClient.instance.serverPassword)

                        return response.request.newBuilder()
                            .header("Authorization", credential)
                            .build()
                    }
                }).build()

            // execute blocks the calling thread, which is why this runs from doInBackground. Any
            // exception, including a timeout, is caught below and turned into null.
            json = client.newCall(Request.Builder().url(url).build()).execute().body?.string()

            json
        } catch (ex: Exception) {
            null
        }
    }

    private fun createDialog(info: HolidayScheduleInfo) {
        if (info.isValid) {
            val id = info.id
            val msg = info.msg
            mContext.run {
                val pref = mContext.getPreferences(Context.MODE_PRIVATE) ?: return

                // The note is shown again unless this key holds true from an earlier accept.
                val acceptedMsg = pref.getBoolean("$NOTE_ID$id", false)

                if (!msg.isNullOrBlank() && !acceptedMsg) {
                    alert = Dialog(this)
                    alert?.run {
                        requestWindowFeature(Window.FEATURE_NO_TITLE)
                        // The dialog cannot be cancelled with back or an outside tap, so the
                        // accept button is its only way to close.
                        setCancelable(false)
                        setContentView(R.layout.dialog_csr_info)
                        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the activity
                        // behind. Clearing FLAG_DIM_BEHIND keeps that activity undimmed.
                        window?.setFlags(
                            (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL),
                            (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
                        )
                        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

                        val title = findViewById<View>(R.id.standard_title_dialog) as TextView
                        title.text = mContext.getText(R.string.title_csr)

                        val tViewOrderStatusMsg = findViewById<View>(R.id.table_info_dialog) as TextView
                        tViewOrderStatusMsg.text = msg

                        val checkBox = findViewById<CheckBox>(R.id.dialog_csr_info_checkBox)

                        val button = findViewById<View>(R.id.table_info_accept) as Button
                        button.setOnClickListener {
                            val editor: SharedPreferences.Editor? = mContext.getPreferences(Context.MODE_PRIVATE).edit()
                            // The checkbox state is stored as is. Accepting with the box unchecked
                            // writes false, so note "7" appears again on the next check.
                            editor?.putBoolean("$NOTE_ID$id", checkBox.isChecked)
                            // commit writes synchronously on the UI thread before the dialog
                            // closes.
                            editor?.commit()

                            alert!!.dismiss()
                        }
                        show()
                    }
                }
            }
        }
    }

    /**
     * Returns true only for a non-null id whose NOTE_ID key is not stored as true.
     */
    private fun displayMsg(id: String?): Boolean {
        return id?.run {
            mContext.run {
                val pref = mContext.getPreferences(Context.MODE_PRIVATE) ?: return false
                return !pref.getBoolean("$NOTE_ID$id", false)
            }
        } ?: run {
            return false
        }
    }
}
