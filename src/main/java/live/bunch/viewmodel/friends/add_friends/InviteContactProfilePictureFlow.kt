/*
 * Adapts a flow of T0? into a flow of URI? by wrapping each downstream collector in an
 * InviteContactProfilePictureCollector.
 */
package live.bunch.viewmodel.friends.add_friends

public class InviteContactProfilePictureFlow<T0>(
    private val upstream: kotlinx.coroutines.flow.Flow<T0?>,
) : kotlinx.coroutines.flow.Flow<live.bunch.model.URI?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<live.bunch.model.URI?>) {
        upstream.collect(InviteContactProfilePictureCollector<T0>(collector))
    }
}
