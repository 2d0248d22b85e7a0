package live.bunch.viewmodel.settings

import kotlinx.coroutines.flow.Flow

import live.bunch.model.ProfilePicture
import live.bunch.viewmodel.lists.Diffable
import live.bunch.viewmodel.lists.ListSectionViewModel

/**
 * Screen listing blocked accounts, split into sections, each with an unblock action per item.
 */
interface BlockedUsersViewModel {
    /**
     * Navigator for [BlockedUsersViewModel].
     */
    interface Navigator {
        fun navigateToBlockedUsers()
    }

    /**
     * Section view model
     */
    interface SectionViewModel : ListSectionViewModel<ItemViewModel>, Diffable {
        /**
         * Redeclared so that section items are typed as this screen's ItemViewModel.
         */
        override val items: Flow<List<ItemViewModel>>
    }

    /**
     * Item view model
     */
    interface ItemViewModel : Diffable {
        /**
         * Null when the account has no display name, while the username is always present.
         */
        val displayName: Flow<String?>

        val username: Flow<String>

        val profilePicture: Flow<ProfilePicture>

        /**
         * Flow of whether or not the unblock action is active.
         */
        fun isUnblockLoading(): Flow<Boolean>

        /**
         * Callback for unblock button pressed.
         */
        fun onUnblockTapped()

        /**
         * Callback for selecting the list item.
         */
        fun onItemTapped()
    }

    /**
     * The list of sections to render.
     */
    val sections: Flow<List<SectionViewModel>>
}
