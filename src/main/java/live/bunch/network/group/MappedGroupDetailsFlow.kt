/*
 * Wraps a response flow so that collecting it collects the upstream through
 * MappedGroupDetailsCollector, mapping each response in the collecting coroutine.
 */
package live.bunch.network.group

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.app.group.v1.ListGroupDetailsByClubIdResponse
import live.bunch.model.chat.Group

private class MappedGroupDetailsFlow(
    private val unsafeTransform: Flow<ListGroupDetailsByClubIdResponse>,
) : Flow<List<Group>> {

    override suspend fun collect(collector: FlowCollector<List<Group>>) {
        unsafeTransform.collect(MappedGroupDetailsCollector(collector))
    }
}

/**
 * Used by listGroupDetails; it only creates the wrapper, and nothing upstream runs until
 * collection.
 */
internal fun Flow<ListGroupDetailsByClubIdResponse>.mapToGroupsList(): Flow<List<Group>> =
    MappedGroupDetailsFlow(this)
