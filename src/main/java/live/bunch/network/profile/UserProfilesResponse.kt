/*
 * Holds the profiles returned for a batch lookup, along with the ids that failed.
 */
package live.bunch.network.profile

import live.bunch.model.AccountId
import live.bunch.model.UserProfile

data class UserProfilesResponse(
    val results: List<UserProfile>,
    private val failures: List<AccountId>
)
