/*
 * The result of an avatar lookup by account: the avatars found, plus the account ids that had
 * none.
 */
package live.bunch.network.avatar

import live.bunch.model.AccountId
import live.bunch.model.avatar.Avatar

public data class GetAvatarsByAccountIdResponse(
    val avatars: List<Avatar>,
    val notFoundAccountIds: List<AccountId>
)
