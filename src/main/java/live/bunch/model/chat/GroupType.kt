package live.bunch.model.chat

/**
 * CLUB groups go with a clubId on Group; STANDARD groups may leave it null.
 */
enum class GroupType {
    STANDARD,
    CLUB,
}
