/*
 * True when the status text is null or empty, or when the current status is hidden.
 */
package live.bunch.viewmodel.profile.statusprofile

 suspend fun isEditPencilVisible(statusMessage: String?, showCurrentStatus: Boolean): Boolean =
    statusMessage.isNullOrEmpty() || !showCurrentStatus
