package com.quarobex.fp3.repository.model

/**
 * Reply of the SystemSwitches call: status "success" with a list of switch bank values in message,
 * or status "error" with the error text in message.
 */
data class SystemSwitchEntity(val status: String?, val message: Any?)
