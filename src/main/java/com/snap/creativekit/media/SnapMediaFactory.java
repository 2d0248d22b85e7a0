/*
 * Keeps the MediaDependencies passed to its package-private constructor in a final field.
 */
package com.snap.creativekit.media;

import com.snap.creativekit.internal.MediaDependencies;

public class SnapMediaFactory {

    private final MediaDependencies kitComponent;

    SnapMediaFactory(MediaDependencies kitComponent) {
        this.kitComponent = kitComponent;
    }
}
