/*
 * Holds a user's account details and matches them against search text.
 */
package live.bunch.model

data class UserProfile(
    val id: AccountId,
    val username: String,
    val displayName: String,
    val profilePictureUrl: String?,
    val accountType: AccountType,
) {
    /**
     * Case-insensitive substring match on either name; an empty term always matches.
     */
    fun matches(searchTerm: String) =
        username.contains(searchTerm, ignoreCase = true) || displayName.contains(
            searchTerm,
            ignoreCase = true,
        )
}
