/*
 * Turns each upstream value into a PartyDetails, with one emission for each upstream emission.
 * Collecting this flow starts collecting the source, so nothing runs until something collects it.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.PartyDetails

class PartyDetailsMapFlow(
    private val source: Flow<CurrentSongPaused?>
) : Flow<PartyDetails> {

    class PartyDetailsMapFlowCollector(
        private val collector: FlowCollector<PartyDetails>
    ) : FlowCollector<CurrentSongPaused?> {
        override suspend fun emit(value: CurrentSongPaused?) {
            // A null value and a null song both give null song info, so PartyDetails(null) is
            // still emitted.
            val songInfo = value?.song?.let {
                PartyDetails.SongInfo(it.imageUrl, it.title, it.artist)
            }
            collector.emit(PartyDetails(songInfo))
        }
    }

    override suspend fun collect(collector: FlowCollector<PartyDetails>) {
        val flowCollector = PartyDetailsMapFlowCollector(collector)
        source.collect(flowCollector)
    }
}
