package live.bunch.app.fragments.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Wrapping flow emitting visibility status based on non-blank subtitles. */
class SubtitleNotBlankFlow(
    private val upstream: Flow<String>,
) : Flow<Boolean> {
    /**
     * Each subtitle emitted upstream yields one visibility value, in the same order; nothing is
     * cached between collections.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NotBlankCollector(collector))
    }
}
