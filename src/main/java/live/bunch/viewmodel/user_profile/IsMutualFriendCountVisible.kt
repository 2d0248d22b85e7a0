package live.bunch.viewmodel.user_profile

// The mutual friend count is shown only when it is not hidden and there is at least one mutual friend.
internal inline fun isMutualFriendCountVisible(
    mutualFriendCount: Int,
    hideMutualFriendCount: Boolean
): Boolean = !hideMutualFriendCount && mutualFriendCount > 0
