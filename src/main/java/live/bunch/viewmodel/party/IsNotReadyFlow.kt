/*
 * Each collection collects the upstream loading-state flow through IsNotReadyCollector, so every
 * state becomes one Boolean that is false only for Ready.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.loading.LoadingScreenState

class IsNotReadyFlow(private val upstream: Flow<LoadingScreenState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsNotReadyCollector(collector))
    }
}
