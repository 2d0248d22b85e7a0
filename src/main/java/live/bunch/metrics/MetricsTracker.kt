package live.bunch.metrics

import amplitude.ampli.BaseEvent

/**
 * Tracks custom events of current device and associates them with the user.
 * User can be switched by calling identify method.
 */
interface MetricsTracker {
    /**
     * Change the user identity.
     * @param userId user identifier
     * @param newTraits new user properties.
     */
    fun identify(userId: String?, newTraits: Map<String, Any?>)

    /**
     * Track an event for the current user.
     */
    fun track(event: BaseEvent)
}
