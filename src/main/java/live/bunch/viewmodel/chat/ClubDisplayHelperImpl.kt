/*
 * Derives a club chat's display values from two repository flows: club details supply the icon and
 * name, and the chat's group supplies the member count.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.model.chat.ChatId
import live.bunch.model.clubs.ClubIcon
import live.bunch.repository.chat.ChatRepository
import live.bunch.repository.clubs.ClubsRepository

class ClubDisplayHelperImpl(
    chatId: ChatId.Club,
    chatRepository: ChatRepository,
    clubsRepository: ClubsRepository,
) : ClubDisplayHelper {

    /**
     * Fetched once at construction, while each getter below wraps it in a new mapped flow on every
     * access.
     */
    private val groupFlow = chatRepository.group(chatId)
    private val clubDetails = clubsRepository.clubDetails(chatId.clubId)

    override val clubIcon: Flow<ClubIcon?>
        get() = clubDetails.map { it?.profile?.icon }

    override val clubName: Flow<String?>
        get() = clubDetails.map { it?.profile?.name }

    /**
     * A null group emits 0, not null.
     */
    override val memberCount: Flow<Int>
        get() = groupFlow.map { it?.memberCount ?: 0 }
}
