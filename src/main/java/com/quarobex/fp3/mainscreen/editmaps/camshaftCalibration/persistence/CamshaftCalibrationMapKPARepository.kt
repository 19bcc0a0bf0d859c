package com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration.persistence

import androidx.annotation.WorkerThread
import io.reactivex.Observable

class CamshaftCalibrationMapKPARepository(private val camshaftCalibrationMapKPADao: CamshaftCalibrationMapKPADao) {
    /**
     * Built once per repository, so every caller shares this same table-watching stream.
     */
    val allKPAs: Observable<List<CamshaftCalibrationMapKPAEntity>> = camshaftCalibrationMapKPADao.getAll()

    /**
     * There is no suspension point here: blockingAwait holds the calling thread until the write
     * finishes, so callers must already be on a worker thread.
     */
    @Suppress("RedundantSuspendModifier")
    @WorkerThread
    suspend fun insert(camshaftCalibrationMapKPAEntity: CamshaftCalibrationMapKPAEntity) {
        // The returned Completable is cold; it must be run for the row to be written
        camshaftCalibrationMapKPADao.insertKPA(camshaftCalibrationMapKPAEntity).blockingAwait()
    }
}
