/*
 * Forwards each upstream value downstream as a URI? without changing it.
 */
package live.bunch.viewmodel.friends.add_friends

public class InviteContactProfilePictureCollector<T0>(
    private val collector: kotlinx.coroutines.flow.FlowCollector<live.bunch.model.URI?>,
) : kotlinx.coroutines.flow.FlowCollector<T0?> {
    override suspend fun emit(value: T0?) {
        // Null passes; a non-URI value throws ClassCastException.
        collector.emit(value as live.bunch.model.URI?)
    }
}
