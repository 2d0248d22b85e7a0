/*
 * Helpers on a member: audio or video counts as available only when it is enabled and not muted,
 * and id 0 marks the local member.
 */
@file:JvmName("ChannelMemberKt")

package live.bunch.overlay.model

const val LOCAL_MEMBER_ID = 0

fun ChannelMember.isAudioAvailable(): Boolean {
    return audioEnabled && !audioMuted
}

fun ChannelMember.isVideoAvailable(): Boolean {
    return videoEnabled && !videoMuted
}

fun ChannelMember.isLocalMember(): Boolean {
    return id == LOCAL_MEMBER_ID
}
