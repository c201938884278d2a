/*
 * Builds PlayerExoHelper objects with the no-argument constructor. get() makes a new helper on
 * every call, while create() returns one shared factory held in a lazily initialized holder class.
 */
package com.pribelia.full.widget.video;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class PlayerExoHelper_Factory implements Factory<PlayerExoHelper> {
  @Override
  public PlayerExoHelper get() {
    // No caching is done here: every get() returns a distinct PlayerExoHelper.
    return newInstance();
  }

  public static PlayerExoHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayerExoHelper newInstance() {
    return new PlayerExoHelper();
  }

  private static final class InstanceHolder {
    private static final PlayerExoHelper_Factory INSTANCE = new PlayerExoHelper_Factory();
  }
}
