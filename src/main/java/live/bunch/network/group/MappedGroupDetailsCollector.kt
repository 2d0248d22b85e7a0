/*
 * Adapts a collector of group lists so it can collect raw ListGroupDetailsByClubIdResponse
 * messages, converting each message's group details to model Groups before passing them on.
 */
package live.bunch.network.group

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.app.group.v1.ListGroupDetailsByClubIdResponse
import live.bunch.model.chat.Group
import live.bunch.network.toModel

internal class MappedGroupDetailsCollector(
    private val downstream: FlowCollector<List<Group>>,
) : FlowCollector<ListGroupDetailsByClubIdResponse> {

    override suspend fun emit(value: ListGroupDetailsByClubIdResponse) {
        downstream.emit(value.groupDetailsList.map { it.toModel() })
    }
}
