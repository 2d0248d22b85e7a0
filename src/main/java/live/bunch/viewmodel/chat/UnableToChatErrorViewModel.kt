/*
 * Declares the unable-to-chat error screen: its wave and dismiss taps, and a navigator whose
 * NavigationResult carries Result, where WAVE is the only value.
 */
package live.bunch.viewmodel.chat

import live.bunch.viewmodel.navigation.NavigationResult

interface UnableToChatErrorViewModel {
    fun onWaveTapped()
    fun onDismissTapped()

    interface Navigator {
        suspend fun navigateToUnableToChatError(displayName: String): NavigationResult<Result>
    }

    enum class Result {
        WAVE
    }
}
