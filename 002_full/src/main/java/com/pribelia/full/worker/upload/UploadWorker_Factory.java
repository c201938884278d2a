/*
 * Builds UploadWorker instances by joining a run-time Context and WorkerParameters with an
 * UploadRepository and a JsonSerializer taken from Dagger providers. Both providers are stored
 * once, through the constructor or the static create method. Each get call queries them again and
 * hands everything to newInstance.
 */
package com.pribelia.full.worker.upload;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.pribelia.base.chat.json.JsonSerializer;
import com.pribelia.lite.repository.handlefile.UploadRepository;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class UploadWorker_Factory {
  /**
   * Set once in the constructor and never reassigned, like the serializer provider below.
   */
  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<JsonSerializer> jsonSerializerProvider;

  public UploadWorker_Factory(Provider<UploadRepository> uploadRepositoryProvider,
      Provider<JsonSerializer> jsonSerializerProvider) {
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.jsonSerializerProvider = jsonSerializerProvider;
  }

  public UploadWorker get(Context context, WorkerParameters params) {
    // Whether workers share a repository or serializer depends on how these providers are bound.
    return newInstance(context, params, uploadRepositoryProvider.get(), jsonSerializerProvider.get());
  }

  public static UploadWorker_Factory create(
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<JsonSerializer> jsonSerializerProvider) {
    return new UploadWorker_Factory(uploadRepositoryProvider, jsonSerializerProvider);
  }

  public static UploadWorker newInstance(Context context, WorkerParameters params,
      UploadRepository uploadRepository, JsonSerializer jsonSerializer) {
    // Argument order matches the UploadWorker constructor: context, params, repository, then
    // serializer.
    return new UploadWorker(context, params, uploadRepository, jsonSerializer);
  }
}
