/*
 * Collects manifold pressure samples in a fixed ring of 30 and publishes its state through RxJava
 * BehaviorSubjects. add writes each sample and raises the count until the ring is full. Once the
 * ring is full, every call recomputes the mean of the last 30 samples. isPopulated turns true when
 * the count reaches 30.
 */
package com.quarobex.fp3.mainscreen.editmaps.camshaftCalibration.model

import io.reactivex.subjects.BehaviorSubject

import timber.log.Timber

class ManifoldAbsolutePressureData {
    companion object {
        private const val MAX = 30
    }

    var isPopulated: Boolean = false
        private set(value) {
            synchronized(isPopulated) {
                if (field != value) {
                    field = value
                    isPopulatedObservable.onNext(value)
                }
            }
        }

    private val isPopulatedObservable: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private var currentCount: Int = 0
        private set(count) {
            synchronized(currentCount) {
                if (field != count) {
                    field = count
                    // isPopulated is recomputed only when the count lands on 0 or MAX, so it stays
                    // false from 1 to 29 samples.
                    if (field == 0 || field == MAX) {
                        isPopulated = field == MAX
                    }
                }
            }
        }

    private var insertIndex: Int = 0
    private var kpaArray: DoubleArray = DoubleArray(MAX) { 0.0 }

    private val addedKpaObservable: BehaviorSubject<Double> = BehaviorSubject.create()
    private var addedKpa: Double = 0.0
        private set(value) {
            synchronized(addedKpa) {
                if (field != value) {
                    field = value
                    addedKpaObservable.onNext(value)
                }
            }
        }

    private var averageObservable: BehaviorSubject<Double> = BehaviorSubject.create()
    private var average: Double = 0.0
        private set(value) {
            synchronized(average) {
                if (field != value) {
                    field = value
                    averageObservable.onNext(value)
                }
            }
        }

    private fun updateAverage() {
        var result = 0.0
        try {
            // No average is published until 30 samples exist; after that it is a rolling mean. For
            // example, 30 samples of 100.0 sum to 3000.0 and give 100.0.
            if (currentCount == MAX) {
                for (value in kpaArray) {
                    result += value
                }
                result /= currentCount.toDouble()
                average = result
                averageObservable.onNext(average)
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    @Synchronized
    fun add(value: Double) {
        try {
            // Ring buffer: overwrite the oldest sample once full
            if (insertIndex >= MAX) {
                // Wrapping before the write means the 31st sample lands at index 0.
                insertIndex = 0
            }
            kpaArray[insertIndex] = value
            addedKpa = value
            insertIndex += 1
            if (currentCount < MAX) {
                currentCount += 1
            }
            updateAverage()
            // These emissions run on every call, so subscribers get each sample even when the
            // setters saw no change.
            isPopulatedObservable.onNext(isPopulated)
            addedKpaObservable.onNext(addedKpa)
        } catch (e: Exception) {
            // Exceptions are logged at debug level and not passed to the caller.
            Timber.d(e)
        }
    }
}
