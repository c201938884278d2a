/*
 * Adds the MessageWorker assisted factory to the app-wide Singleton component's map of worker
 * factories.
 */
package com.pribelia.full.worker.message;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = MessageWorker.class
)
public interface MessageWorker_HiltModule {
  /**
   * The key must equal MessageWorker's fully qualified class name, because Hilt's worker factory
   * finds entries by the class name WorkManager records.
   */
  @Binds
  @IntoMap
  @StringKey("com.pribelia.full.worker.message.MessageWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(MessageWorker_AssistedFactory factory);
}
