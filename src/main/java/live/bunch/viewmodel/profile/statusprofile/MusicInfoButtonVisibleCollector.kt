/*
 * Emits true downstream for each received activity update that has a song, and false for a null
 * update or one without a song.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.status.ProfileActivityUpdate

/** Collects profile activity updates and emits whether a song is currently available. */
internal class MusicInfoButtonVisibleCollector<T>(private val downstream: FlowCollector<Boolean>) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        downstream.emit((value as ProfileActivityUpdate?)?.song != null)
    }
}
