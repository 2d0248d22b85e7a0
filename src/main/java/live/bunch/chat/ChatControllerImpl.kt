package live.bunch.chat

import io.getstream.chat.android.client.models.Member
import live.bunch.model.AccountId
import live.bunch.model.chat.GroupMember
import live.bunch.model.chat.GroupRole

/**
 * Returns the list with the member whose user ID equals self placed last, keeping the others in
 * order; if self is absent, the original list is returned unchanged.
 */
fun List<Member>.moveSelfToEnd(self: AccountId): List<Member> = toMutableList().run {
    val selfMember = try {
        first { member -> member.user.id == self.rawValue }
    } catch (e: NoSuchElementException) {
        return this@moveSelfToEnd
    }
    remove(selfMember)

    add(selfMember)

    this
}

internal fun Member.toGroupMember(): GroupMember {
    // Any role other than the two known channel roles, including none, maps to MEMBER.
    val role = when (channelRole) {
        null -> GroupRole.MEMBER
        "channel_moderator" -> GroupRole.MODERATOR
        "channel_admin" -> GroupRole.ADMIN
        else -> GroupRole.MEMBER
    }
    return GroupMember(AccountId(user.id), role)
}
