package live.bunch.viewmodel.party

/**
 * What the join button offers for a friend or a party, as JoinActionTypeHelper derives it.
 */
enum class JoinActionType {
    WAVE,
    JOIN,
    IN_SAME_PARTY,
    KNOCK,
    PENDING_KNOCK,
}
