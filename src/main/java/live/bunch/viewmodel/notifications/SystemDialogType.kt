/*
 * Lists the system dialogs as a serializable sealed hierarchy. Each case passes a fixed metrics
 * name string, and only ConfirmLeaveClub carries data.
 */
package live.bunch.viewmodel.notifications

import kotlinx.serialization.Serializable

/**
 * Types of system dialogs that can be shown.
 */
@Serializable
sealed class SystemDialogType(val metricsFriendlyName: String) {
    /**
     * A class, not an object, so each instance holds its own clubName, while the metrics name
     * stays the same.
     */
    @Serializable
    class ConfirmLeaveClub(
        val clubName: String
    ) : SystemDialogType("ConfirmLeaveClub")

    /**
     * Unlike the other cases, its metrics name differs from the object's name.
     */
    @Serializable
    object ContactsPermissionPrompt : SystemDialogType("BunchContactsPermissionPrompt")

    @Serializable
    object ContactsPermissionPromptHouseParty : SystemDialogType("ContactsPermissionPromptHouseParty")

    @Serializable
    object MaxClubsCreated : SystemDialogType("MaxClubsCreated")

    @Serializable
    object ClubNotFoundError : SystemDialogType("ClubNotFoundError")

    @Serializable
    object PublicSpaceBanError : SystemDialogType("PublicSpaceBanError")
}
