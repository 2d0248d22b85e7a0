/*
 * Lazily maps a flow of ListGroupMembersResponse to member lists: collect gives the upstream a
 * MappedGroupMembersCollector, so the mapping runs for each emission in the collecting coroutine.
 */
package live.bunch.network.group

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.app.group.v1.ListGroupMembersResponse
import live.bunch.model.chat.GroupMember

private class MappedGroupMembersFlow(
    private val unsafeTransform: Flow<ListGroupMembersResponse>,
) : Flow<List<GroupMember>> {

    override suspend fun collect(collector: FlowCollector<List<GroupMember>>) =
        unsafeTransform.collect(MappedGroupMembersCollector(collector))
}

/**
 * Used by listGroupMembers; creating the wrapper does no work until it is collected.
 */
internal fun Flow<ListGroupMembersResponse>.mapToGroupMembersList(): Flow<List<GroupMember>> =
    MappedGroupMembersFlow(this)
