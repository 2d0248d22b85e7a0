/*
 * Removes blocked accounts from a stream of user profiles and recomputes whenever the profiles or
 * the block list change.
 */
package live.bunch.viewmodel.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

import live.bunch.model.UserProfile
import live.bunch.repository.block.BlockRepository

fun filterNonBlockedUsers(userProfiles: Flow<List<UserProfile>>, blockRepository: BlockRepository) =
    userProfiles.combine(
        flow = blockRepository.listBlockedAccounts(),
    ) { profiles, blocks ->
        val blocksSet = blocks?.map { it.blockedAccountId }?.toSet() ?: emptySet()
        profiles.filter { it.id !in blocksSet }
    }
