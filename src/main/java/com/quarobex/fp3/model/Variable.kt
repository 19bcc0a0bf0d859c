package com.quarobex.fp3.model

import io.reactivex.subjects.BehaviorSubject

/**
 * Holds a value and republishes changes; new subscribers get the current value straight away from
 * the BehaviorSubject.
 */
class Variable<T : Any>(defaultValue: T) {

    /** Value to hold */
    var value: T = defaultValue
        set(value) {
            // do nothing if value is already set
            if (value != field) {
                // The field is updated before emitting, so observers that read value see the new
                // one.
                field = value
                observable.onNext(value)
            }
        }

    /** Observable to hold value */
    val observable: BehaviorSubject<T> = BehaviorSubject.createDefault(defaultValue)


}
