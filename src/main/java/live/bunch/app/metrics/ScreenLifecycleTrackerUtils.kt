/*
 * Turns a lifecycle into screen-open and screen-close reports: each resume opens the screen with
 * fresh metadata and keeps the returned marker, and the next pause closes it with that marker.
 */
package live.bunch.app.metrics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import live.bunch.metrics.ScreenLifecycleTracker
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenOpenMarker

fun ScreenLifecycleTracker.lifecycleObserver(metadata: () -> ScreenMetadata): LifecycleEventObserver {
    // Shared by every event this observer receives, so one observer serves one lifecycle.
    var openMarker: ScreenOpenMarker? = null

    return LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                openMarker = screenOpened(metadata())
            }
            Lifecycle.Event.ON_PAUSE -> {
                // Requires a resume before this pause; without one the marker is null and this
                // throws.
                screenClosed(metadata(), openMarker!!)
                openMarker = null
            }
            else -> {}
        }
    }
}
