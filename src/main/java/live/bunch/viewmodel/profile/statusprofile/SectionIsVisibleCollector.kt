/*
 * Adapts a downstream Boolean collector for section visibility, with each emit suspending until
 * the downstream finishes handling it.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each visibility value through to the downstream collector unchanged.
 */
class SectionIsVisibleCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        downstream.emit(value)
    }
}
