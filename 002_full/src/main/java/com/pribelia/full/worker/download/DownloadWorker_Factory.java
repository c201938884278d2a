/*
 * Creates DownloadWorker instances by combining the Context and WorkerParameters known only at run
 * time with a DownloadRepository and a JsonSerializer taken from injected providers. The factory
 * keeps the providers, not their values, so each get call asks both providers again. Whether the
 * worker receives fresh or shared objects therefore follows the providers' scopes.
 */
package com.pribelia.full.worker.download;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.pribelia.base.chat.json.JsonSerializer;
import com.pribelia.lite.repository.handlefile.DownloadRepository;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class DownloadWorker_Factory {
  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<JsonSerializer> jsonSerializerProvider;

  public DownloadWorker_Factory(Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<JsonSerializer> jsonSerializerProvider) {
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.jsonSerializerProvider = jsonSerializerProvider;
  }

  public DownloadWorker get(Context context, WorkerParameters params) {
    // Both providers are queried once per worker, the repository before the serializer, and their
    // results go to the constructor in that order.
    return newInstance(context, params, downloadRepositoryProvider.get(), jsonSerializerProvider.get());
  }

  public static DownloadWorker_Factory create(
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<JsonSerializer> jsonSerializerProvider) {
    return new DownloadWorker_Factory(downloadRepositoryProvider, jsonSerializerProvider);
  }

  /**
   * Static path that bypasses the providers, for callers that already hold both dependencies.
   */
  public static DownloadWorker newInstance(Context context, WorkerParameters params,
      DownloadRepository downloadRepository, JsonSerializer jsonSerializer) {
    return new DownloadWorker(context, params, downloadRepository, jsonSerializer);
  }
}
