/*
 * Supplies SnapMediaFactory instances by asking the held provider for a MediaDependencies on each
 * get(). The static newInstance builds one directly for callers that already hold the dependency.
 */
package com.snap.creativekit.media;

import com.snap.creativekit.internal.MediaDependencies;

import javax.inject.Provider;

public final class SnapMediaFactory_Factory implements Provider<SnapMediaFactory> {
  private final Provider<MediaDependencies> componentProvider;

  /**
   * Holds the provider, not a dependency, so each get() asks it again.
   */
  public SnapMediaFactory_Factory(Provider<MediaDependencies> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public SnapMediaFactory get() {
    // Nothing is cached here, so each call yields a new SnapMediaFactory.
    return newInstance(componentProvider.get());
  }

  public static SnapMediaFactory newInstance(MediaDependencies component) {
    return new SnapMediaFactory(component);
  }
}
