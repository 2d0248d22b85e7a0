package live.bunch.model.chat

import live.bunch.model.clubs.ClubId

/**
 * memberCount is stored apart from members and is not derived from that list's size.
 */
data class Group(
    val id: GroupId,
    private val type: GroupType,
    val name: String,
    val members: List<GroupMember>,
    val memberCount: Int,
    private val clubId: ClubId?,
)
