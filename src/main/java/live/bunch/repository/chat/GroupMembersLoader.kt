package live.bunch.repository.chat

import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.runningReduce

import live.bunch.model.chat.GroupId

/**
 * Collects every page of the group's members and returns them joined in page order. If the flow
 * emits no pages, last throws NoSuchElementException.
 */
internal class GroupMembersLoader(
    private val repository: ChatRepositoryImpl,
    private val groupId: GroupId
) {

    // get the full members list in one single step
    suspend fun load() = repository.groupApi.listGroupMembers(groupId)
        .runningReduce { accumulator, page ->
            // concatenate pages
            accumulator + page
        }
        .last()
}
