package live.bunch.metrics

/**
 * Helps to track screen lifecycle by emitting events when screen gets opened/closed.
 *
 */
interface ScreenLifecycleTracker {

    /**
     * Calls this method when screen is opened
     */
    fun screenOpened(metadata: ScreenMetadata): ScreenOpenMarker

    /**
     * Calls this method when screen is closed
     */
    fun screenClosed(metadata: ScreenMetadata, openMarker: ScreenOpenMarker)
}
