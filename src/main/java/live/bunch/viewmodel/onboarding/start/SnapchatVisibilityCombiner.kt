/*
 * Shows the Snapchat option only when it is available and not hidden.
 */
package live.bunch.viewmodel.onboarding.start

internal class SnapchatVisibilityCombiner {
    suspend operator fun invoke(isHidden: Boolean, isAvailable: Boolean): Boolean {
        return !isHidden && isAvailable
    }
}
