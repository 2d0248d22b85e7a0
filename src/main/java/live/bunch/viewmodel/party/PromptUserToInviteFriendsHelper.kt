/*
 * Declares a single hook called when the party screen is viewed.
 */
package live.bunch.viewmodel.party

interface PromptUserToInviteFriendsHelper {
    fun onPartyScreenViewed()
}
