/*
 * Turns each ListGroupMembersResponse into a List<GroupMember> and emits it downstream, so one
 * server message yields one full member list, which is empty if the message has no members.
 */
package live.bunch.network.group

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.app.group.v1.ListGroupMembersResponse
import live.bunch.model.chat.GroupMember
import live.bunch.network.toModel

internal class MappedGroupMembersCollector constructor(
    private val downstream: FlowCollector<List<GroupMember>>,
) : FlowCollector<ListGroupMembersResponse> {

    override suspend fun emit(value: ListGroupMembersResponse) {
        downstream.emit(value.membersList.map { it.toModel() })
    }
}
