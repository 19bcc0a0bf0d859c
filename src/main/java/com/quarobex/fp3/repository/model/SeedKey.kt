package com.quarobex.fp3.repository.model

/**
 * Reply of the seed-key call: status and its message.
 */
data class SeedKey(val status: String?, val message: Any?)
