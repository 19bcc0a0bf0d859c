/*
 * Picks which CamshaftPreset applies to the current bike from the Bike singleton's web model,
 * model and year. initPresetsBasedOnModel returns one of two private integer codes, and getPreset
 * turns that code into the enum constant, falling back to MILWAUKEE_8.
 */
package com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration.model

import com.quarobex.fp3.structures.Constants.biketype
import com.quarobex.fp3.structures.MapLayout.Bike

class CamshaftPresetWrapper {
    companion object {
        private const val TWIN_CAM_SPORTSTER_EVO = 1
        private const val MILWAUKEE_8 = 2

        fun getPreset(): CamshaftPreset {
            var selectedPreset = CamshaftPreset.MILWAUKEE_8
            val presetToUse = initPresetsBasedOnModel()
            when (presetToUse) {
                TWIN_CAM_SPORTSTER_EVO -> selectedPreset = CamshaftPreset.TWIN_CAM_SPORTSTER_EVO
                MILWAUKEE_8 -> selectedPreset = CamshaftPreset.MILWAUKEE_8
            }
            return selectedPreset
        }

        private fun initPresetsBasedOnModel(): Int {
            var presetToUse = MILWAUKEE_8
            val webModel = Bike.getInstance().webModel
            val model = Bike.getInstance().model
            val year = Bike.getInstance().year
            // The year is parsed before any model check, so a non-numeric year throws
            // NumberFormatException even for unrecognised models.
            val intyear = Integer.parseInt(year)
            // Checks run in order, and the first family whose web model text appears, ignoring
            // case, decides. The CVO variants also need the model text to match, and anything
            // unrecognised keeps MILWAUKEE_8.
            if (webModel.contains(biketype.TOURING_2017.webModel, true) ||
                    (webModel.contains(biketype.CVO_TOURING_2017.webModel, true) &&
                            model.contains(biketype.CVO_TOURING_2017.model, true))) {
                if (intyear in 2014..2016) {
                    presetToUse = TWIN_CAM_SPORTSTER_EVO
                } else {
                    presetToUse = MILWAUKEE_8
                }
            } else if (webModel.contains(biketype.SOFTAIL_2017.webModel, true) ||
                    (webModel.contains(biketype.CVO_SOFTAIL_2017.webModel, true) &&
                            model.contains(biketype.CVO_SOFTAIL_2017.model, true)) ||
                     webModel.contains(biketype.SOFTAIL_FATBOY_2017_S.webModel, true)) {
                if (intyear in 2011..2017) {
                    presetToUse = TWIN_CAM_SPORTSTER_EVO
                } else {
                    presetToUse = MILWAUKEE_8
                }
            } else if (webModel.contains(biketype.DYNA_2017.webModel, true)) {
                // Year ranges are inclusive: a Dyna from 2015 gets TWIN_CAM_SPORTSTER_EVO, and one
                // from 2018 gets MILWAUKEE_8.
                if (intyear in 2012..2017) {
                    presetToUse = TWIN_CAM_SPORTSTER_EVO
                } else {
                    presetToUse = MILWAUKEE_8
                }
            } else if (webModel.contains(biketype.SPORTSTER_1200_2016.webModel, true)) {
                if (intyear in 2007..2019) {
                    presetToUse = TWIN_CAM_SPORTSTER_EVO
                } else {
                    presetToUse = MILWAUKEE_8
                }
            }
            return presetToUse
        }
    }
}
