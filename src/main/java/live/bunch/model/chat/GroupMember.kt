package live.bunch.model.chat

import live.bunch.model.AccountId

/**
 * Each member carries exactly one role.
 */
data class GroupMember(
    val accountId: AccountId,
    val role: GroupRole,
)
