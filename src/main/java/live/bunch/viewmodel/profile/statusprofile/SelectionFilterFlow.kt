/*
 * A cold flow that filters its upstream selection pairs by wrapping each collector in
 * SelectionFilterCollector.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.asset.Emote
import live.bunch.model.asset.Pose
import live.bunch.model.asset.Weather

class SelectionFilterFlow(
    private val upstream: Flow<Pair<Triple<Emote?, Pose?, Weather?>, Boolean>>
) : Flow<Pair<Triple<Emote?, Pose?, Weather?>, Boolean>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<Triple<Emote?, Pose?, Weather?>, Boolean>>
    ) {
        // Each collect call starts a new upstream collection, so no state is shared between
        // separate collectors.
        upstream.collect(
            SelectionFilterCollector(collector)
        )
    }
}
