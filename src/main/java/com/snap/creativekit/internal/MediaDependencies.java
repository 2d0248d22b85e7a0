package com.snap.creativekit.internal;

/**
 * What the creative kit's media factory is built from.
 */
public interface MediaDependencies {
}
