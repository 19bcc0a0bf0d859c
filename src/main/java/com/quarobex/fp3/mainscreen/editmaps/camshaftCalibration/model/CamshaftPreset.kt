/*
 * Holds the built-in camshaft presets for two engine families, each a map from preset slot to
 * calibration model. Each constant fills its map with a negative, a neutral and a positive model
 * when it is created. Callers find which slot a live camshaft matches with
 * setActiveCamshaftCalibrationPresetPosition(Camshaft) and read it back through the active
 * getters. Enum constants live for the whole process, so entries added or replaced here stay in
 * place for later callers.
 */
package com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration.model

import com.quarobex.fp3.model.Camshaft

enum class CamshaftPreset {
    TWIN_CAM_SPORTSTER_EVO {
        // This init runs after the enum's own property initializers, so camshaftMap already exists
        // here. Within each set, ioRear is ioFront plus 315, and the slots are 11 apart.
        init {
            val negative = CamshaftCalibrationModel(CamshaftCalibrationPresetPosition.NEGATIVE).apply {
                ioFront = 90.0
                ioRear = 405.0
            }
            val neutral = CamshaftCalibrationModel(CamshaftCalibrationPresetPosition.NEUTRAL).apply {
                ioFront = 79.0
                ioRear = 394.0
            }
            val positive = CamshaftCalibrationModel(CamshaftCalibrationPresetPosition.POSITIVE).apply {
                ioFront = 68.0
                ioRear = 383.0
            }
            camshaftMap[CamshaftCalibrationPresetPosition.NEGATIVE] = negative
            camshaftMap[CamshaftCalibrationPresetPosition.NEUTRAL] = neutral
            camshaftMap[CamshaftCalibrationPresetPosition.POSITIVE] = positive
        }
    },
    MILWAUKEE_8 {
        init {
            val negative = CamshaftCalibrationModel(CamshaftCalibrationPresetPosition.NEGATIVE).apply {
                ioFront = 203.0
                ioRear = 518.0
            }
            val neutral = CamshaftCalibrationModel(CamshaftCalibrationPresetPosition.NEUTRAL).apply {
                ioFront = 214.0
                ioRear = 529.0
            }
            val positive = CamshaftCalibrationModel(CamshaftCalibrationPresetPosition.POSITIVE).apply {
                ioFront = 225.0
                ioRear = 540.0
            }
            camshaftMap[CamshaftCalibrationPresetPosition.NEGATIVE] = negative
            camshaftMap[CamshaftCalibrationPresetPosition.NEUTRAL] = neutral
            camshaftMap[CamshaftCalibrationPresetPosition.POSITIVE] = positive
        }
    };

    protected val camshaftMap = hashMapOf<CamshaftCalibrationPresetPosition, CamshaftCalibrationModel>()
    protected var mActiveCamshaftCalibrationPresetPosition: CamshaftCalibrationPresetPosition = CamshaftCalibrationPresetPosition.NOT_MATCHING_PRESET

    fun getCamshaftCalibrationModel(camshaftCalibrationPresetPosition: CamshaftCalibrationPresetPosition): CamshaftCalibrationModel {
        // Throws NullPointerException for a slot with no entry, such as NOT_MATCHING_PRESET before
        // any unmatched camshaft has been stored.
        return camshaftMap[camshaftCalibrationPresetPosition]!!
    }

    fun addCamshaftToPreset(camshaftCalibrationModel: CamshaftCalibrationModel) {
        // Keyed by the model's own presetPosition, so it replaces whatever model held that slot.
        camshaftMap[camshaftCalibrationModel.presetPosition] = camshaftCalibrationModel
    }

    private fun setActiveCamshaftCalibrationPresetPosition(camshaftCalibrationPresetPosition: CamshaftCalibrationPresetPosition) {
        mActiveCamshaftCalibrationPresetPosition = camshaftCalibrationPresetPosition
    }

    fun getActiveCamshaftCalibrationModel(): CamshaftCalibrationModel? {
        // Null in the initial state, when the active slot is NOT_MATCHING_PRESET and nothing is
        // stored under it.
        return camshaftMap[mActiveCamshaftCalibrationPresetPosition]
    }

    fun getActivePresetPosition(): CamshaftCalibrationPresetPosition {
        return mActiveCamshaftCalibrationPresetPosition
    }

    fun setActiveCamshaftCalibrationPresetPosition(activeCamshaft: Camshaft) {
        var found = false
        // HashMap order is unspecified, so the first match found wins. The NOT_MATCHING_PRESET
        // entry is skipped, so an earlier unmatched camshaft is never reported as a match.
        for ((key, value) in camshaftMap) {
            if (activeCamshaft.haveSameIOFrontAndRear(value) && key != CamshaftCalibrationPresetPosition.NOT_MATCHING_PRESET) {
                setActiveCamshaftCalibrationPresetPosition(key)
                found = true
                break
            }
        }

        if (!found) {
            // For example, on MILWAUKEE_8 a camshaft that matches no preset is stored as the
            // NOT_MATCHING_PRESET entry, replacing any earlier one, and that slot becomes active.
            addCamshaftToPreset(CamshaftCalibrationModel(CamshaftCalibrationPresetPosition.NOT_MATCHING_PRESET, activeCamshaft))
            setActiveCamshaftCalibrationPresetPosition(CamshaftCalibrationPresetPosition.NOT_MATCHING_PRESET)
        }
    }
}
