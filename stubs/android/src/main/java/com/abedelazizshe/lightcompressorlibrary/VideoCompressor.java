// Stand-in for the LightCompressor library (not served here): writes the video unchanged, as no media codec runs here.
package com.abedelazizshe.lightcompressorlibrary;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the video compressor (not served by the registries here, and no media codec runs on these machines):
 * writes the source video unchanged to the destination on a background thread, reporting start, progress and the
 * result to the listener as the real compressor does.
 */
public final class VideoCompressor {
    private static volatile Thread running;

    private VideoCompressor() {
    }

    public static void start(String srcPath, String destPath, CompressionListener listener, VideoQuality quality,
                             boolean isMinBitRateEnabled, boolean keepOriginalResolution) {
        Thread thread = new Thread(() -> {
            listener.onStart();
            try {
                Files.copy(Paths.get(srcPath), Paths.get(destPath), StandardCopyOption.REPLACE_EXISTING);
                if (Thread.currentThread().isInterrupted()) {
                    listener.onCancelled();
                    return;
                }
                listener.onProgress(100f);
                listener.onSuccess();
            } catch (IOException | RuntimeException e) {
                listener.onFailure(String.valueOf(e.getMessage()));
            }
        }, "VideoCompressor");
        running = thread;
        thread.start();
    }

    /** Stops a compression that is still running. */
    public static void cancel() {
        Thread thread = running;
        if (thread != null) {
            thread.interrupt();
        }
    }
}
