package live.bunch.model.chat

/**
 * Roles are listed from MEMBER to ADMIN; ordinal comparisons depend on this order.
 */
enum class GroupRole {
    MEMBER,
    MODERATOR,
    ADMIN,
}
