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
         * @param streamId is the channel's ID.
         * @param streamType is the channel's `type`.
         * @param streamMemberCount is the channel's `memberCount`.
         * @param streamMembers is a set of `members[].userId`s.
         */
        fun determineChatId(
            streamId: String,
            streamType: String,
            streamMemberCount: Int,
            streamMembers: Collection<String>,
            myStreamId: String?,
            streamExtraData: Map<String, Any?>,
        ): ChatId? = when (streamType) {
            "club-chat" -> ChatId.Club(
                groupId = GroupId(streamId),
                clubId = ClubId(streamExtraData["club_id"] as? String ?: return null),
            )

            "group-chat" -> ChatId.Group(
                groupId = GroupId(streamId)
            )

            else -> {
                // Direct chats are found relative to the current user, so without one nothing else
                // can be resolved.
                if (myStreamId == null) return null
                when {
                    // Only two-member channels whose ID starts with "!members-" count as direct
                    // chats; anything else gives null.
                    streamMemberCount == 2 && streamId.startsWith("!members-") -> {
                        // Takes the first member that isn't the current user; null if every member
                        // is the current user.
                        val otherAccountId = streamMembers.firstOrNull { it != myStreamId } ?: return null
                        ChatId.Direct(remoteAccountId = AccountId(otherAccountId))                    }

                    else -> null
                }
            }
        }
    }
}
