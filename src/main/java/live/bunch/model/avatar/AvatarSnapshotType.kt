/*
 * Names the two framings an avatar snapshot can take: head only or the full body.
 */
package live.bunch.model.avatar

enum class AvatarSnapshotType{
    HEADSHOT,
    FULL_BODY
}
