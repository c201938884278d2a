/*
 * Builds CompressWorker instances from a run-time Context and WorkerParameters plus one
 * JsonSerializer taken from a Dagger provider. The provider is stored once. Each get call queries
 * it again before newInstance calls the constructor.
 */
package com.pribelia.full.worker.upload;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.pribelia.base.chat.json.JsonSerializer;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class CompressWorker_Factory {
  private final Provider<JsonSerializer> jsonSerializerProvider;

  public CompressWorker_Factory(Provider<JsonSerializer> jsonSerializerProvider) {
    this.jsonSerializerProvider = jsonSerializerProvider;
  }

  public CompressWorker get(Context context, WorkerParameters params) {
    // Whether workers share one serializer depends on how the provider is bound.
    return newInstance(context, params, jsonSerializerProvider.get());
  }

  public static CompressWorker_Factory create(
      Provider<JsonSerializer> jsonSerializerProvider) {
    return new CompressWorker_Factory(jsonSerializerProvider);
  }

  public static CompressWorker newInstance(Context context, WorkerParameters params,
      JsonSerializer jsonSerializer) {
    // Argument order matches the CompressWorker constructor: context, params, then the serializer.
    return new CompressWorker(context, params, jsonSerializer);
  }
}
