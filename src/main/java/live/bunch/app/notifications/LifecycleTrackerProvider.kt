package live.bunch.app.notifications

import live.bunch.core.core
import live.bunch.viewmodel.metrics.InAppNotificationLifecycleTracker
import org.koin.core.component.KoinScopeComponent

/**
 * A lazy initializer of the in-app notification lifecycle tracker.
 */
internal object LifecycleTrackerProvider : () -> InAppNotificationLifecycleTracker {
    /**
     * Resolves a lifecycle tracker from the Koin scope.
     *
     * @return A lifecycle tracker.
     */
    override fun invoke(): InAppNotificationLifecycleTracker {
        val koinComponent = core()
        // A scoped component resolves from its own scope; any other component falls back to the
        // root scope.
        val scope = if (koinComponent is KoinScopeComponent) koinComponent.scope
            else koinComponent.getKoin().scopeRegistry.rootScope
        // This throws if no tracker is defined in the chosen scope.
        return scope.get<InAppNotificationLifecycleTracker>()
    }
}
