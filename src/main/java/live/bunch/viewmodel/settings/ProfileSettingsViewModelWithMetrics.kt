/*
 * Wraps a profile settings view model to record metrics. Each user action is reported to the
 * tracker, with the screen metadata and a dotted element path, before it is forwarded to the
 * wrapped model. If the wrapped model accepts metadata, it also receives that metadata once, at
 * construction.
 */
package live.bunch.viewmodel.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class ProfileSettingsViewModelWithMetrics(
    private val original: ProfileSettingsViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : ProfileSettingsViewModel, ScreenMetadataProvider {

    /**
     * An empty parent gives "ProfileSettings", and a parent of "Settings" gives
     * "Settings.ProfileSettings".
     */
    private val path: String =
        if (parentPath.isEmpty()) "ProfileSettings" else {
            "$parentPath.ProfileSettings"
        }

    /**
     * This block must stay below the path declaration, because metadata reads path and
     * initializers run in declaration order.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    private val isSoundEffectsEnabledFlow: Flow<Boolean> by lazy {
        original.isSoundEffectsEnabled.map {
            it
        }
    }

    override val metadata: ScreenMetadata get() {
          // For "Settings.ProfileSettings", this gives the screen name "ProfileSettings" and the
          // first screen "Settings".
          val screenName = path.split(".").last()
          val firstScreenInHierarchy = path.split(".").first()

          return ScreenMetadata(
            instanceId,
            screenName,
            firstScreenInHierarchy
          )
      }

    override val isSoundEffectsEnabled: Flow<Boolean>
          get() = isSoundEffectsEnabledFlow

    override fun onSoundEffectsToggled(enabled: Boolean) {
        userActionTracker.userPerformedAction(metadata, "$path.SoundEffects", UserActionVerb.TOGGLED)
        original.onSoundEffectsToggled(enabled)
    }

    override fun onParentalControlsTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.ParentalControls", UserActionVerb.TAPPED)
        original.onParentalControlsTapped()
    }
}
