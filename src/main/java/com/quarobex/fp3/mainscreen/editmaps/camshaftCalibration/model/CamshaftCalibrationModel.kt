/*
 * Pairs a camshaft's front and rear values with the preset slot it belongs to, and gives each
 * instance its own MAP sample buffer.
 */
package com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration.model

import com.quarobex.fp3.model.Camshaft

class CamshaftCalibrationModel : Camshaft {
    var presetPosition: CamshaftCalibrationPresetPosition
    val manifoldAbsolutePressureData = ManifoldAbsolutePressureData()

    constructor(presetPosition: CamshaftCalibrationPresetPosition) : super() {
        this.presetPosition = presetPosition
    }

    constructor(camshaftCalibrationPresetPosition: CamshaftCalibrationPresetPosition, camshaft: Camshaft) : this(camshaftCalibrationPresetPosition) {
        // Copies just the front and rear values from the given camshaft.
        ioFront = camshaft.ioFront
        ioRear = camshaft.ioRear
    }
}
