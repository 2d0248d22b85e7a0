package live.bunch.model.chat

import live.bunch.model.AccountId
import live.bunch.model.clubs.ClubId

sealed class ChatId {
    data class Club(
        val groupId: GroupId,
        val clubId: ClubId,
    ) : ChatId()

    data class Direct(
        val remoteAccountId: AccountId,
    ) : ChatId()

    data class Group(
        val groupId: GroupId,
    ) : ChatId()

    /**
     * The empty companion lets extensions attach to ChatId itself.
     */
    companion object
}
