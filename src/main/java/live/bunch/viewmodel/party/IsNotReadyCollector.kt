/*
 * Emits true downstream for any loading state other than Ready, and false once the state equals
 * Ready.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.loading.LoadingScreenState

class IsNotReadyCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<LoadingScreenState> {
    override suspend fun emit(value: LoadingScreenState) {
        collector.emit(value != LoadingScreenState.Ready)
    }
}
