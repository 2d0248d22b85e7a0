/*
 * Answers whether the stored account appears among a space's participants, compared by account id;
 * a null space, instance details or participant list gives false.
 */
package live.bunch.repository.space

import live.bunch.model.AccountId
import live.bunch.model.space.Space

internal class IsAccountInSpace(
    private val accountId: AccountId
): suspend (Space?) -> Boolean {
    override suspend fun invoke(space: Space?): Boolean {
        return space?.spaceInstanceDetails?.participants?.find { it.accountId == accountId } != null
    }

}
