/*
 * Receives non-null sensor readings of type T, such as location fixes.
 */
package com.pribelia.full.firebase

interface SensorDataUpdateCallback<T:Any> {
    fun onUpdate(data:T)
}
