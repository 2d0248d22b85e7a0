/*
 * Forwards each value to a Boolean collector after casting it. A null or non-Boolean value throws
 * instead.
 */
@file:JvmName("KickEveryoneIsLoadingMap12")

package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.FlowCollector

fun <T> ContextualHomeViewModelWithMetricsHereNowSectionViewModelWithMetricsKickEveryoneViewModelWithMetricsisLoading2invokeinlinedmap12(collector: FlowCollector<Boolean>) = object: FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as Boolean)
    }
}
