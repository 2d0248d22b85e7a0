/*
 * Contract for applying a nullable activity selection and returning an ApiResult that carries no
 * payload.
 */
package live.bunch.viewmodel.party

import kotlin.Unit

import live.bunch.model.activity.ActivitySelection
import live.bunch.network.ApiResult

interface PartyActivitySelectionHelper {
    suspend fun setActivitySelection(activitySelection: ActivitySelection?): ApiResult<Unit>
}
