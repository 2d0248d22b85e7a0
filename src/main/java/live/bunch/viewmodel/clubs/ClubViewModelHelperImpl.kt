/*
 * Hands out club controllers and reuses the one for a club id while something else still holds it
 * strongly.
 */
package live.bunch.viewmodel.clubs

import java.lang.ref.WeakReference

import live.bunch.model.clubs.ClubId

import org.koin.core.scope.Scope

internal class ClubViewModelHelperImpl(
    private val scope: Scope,
) : ClubViewModelHelper {
    private val cache = mutableMapOf<ClubId, WeakReference<ClubViewModelHelper.ClubController>>()

    override fun forClubId(clubId: ClubId): ClubViewModelHelper.ClubController {
        // If the controller was collected, get() returns null and a fresh controller replaces the
        // stale entry.
        return cache[clubId]?.get() ?: ClubControllerImpl(clubId, scope).also {
            cache[clubId] = WeakReference(it)
        }
    }
}
