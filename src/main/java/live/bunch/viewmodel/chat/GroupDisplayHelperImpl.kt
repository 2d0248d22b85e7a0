/*
 * Derives display data for one group chat from the repository's group flow. Member profile
 * controllers, capped at 50 and rebuilt on each group emission, feed both the picture row and the
 * generated name of an unnamed group. Each exposed flow is built anew on every property access,
 * and flatMapLatest drops work for a superseded group emission.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import live.bunch.model.chat.ChatId
import live.bunch.repository.chat.ChatRepository
import live.bunch.viewmodel.profile.DiffableProfilePicture
import live.bunch.viewmodel.profile.ProfileViewModelHelper

internal class GroupDisplayHelperImpl(
    chatId: ChatId.Group,
    chatRepository: ChatRepository,
    private val profileViewModelHelper: ProfileViewModelHelper,
) : GroupDisplayHelper {

    private val groupFlow = chatRepository.group(chatId)
    /**
     * A null group yields an empty list.
     */
    private val profiles = groupFlow.map { group ->
        group?.members.orEmpty()
            .take(50)
            .map { member -> profileViewModelHelper.forAccountId(member.accountId) }
    }

    /**
     * Only the first 8 members' pictures are combined, in member order.
     */
    override val profilePictures: Flow<List<DiffableProfilePicture>> get() {
        return profiles.flatMapLatest { profiles ->
            combine(profiles.take(8).map { it.diffableProfilePicture }) { it.toList() }
        }
    }

    override val displayName: Flow<String?> get() {
        return groupFlow.flatMapLatest { group ->
            when {
                // Any non-blank name is shown exactly as stored.
                !group?.name.isNullOrBlank() -> {
                    flowOf(group?.name)
                }
                group == null -> {
                    flowOf(null)
                }
                group.name.isNotBlank() -> {
                    flowOf(group.name)
                }
                else -> {
                    // Unnamed group: joins the names of the first members, showing "You" for the current user
                    profiles.flatMapLatest { profiles ->
                        combine(profiles.take(8).map { controller ->
                            when (controller.accountId.first()) {
                                // Both account ids are read with first(), which suspends until
                                // each flow emits. Null names are dropped and the rest are joined
                                // with ", ", so members me, Ann and an unnamed one give "You,
                                // Ann".
                                profileViewModelHelper.currentUser.accountId.first() -> flowOf("You")
                                else -> controller.displayName
                            }
                        }) { names ->
                            names.filterNotNull().joinToString()
                        }
                    }
                }
            }
        }
    }

    /**
     * This is the group's own memberCount rather than the size of the 50-capped list, and a
     * missing group counts as 0.
     */
    override val memberCount: Flow<Int> get() {
        return groupFlow.map { group ->
            group?.memberCount ?: 0
        }
    }

    companion object

}
