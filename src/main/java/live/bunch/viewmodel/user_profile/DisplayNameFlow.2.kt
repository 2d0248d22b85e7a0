package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.UserProfile

/**
 * Projects the profile stream to display names, with a null profile giving a null name.
 */
internal class DisplayNameFlow(
    private val flow: Flow<UserProfile?>
) : Flow<String?> {

    override suspend fun collect(
        collector: FlowCollector<String?>
    ) {
        flow.collect(
            DisplayNameCollector(collector)
        )
    }
}
