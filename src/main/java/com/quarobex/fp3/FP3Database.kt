/*
 * Declares the app's Room database holding the camshaft calibration map table, and hands out one
 * shared instance through getInstance.
 */
package com.quarobex.fp3

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration.persistence.CamshaftCalibrationMapKPAEntity
import com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration.persistence.CamshaftCalibrationMapKPADao

@Database(entities = arrayOf(CamshaftCalibrationMapKPAEntity::class), version = 1, exportSchema = false)
abstract class FP3Database : RoomDatabase() {

    companion object {
        @Volatile private var INSTANCE: FP3Database? = null

        fun getInstance(context: Context): FP3Database =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }

        /**
         * Uses the application context, so the singleton never keeps a caller's activity.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context.applicationContext,
                FP3Database::class.java, "fp3database.db")
                .build()
    }
    abstract val camshaftCalibrationMapKPADao: CamshaftCalibrationMapKPADao
}
