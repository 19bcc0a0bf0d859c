package com.quarobex.fp3

import android.content.Context

import com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration.ViewModelFactory
import com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration.persistence.CamshaftCalibrationMapKPADao

object Injection {
    /**
     * Provides the [CamshaftCalibrationMapKPADao] of the app database
     */
    fun provideUserDataSource(context: Context): CamshaftCalibrationMapKPADao {
        // Goes through the shared singleton, so every DAO handed out talks to the same database
        // file and connection pool.
        val database = FP3Database.getInstance(context)
        return database.camshaftCalibrationMapKPADao
    }

    /**
     * Provides the [ViewModelFactory] that is then used to get a reference to [ViewModel]
     * objects.
     */
    fun provideViewModelFactory(context: Context): ViewModelFactory {
        // The factory gets a DAO from the singleton database, so view models built by separate
        // factories still share one data source.
        val dataSource = provideUserDataSource(context)
        return ViewModelFactory(dataSource)
    }
}
