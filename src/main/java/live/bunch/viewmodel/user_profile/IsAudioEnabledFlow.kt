/*
 * Wraps an upstream Boolean flow so that its values reach each collector unchanged, by way of
 * IsAudioEnabledCollector.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsAudioEnabledFlow(
    private val upstream: Flow<@JvmSuppressWildcards Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each call collects upstream anew and returns only when upstream completes.
        upstream.collect(IsAudioEnabledCollector(collector))
    }
}
