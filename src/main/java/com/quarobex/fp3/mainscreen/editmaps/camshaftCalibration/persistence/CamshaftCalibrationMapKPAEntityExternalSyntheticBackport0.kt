/*
 * Declares an empty class with no members.
 */
package com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration.persistence

class `CamshaftCalibrationMapKPAEntity$$ExternalSyntheticBackport0`
