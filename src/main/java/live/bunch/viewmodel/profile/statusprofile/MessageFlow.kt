/*
 * Maps a source of status updates to their messages; each collect subscribes to the source afresh
 * through MessageFlowCollector.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MessageFlow(
    private val source: Flow<Any?>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) = source
        .collect(MessageFlowCollector(collector))
}
