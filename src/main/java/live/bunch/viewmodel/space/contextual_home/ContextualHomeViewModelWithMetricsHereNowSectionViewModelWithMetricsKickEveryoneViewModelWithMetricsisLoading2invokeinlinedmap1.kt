/*
 * Presents an untyped upstream flow as a Flow of Boolean. Each collection re-collects the upstream
 * and passes every value through the casting collector.
 */
@file:JvmName("KickEveryoneIsLoadingMap1")

package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun ContextualHomeViewModelWithMetricsHereNowSectionViewModelWithMetricsKickEveryoneViewModelWithMetricsisLoading2invokeinlinedmap1(flow: Flow<Any?>) = object: Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // The wrapped collector does the type check, so the upstream emits unchanged and fails
        // there if a value is not a Boolean.
        flow.collect(ContextualHomeViewModelWithMetricsHereNowSectionViewModelWithMetricsKickEveryoneViewModelWithMetricsisLoading2invokeinlinedmap12(collector))
    }
}
