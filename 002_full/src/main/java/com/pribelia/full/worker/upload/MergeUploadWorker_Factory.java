/*
 * Builds MergeUploadWorker instances from the run-time Context and WorkerParameters alone. The
 * factory holds no fields, so every instance behaves identically.
 */
package com.pribelia.full.worker.upload;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MergeUploadWorker_Factory {
  public MergeUploadWorker_Factory() {
  }

  public MergeUploadWorker get(Context context, WorkerParameters params) {
    // Each call builds a new worker.
    return newInstance(context, params);
  }

  public static MergeUploadWorker_Factory create() {
    return new MergeUploadWorker_Factory();
  }

  public static MergeUploadWorker newInstance(Context context, WorkerParameters params) {
    return new MergeUploadWorker(context, params);
  }
}
