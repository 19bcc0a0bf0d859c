/*
 * A Room entity for one table row: a KPA value paired with string calibrationMapId and offset
 * fields.
 */
package com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration.persistence

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "camshaft_calibration_map_kpa_table")
data class CamshaftCalibrationMapKPAEntity(@PrimaryKey(true) val id: Int,
                                           val KPA: Double,
                                           val calibrationMapId: String,
                                           val offset: String)
