package live.bunch.viewmodel.dialogs.errors

/**
 * ViewModel for notification permission error dialog.
 */
interface NotificationPermissionRequiredViewModel : PermissionRequiredViewModel {

    /**
     * Navigation here is fire-and-forget: there is no result to await.
     */
    interface Navigator {
        /**
         * Navigate to notification permission required screen.
         */
        fun navigateToNotificationPermissionRequired()
    }
}
