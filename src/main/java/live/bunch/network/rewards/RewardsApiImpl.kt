/*
 * Implements RewardsApi over a gRPC coroutine stub that it takes from ClientHolder via
 * authenticated() on each call. Each method builds a protobuf request, sends it and switches on
 * the response's result code. RESULT_OK is mapped to a model value, and every other code becomes a
 * thrown exception. The whole block is handed to wrapRequest, which produces the ApiResult
 * returned to callers.
 */
package live.bunch.network.rewards

import live.bunch.app.reward.v1.AppRewardServiceGrpcKt.AppRewardServiceCoroutineStub
import live.bunch.app.reward.v1.ClaimRewardRequest
import live.bunch.app.reward.v1.ClaimRewardResponse
import live.bunch.app.reward.v1.ListRewardsRequest
import live.bunch.app.reward.v1.ListRewardsResponse
import live.bunch.model.rewards.RewardId
import live.bunch.model.rewards.Rewards
import live.bunch.network.ApiResult
import live.bunch.network.ClientHolder
import live.bunch.network.UnrecognizedException
import live.bunch.network.toModel
import live.bunch.network.toProto
import live.bunch.network.wrapRequest

class RewardsApiImpl(

    private val client: ClientHolder<AppRewardServiceCoroutineStub>

): RewardsApi {

    /**
     * Each of the three non-OK outcomes throws its own exception type carrying the requested id,
     * so callers can tell the failures apart by type.
     */
    override suspend fun claimReward(id: RewardId): ApiResult<Unit> {
        val request = ClaimRewardRequest.newBuilder().apply {
            rewardId = id.toProto()
        }.build()

        return wrapRequest {
            client.authenticated().claimReward(request).let {
                when(it.result) {
                    ClaimRewardResponse.Result.RESULT_OK -> Unit
                    ClaimRewardResponse.Result.RESULT_NOT_FOUND -> throw RewardNotFoundException(id)
                    ClaimRewardResponse.Result.RESULT_ALREADY_CLAIMED -> throw RewardAlreadyClaimedException(id)
                    ClaimRewardResponse.Result.RESULT_REQUIREMENTS_NOT_MET -> throw RewardRequirementsNotMetException(id)
                    // null is grouped with UNRECOGNIZED so the when covers every enum value,
                    // including any result code this client does not know.
                    ClaimRewardResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
                }
            }
        }
    }

    override suspend fun listRewards(): ApiResult<Rewards> {
        val request = ListRewardsRequest.newBuilder().build()

        return wrapRequest {
            client.authenticated().listRewards(request).let {
                when(it.result) {
                    // Each proto reward is converted to the model in order, and an absent
                    // dailyResetAt becomes null instead of the message's default value.
                    ListRewardsResponse.Result.RESULT_OK -> Rewards(
                        rewardsList = it.rewardsList.map { r -> r.toModel() },
                        dailyReset = if (it.hasDailyResetAt()) it.dailyResetAt.toModel() else null,
                    )
                    ListRewardsResponse.Result.UNRECOGNIZED, null -> throw UnrecognizedException()
                }
            }
        }
    }
}
