/*
 * Joins a Boolean flag with an optional pair of optional avatar appearances, keeping any nulls as
 * given, so both travel as one value.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.model.avatar.AvatarAppearance

internal object ShuffleAvatarsFunction :
    suspend (Boolean, Pair<AvatarAppearance?, AvatarAppearance?>?) -> Pair<Boolean, Pair<AvatarAppearance?, AvatarAppearance?>?> {

    override suspend fun invoke(p1: Boolean, p2: Pair<AvatarAppearance?, AvatarAppearance?>?): Pair<Boolean, Pair<AvatarAppearance?, AvatarAppearance?>?> =
        Pair(p1, p2)
}
