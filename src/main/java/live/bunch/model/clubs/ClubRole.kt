/*
 * An account's standing in a club: non-member, member or owner.
 */
package live.bunch.model.clubs

enum class ClubRole {
    NON_MEMBER,
    MEMBER,
    OWNER
}
