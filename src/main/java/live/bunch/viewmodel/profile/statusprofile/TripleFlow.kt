/*
 * Presents an untyped source of Pairs as a Triple flow: every collect re-collects the source and
 * wraps the caller's collector in a TriplePairCollector that keeps each Pair's first element.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.asset.Emote
import live.bunch.model.asset.Pose
import live.bunch.model.asset.Weather

/** Wrapper flow that applies TriplePairCollector lazily. */
private class TripleFlow(private val source: Flow<Any?>) : Flow<Triple<Emote?, Pose, Weather?>> {
    override suspend fun collect(collector: FlowCollector<Triple<Emote?, Pose, Weather?>>) {
        source.collect(TriplePairCollector(collector))
    }
}
