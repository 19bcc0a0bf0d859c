/*
 * Mutable record of a trip's raw data, start odometer, UTC time and position next to the previous
 * reading; every field defaults to empty or zero.
 */
package com.quarobex.fp3.structures

data class Trip(var rawData: String = "",
                var tripStartOdometer: Long = 0,
                var UTC: Long = 0,
                var longitude: Double = 0.0,
                var latitude: Double = 0.0,
                var prevOdo: Long = 0,
                var prevUTC: Long = 0,
                var prevLongitude: Double = 0.0,
                var prevLatitude: Double = 0.0,
                var name: String = "")
