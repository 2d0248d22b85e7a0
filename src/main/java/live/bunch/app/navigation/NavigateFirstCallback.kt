/*
 * Callback that does nothing when invoked.
 */
package live.bunch.app.navigation

internal val NavigateFirstCallback: () -> Unit = { }
