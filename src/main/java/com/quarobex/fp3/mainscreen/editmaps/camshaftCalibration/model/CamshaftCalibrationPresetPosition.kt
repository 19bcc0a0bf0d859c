/*
 * Lists the preset slots, each with its on-screen label; declaration order sets the ordinals that
 * the preset view indexes by.
 */
package com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration.model

enum class CamshaftCalibrationPresetPosition(val displayName: String) {
    NEUTRAL("#1"),
    POSITIVE("#3"),
    NEGATIVE("#2"),
    NOT_MATCHING_PRESET("")
}
