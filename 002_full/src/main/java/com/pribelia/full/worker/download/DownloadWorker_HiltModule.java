package com.pribelia.full.worker.download;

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
    topLevelClass = DownloadWorker.class
)
public interface DownloadWorker_HiltModule {
  /**
   * The key must equal the worker's fully qualified class name, because Hilt's worker factory
   * looks factories up by that name.
   */
  @IntoMap
  @StringKey("com.pribelia.full.worker.download.DownloadWorker")
  @Binds
  WorkerAssistedFactory<? extends ListenableWorker> bind(DownloadWorker_AssistedFactory f);
}
