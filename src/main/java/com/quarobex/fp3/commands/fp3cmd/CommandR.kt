/*
 * Sends the fixed command string over the shared Bluetooth connection and returns one field of the
 * device's reply; the result is an empty string in demo mode, after an abort, or on any exception.
 */
package com.quarobex.fp3.commands.fp3cmd

import com.quarobex.fp3.bluetooth.BluetoothSPP
import com.quarobex.fp3.structures.AppState

class CommandR {
    fun sendCommand() {
        val btInstance = BluetoothSPP.getInstance()
        btInstance.write(cmd().toByteArray())
    }

    fun getResult(): String {
        var result = ""
        try {
            if (!AppState.getInstance().inDemoMode()) {
                val res = BluetoothSPP.getInstance().process_result(100000, cmd(), false, false)
                if (!BluetoothSPP.getInstance().abort) {
                    // Only element 2 of the reply array is kept.
                    result = res[2]
                }
            }
        } catch (ignored: Exception) {
        }
        return result
    }

    fun cmd(): String {
        return "UR0000"
    }
}
