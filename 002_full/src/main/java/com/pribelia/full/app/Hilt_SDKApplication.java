package com.pribelia.full.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A base class for the {@link SDKApplication}, in the shape Hilt generates for an application. The singleton component
 * is the one generated from {@link SDKApplicationRoot} in the second compiler pass, so it is looked up by name.
 */
public abstract class Hilt_SDKApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> {
    try {
      Object builder = Class.forName("com.pribelia.full.app.DaggerSDKApplicationRoot_HiltComponents_SingletonC")
          .getMethod("builder").invoke(null);
      builder.getClass().getMethod("applicationContextModule", ApplicationContextModule.class)
          .invoke(builder, new ApplicationContextModule(Hilt_SDKApplication.this));
      return builder.getClass().getMethod("build").invoke(builder);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("The Hilt component was not generated", e);
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((SDKApplication_GeneratedInjector) generatedComponent()).injectSDKApplication(UnsafeCasts.<SDKApplication>unsafeCast(this));
    }
  }
}
