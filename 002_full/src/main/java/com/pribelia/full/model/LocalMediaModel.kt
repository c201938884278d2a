/*
 * Pairs a local photo path with a mutable selection flag that starts false.
 */
package com.pribelia.full.model

class LocalMediaModel(
    var photoPath: String,
    var isSelected : Boolean = false
)
