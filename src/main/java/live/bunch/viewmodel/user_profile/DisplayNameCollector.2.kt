package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.UserProfile

/**
 * Null profiles are forwarded as null, not skipped.
 */
internal class DisplayNameCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<UserProfile?> {

    override suspend fun emit(value: UserProfile?) {
        collector.emit(value?.displayName)
    }
}
