/*
 * Emits each upstream value downstream cast to URL?; null passes through, and any other type
 * throws ClassCastException.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

internal class CurrentSongArtworkUrlFlowCollector(
        private val downstream: FlowCollector<URL?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = downstream.emit(value as URL?)

}
