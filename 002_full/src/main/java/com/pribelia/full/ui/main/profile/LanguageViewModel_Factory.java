/*
 * Dagger factory that builds LanguageViewModel from a PostExecutionThread. It keeps the provider
 * rather than its value, so every get reads it again and builds a fresh view model.
 */
package com.pribelia.full.ui.main.profile;

import com.pribelia.lite.hilt.executor.PostExecutionThread;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LanguageViewModel_Factory implements Factory<LanguageViewModel> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public LanguageViewModel_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public LanguageViewModel get() {
    // Each call builds a new LanguageViewModel; the thread object may still be shared, depending
    // on its binding's scope.
    return newInstance(postExecutionThreadProvider.get());
  }

  public static LanguageViewModel_Factory create(
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new LanguageViewModel_Factory(postExecutionThreadProvider);
  }

  // Plain constructor call for callers that already hold a PostExecutionThread.
  public static LanguageViewModel newInstance(PostExecutionThread postExecutionThread) {
    return new LanguageViewModel(postExecutionThread);
  }
}
