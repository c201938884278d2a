/*
 * Builds DownloadMergeWorker objects. The worker takes no injected dependencies, so get passes the
 * run-time Context and WorkerParameters straight to the constructor through newInstance.
 */
package com.pribelia.full.worker.download;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DownloadMergeWorker_Factory {
  public DownloadMergeWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params);
  }

  public static DownloadMergeWorker_Factory create() {
    return new DownloadMergeWorker_Factory();
  }

  public static DownloadMergeWorker newInstance(Context context, WorkerParameters params) {
    return new DownloadMergeWorker(context, params);
  }
}
