// Stand-in for the ShotWatch library (not served here): watches the media store for new screenshots.
package com.abangfadli.shotwatch;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Stand-in for the screenshot watcher library (not served by the registries here): watches the media store for new
 * images and reports those whose name or path says "screenshot".
 */
public class ShotWatch {
    /** Receives each screenshot found. */
    public interface Listener {
        void onScreenShotTaken(ScreenshotData screenshotData);
    }

    private final ContentResolver contentResolver;
    private final Listener listener;
    private final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            if (uri != null) {
                check(uri);
            }
        }
    };

    public ShotWatch(ContentResolver contentResolver, Listener listener) {
        this.contentResolver = contentResolver;
        this.listener = listener;
    }

    /** Starts watching external images. */
    public void register() {
        contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    /** Stops watching. */
    public void unregister() {
        contentResolver.unregisterContentObserver(observer);
    }

    private void check(Uri uri) {
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
        try (Cursor cursor = contentResolver.query(uri, columns, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String name = cursor.getString(1);
            String path = cursor.getString(2);
            if ((name != null && name.toLowerCase().contains("screenshot")) || (path != null && path.toLowerCase().contains("screenshot"))) {
                listener.onScreenShotTaken(new ScreenshotData(cursor.getLong(0), name, path));
            }
        }
    }
}
