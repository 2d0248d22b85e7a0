package live.bunch.chat

import live.bunch.model.AccountId
import live.bunch.model.chat.ChatId
import live.bunch.model.chat.GroupId
import live.bunch.model.clubs.ClubId

/**
 * Holds only static helpers; the private constructor prevents instances.
 */
internal class ChatIdUtils private constructor() {
    companion object {
        /**
         * @param id is the channel's ID.
         * @param channelType is the channel's `type`.
         * @param memberCount is the channel's `memberCount`.
         * @param memberIds is a set of `members[].userId`s.
         */
        fun determineChatId(
            id: String,
            channelType: String,
            memberCount: Int,
            memberIds: Collection<String>,
            currentUserId: String?,
            channelExtraData: Map<String, Any?>,
        ): ChatId? = when (channelType) {
            "club-chat" -> ChatId.Club(
                groupId = GroupId(id),
                clubId = ClubId(channelExtraData["club_id"] as? String ?: return null),
            )

            "group-chat" -> ChatId.Group(
                groupId = GroupId(id)
            )

            else -> {
                // Direct chats are found relative to the current user, so without one nothing else
                // can be resolved.
                if (currentUserId == null) return null
                when {
                    // Only two-member channels whose ID starts with "!members-" count as direct
                    // chats; anything else gives null.
                    memberCount == 2 && id.startsWith("!members-") -> {
                        // Takes the first member that isn't the current user; null if every member
                        // is the current user.
                        val otherAccountId = memberIds.firstOrNull { it != currentUserId } ?: return null
                        ChatId.Direct(remoteAccountId = AccountId(otherAccountId))                    }

                    else -> null
                }
            }
        }
    }
}
