/*
 * Adds the CallWorker assisted factory to a singleton-level map of worker factories keyed by
 * strings.
 */
package com.pribelia.full.worker.call;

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
    topLevelClass = CallWorker.class
)
public interface CallWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.pribelia.full.worker.call.CallWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(CallWorker_AssistedFactory factory);
}
