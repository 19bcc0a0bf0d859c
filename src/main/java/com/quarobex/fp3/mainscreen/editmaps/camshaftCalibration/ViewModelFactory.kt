/*
 * Hands ViewModelProvider a CamshaftCalibrationViewModel built on the single DAO given to the
 * constructor. Each create call for that class makes a new instance on the same DAO.
 */
package com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration.persistence.CamshaftCalibrationMapKPADao

/**
 * Builds the [CamshaftCalibrationViewModel] of CamshaftCalibrationActivity on the DAO that
 * Injection hands over.
 */
class ViewModelFactory(private val dataSource: CamshaftCalibrationMapKPADao) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of CamshaftCalibrationViewModel. Any other
        // class throws.
        if (modelClass.isAssignableFrom(CamshaftCalibrationViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CamshaftCalibrationViewModel(dataSource) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
