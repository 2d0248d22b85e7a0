/*
 * Forwards whether each profile activity update carries a song, as a Boolean, to the wrapped
 * collector.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.status.ProfileActivityUpdate

internal class MusicVisibleCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<ProfileActivityUpdate?> {

    override suspend fun emit(value: ProfileActivityUpdate?) {
        // A null update emits false, so every upstream value yields exactly one Boolean.
        collector.emit(value?.song != null)
    }
}
