/*
 * Declares a flow of booleans telling observers whether dark mode is on.
 */
package live.bunch.platform

import kotlinx.coroutines.flow.Flow

interface DarkModeHelper {
    val isUsingDarkMode: Flow<Boolean>
}
