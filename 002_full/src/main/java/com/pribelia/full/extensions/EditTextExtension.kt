/*
 * Focuses an AppCompatEditText and turns on select-all-on-focus, with a plain function that
 * forwards to the extension.
 */
package com.pribelia.full.extensions

import androidx.appcompat.widget.AppCompatEditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun AppCompatEditText.setFocusable(){
    // Launching on Dispatchers.Main lets this be called from any thread, but focus is taken only
    // after the call returns.
    CoroutineScope(Dispatchers.Main).launch {
        requestFocus()
        setSelectAllOnFocus(true)
    }
}

/** Same as [editText].setFocusable(), for callers that pass the field. */
@JvmName("setFocusableOn")
fun setFocusable(editText: AppCompatEditText) = editText.setFocusable()
