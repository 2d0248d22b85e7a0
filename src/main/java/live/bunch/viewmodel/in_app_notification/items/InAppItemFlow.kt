/*
 * Wraps an in-app event flow so that collecting it maps each event to an item view model through
 * InAppItemCollector. Each collect call starts a new collection of the upstream with a fresh
 * collector.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.InAppNotificationEvent
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl

import org.koin.core.scope.Scope

/**
 * Entry point that PartyLockedImpl.emitter chains; nothing runs until the result is collected.
 */
@Suppress( "FunctionName" )
internal fun Flow<InAppNotificationEvent>.inAppItem(scope: Scope): Flow<InAppNotificationItemViewModelImpl> =
    InAppItemFlow( upstream = this, scope = scope )

private class InAppItemFlow(
    private val upstream: Flow<InAppNotificationEvent>,
    private val scope: Scope
    ) :
    Flow<InAppNotificationItemViewModelImpl> {

    override suspend fun collect(collector: FlowCollector<InAppNotificationItemViewModelImpl>) {

        upstream.collect(
            collector = InAppItemCollector(
                collector = collector,
                scope = scope
            )
        )
    }
}
