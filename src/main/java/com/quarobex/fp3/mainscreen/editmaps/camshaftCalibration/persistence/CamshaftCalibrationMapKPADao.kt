/*
 * Declares the Room queries for camshaft_calibration_map_kpa_table: it reads all rows as an
 * Observable, deletes every row synchronously, and inserts one row through a Completable.
 */
package com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Observable

@Dao
interface CamshaftCalibrationMapKPADao {

    /**
     * Emits the full list again whenever the table changes.
     */
    @Query("SELECT * from camshaft_calibration_map_kpa_table")
    fun getAll(): Observable<List<CamshaftCalibrationMapKPAEntity>>

    @Query("DELETE FROM camshaft_calibration_map_kpa_table")
    fun deleteAllCamshaftCalibrationMapKPA()

    /**
     * A row whose id already exists replaces the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertKPA(camshaftCalibrationMapKPA: CamshaftCalibrationMapKPAEntity): Completable
}
