/*
 * Contract for a screen where the user picks public or private mode for an activity. The activity
 * is either an experience, named by a space id, or a game, named by its key. The screen exposes
 * title, description and banner flows, plus a handler for each mode.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import live.bunch.model.GameKey
import live.bunch.model.URL
import live.bunch.model.space.SpaceId
import live.bunch.model.space.SpaceInstanceVisibility

interface PublicOrPrivateActivityModeViewModel {
    sealed class Activity {
        data class Experience(val spaceId: SpaceId) : Activity()
        data class Game(val key: GameKey) : Activity()
    }

    val title: Flow<String?>
    val description: Flow<String?>
    val bannerUrl: Flow<URL?>
    fun onPublicModeTapped()
    fun onPrivateModeTapped()

    interface Navigator {
        suspend fun navigateToPublicOrPrivateActivityMode(activity: Activity)
    }

    enum class ActivityMode {
        PUBLIC, PRIVATE;

        /**
         * Maps each mode one-to-one onto a space-instance visibility. The exhaustive when means
         * adding a constant will not compile until it is mapped here.
         */
        fun toSpaceInstanceVisibility(): SpaceInstanceVisibility {
            return when (this) {
                PUBLIC -> SpaceInstanceVisibility.PUBLIC
                PRIVATE -> SpaceInstanceVisibility.PRIVATE
            }
        }
    }
}
