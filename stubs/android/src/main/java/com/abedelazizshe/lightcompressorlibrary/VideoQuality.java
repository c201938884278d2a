// Stand-in for the LightCompressor library (not served here): the quality levels callers name.
package com.abedelazizshe.lightcompressorlibrary;

/** Stand-in: the quality presets the program asks for. */
public enum VideoQuality {
    VERY_HIGH, HIGH
}
