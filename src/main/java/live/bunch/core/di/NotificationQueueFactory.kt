/*
 * Singleton Koin definition that builds a NotificationQueue.
 */
package live.bunch.core.di

import live.bunch.viewmodel.in_app_notification.NotificationQueue
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationQueueFactory : (Scope, ParametersHolder) -> NotificationQueue {
    /**
     * Passes the resolving Koin scope to the queue's constructor; each call builds a new queue.
     */
    override fun invoke(scoped: Scope, it: ParametersHolder): NotificationQueue = NotificationQueue(scoped)
}
