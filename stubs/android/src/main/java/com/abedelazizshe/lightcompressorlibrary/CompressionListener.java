// Stand-in for the LightCompressor library (not served here): the compression callbacks.
package com.abedelazizshe.lightcompressorlibrary;

/** Stand-in for the video compressor's listener (the library is not served by the registries here). */
public interface CompressionListener {
    void onStart();

    void onSuccess();

    void onFailure(String failureMessage);

    void onProgress(float percent);

    void onCancelled();
}
