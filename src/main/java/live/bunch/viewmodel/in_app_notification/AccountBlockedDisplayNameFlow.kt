/*
 * Each collect call collects the upstream once, passing every value to the given collector through
 * a fresh AccountBlockedDisplayNameCollector; collect returns when the upstream completes.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AccountBlockedDisplayNameFlow(
    private val upstream: Flow<String>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(
            AccountBlockedDisplayNameCollector(collector)
        )
    }
}
