/*
 * Wraps a downstream collector and passes only flagged pairs to it, unchanged and flag included;
 * false pairs are silently dropped.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

// Forwards the pair only when its flag is true.
class ProfileStatusFilterCollector(
    private val collector: FlowCollector<TripleWithReadyFlag>,
) : FlowCollector<TripleWithReadyFlag> {
    override suspend fun emit(value: TripleWithReadyFlag) {
        if (value.second) collector.emit(value)
    }
}
