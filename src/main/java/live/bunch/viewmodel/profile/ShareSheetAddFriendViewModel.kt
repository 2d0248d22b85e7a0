/*
 * Navigator contract for opening the add-friend share sheet with a link and a username.
 */
package live.bunch.viewmodel.profile

import live.bunch.model.URL

public interface ShareSheetAddFriendViewModel {
    public interface Navigator {
        public fun navigateToShareSheetAddFriend(deepLink: URL, myUsername: String)
    }
}
