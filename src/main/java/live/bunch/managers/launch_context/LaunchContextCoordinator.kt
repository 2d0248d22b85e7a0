package live.bunch.managers.launch_context

/**
 * Used for getting the app's launch context: opened vanilla, by a push notification or by a deep link.
 */

interface LaunchContextCoordinator {

    /**
     * Suspends until both processed callbacks have reported at least once.
     */
    suspend fun getLaunchContext(): AppLaunchContext
    fun onPushNotificationIntentProcessed(openedViaPush: Boolean)
    fun onDeepLinkIntentProcessed(openedViaDeepLink: Boolean)
}
