/*
 * Defines the contracts for the tab bar's view models. The bar publishes a flow of item lists.
 * Every item exposes a badge flow and a selection flow and reacts to taps, and some kinds of tab
 * add their own data.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.flow.Flow
import live.bunch.model.URL

interface TabBarViewModel {

    interface HeroItemViewModel : ItemViewModel {
        /**
         * Fixed states are singleton objects. The game and experience states are data classes that
         * carry an icon URL, which may be null.
         */
        sealed class Appearance {
            object PickActivity : Appearance()
            object Loading : Appearance()
            object WatchingYouTube : Appearance()
            object SingingKaraoke : Appearance()
            data class PlayingGame(val iconUrl: URL?) : Appearance()
            data class InExperienceSpace(val iconUrl: URL?) : Appearance()
        }
        val appearance: Flow<Appearance>
    }

    interface FriendsItemViewModel : ItemViewModel

    interface ExploreItemViewModel : ItemViewModel

    interface ProfileItemViewModel : ItemViewModel {
        /**
         * The latest URL of the profile picture
         */
        val profilePicture: Flow<URL?>
    }

    interface NotificationsItemViewModel : ItemViewModel

    interface ItemViewModel {
        val badge: Flow<Badge?>
        val isSelected: Flow<Boolean>
        fun onItemTapped()

        /**
         * The count is nullable while the style is always required, so a badge can have a style
         * without a number.
         */
        data class Badge(
            val count: Int?,
            val style: BadgeStyle
        )

        enum class BadgeStyle {
            UNACTIONED_ITEMS, PASSIVE_ITEMS
        }
    }

    /**
     * Each emission replaces the whole list of tab items.
     */
    val items: Flow<List<ItemViewModel>>
}
