/*
 * Wraps a RewardsApi so that each call goes through an ApiMiddleware. The middleware receives the
 * call name, arguments and attributes as Meta, and the lambda passed to it calls the wrapped
 * instance.
 */
package live.bunch.network.rewards

import live.bunch.middleware.ApiMiddleware
import live.bunch.model.rewards.RewardId
import live.bunch.model.rewards.Rewards
import live.bunch.network.ApiResult

fun RewardsApi.withMiddleware(middleware: ApiMiddleware): RewardsApi =
    RewardsApiWithMiddleware(this, middleware)

private class RewardsApiWithMiddleware(
    private val original: RewardsApi,
    private val middleware: ApiMiddleware
): RewardsApi {

    override suspend fun listRewards(): ApiResult<Rewards> {
        return ApiMiddleware.Meta(
            "listRewards",
            functionParameters = emptyMap(),
            attributes = emptySet()
        ).let {
            middleware.onPerformSuspendingApiCall(it) {
                original.listRewards()
            }
        }
    }

    override suspend fun claimReward(id: RewardId): ApiResult<Unit> {
        return ApiMiddleware.Meta(
            "claimReward",
            functionParameters = mapOf("id" to id),
            attributes = emptySet()
        ).let {
            middleware.onPerformSuspendingApiCall(it) {
                // The id is read back from the Meta map under "id", so that entry must keep
                // holding a RewardId or the cast throws.
                original.claimReward(it.functionParameters["id"] as RewardId)
            }
        }
    }
}
