/*
 * Dagger factory that builds a new MainDispatcher on every request, with one shared raw factory
 * instance serving all type arguments.
 */
package com.pribelia.full.dispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainDispatcher_Factory<T> implements Factory<MainDispatcher<T>> {
  @Override
  public MainDispatcher<T> get() {
    return newInstance();
  }

  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static <T> MainDispatcher_Factory<T> create() {
    return InstanceHolder.INSTANCE;}

  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static <T> MainDispatcher<T> newInstance() {
    return new MainDispatcher<T>();}

  private static final class InstanceHolder {
    /**
     * Created on the first call to create(), since the holder class is loaded only then.
     */
    private static final MainDispatcher_Factory INSTANCE = new MainDispatcher_Factory();
  }
}
