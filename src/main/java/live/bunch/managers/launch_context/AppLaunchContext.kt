/*
 * Lists the three ways the app can have been launched.
 */
package live.bunch.managers.launch_context

enum class AppLaunchContext {
    PUSH_NOTIFICATION, DEEP_LINK, APP_OPEN
}
