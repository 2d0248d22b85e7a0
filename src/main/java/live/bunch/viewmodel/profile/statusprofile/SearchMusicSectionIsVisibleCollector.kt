/*
 * Adapts a downstream Boolean collector so the section's visibility values arrive in upstream
 * order, one suspending emit each.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each visibility value through to the downstream collector unchanged.
 */
class SearchMusicSectionIsVisibleCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        downstream.emit(value)
    }
}
