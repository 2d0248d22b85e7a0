package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector

/**
 * One step of a transformLatest chain: emits into [flowCollector] what the upstream value [it]
 * maps to, and is cancelled when a newer upstream value arrives.
 */
interface FlowFlatMapLatest<T, R> {
    suspend operator fun invoke(flowCollector: FlowCollector<R>, it: T)
}
