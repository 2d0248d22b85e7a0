package live.bunch.viewmodel.user_profile

import live.bunch.viewmodel.user_profile.UserProfileViewModel.ActionType

// Decides whether the profile's action button is enabled for the given action type.
// The third flag disables the button for every type.
internal inline fun isActionButtonEnabled(
    type: ActionType,
    knockSent: Boolean,
    grantingPersonAnswered: Boolean,
    hasInviteAuthorityAlready: Boolean,
    mutualFriendEstablished: Boolean
): Boolean {
    // Checked before the type, so even the always-enabled types are disabled once invite authority
    // is held.
    if (hasInviteAuthorityAlready) return false
    return when (type) {
        ActionType.WAVE,
        ActionType.JOIN,
        ActionType.ADD_FRIEND,
        ActionType.ACCEPT_FRIEND_REQUEST,
        ActionType.UNBLOCK,
        ActionType.OPEN_PROFILE -> true
        // A knock stays possible only until the granting person has answered.
        ActionType.KNOCK -> !grantingPersonAnswered
        ActionType.PENDING_KNOCK,
        ActionType.PENDING_FRIEND_REQUEST,
        ActionType.IN_SAME_PARTY,
        ActionType.GUEST_ACCOUNT,
        ActionType.HERE_NOW,
        ActionType.NONE,
        ActionType.LOADING -> false
        // Both conditions must be false: an established mutual friend or an already sent knock
        // disables starting a party.
        ActionType.START_PARTY -> !mutualFriendEstablished && !knockSent
    }
}
