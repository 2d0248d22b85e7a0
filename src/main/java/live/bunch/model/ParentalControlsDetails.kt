/*
 * Three parental control flags, all false unless set explicitly.
 */
package live.bunch.model

data class ParentalControlsDetails(
    val arePublicSpacesDisabled: Boolean = false,
    val isSendingFriendRequestsPasscodeLocked: Boolean = false,
    val isAcceptingFriendRequestsPasscodeLocked: Boolean = false,
)
