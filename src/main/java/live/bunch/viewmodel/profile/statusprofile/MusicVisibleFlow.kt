/*
 * Turns a profile activity update flow into a flow of song presence flags, one per update.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.status.ProfileActivityUpdate

internal class MusicVisibleFlow(
    private val flow: Flow<ProfileActivityUpdate?>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // The null-to-false mapping lives in MusicVisibleCollector, built per collection.
        flow.collect(MusicVisibleCollector(collector))
    }
}
