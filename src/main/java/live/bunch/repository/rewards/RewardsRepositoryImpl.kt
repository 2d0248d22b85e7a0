/*
 * Serves the reward list from a one-hour cache filled by the rewards API, and exposes it as flows
 * for the whole list, single rewards and the daily reset time. All three flows are derived from
 * the same cached snapshot, so they stay consistent with each other. Identity changes either clear
 * the cache or mark it stale. A successful claim rewrites the cached list locally, then notifies
 * the claimed-reward listeners.
 */
package live.bunch.repository.rewards

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.Timestamp
import live.bunch.model.rewards.Reward
import live.bunch.model.rewards.RewardId
import live.bunch.model.rewards.RewardStatus
import live.bunch.network.ApiResult
import live.bunch.network.requireSuccess
import live.bunch.network.rewards.RewardsApi
import live.bunch.platform.TimestampProvider
import live.bunch.repository.IdentityListener
import live.bunch.repository.NON_TRACKING_ASYNC_OPERATIONS
import live.bunch.repository.REPOSITORY_WRAPPED_API
import live.bunch.repository.utils.ValueCache

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Default implementation of [RewardsRepository].
 *
 * Keeps the result of [RewardsApi.listRewards] in a [ValueCache] for an hour. It listens to
 * identity changes to clear or invalidate the cache, and notifies the [ClaimedRewardListener]s
 * after a reward has been claimed successfully.
 */
public class RewardsRepositoryImpl(
  private val claimedRewardListeners: Lazy<List<ClaimedRewardListener>>,
) :
  RewardsRepository,
  KoinComponent,
  IdentityListener {
  private val timestampProvider: TimestampProvider by inject()
  private val coroutineScope: CoroutineScope by inject()

  private val asyncExecutorProvider: AsyncExecutorProvider by inject(
    qualifier = NON_TRACKING_ASYNC_OPERATIONS,
  )

  private val rewardsApi: RewardsApi by inject(qualifier = REPOSITORY_WRAPPED_API)

  /**
   * The fetch packs the list and the daily reset from one response into a single RewardsCache, so
   * both always come from the same call.
   */
  private val rewardsCache =
    ValueCache(
      timestampProvider = timestampProvider,
      expiry = 1.toDuration(DurationUnit.HOURS),
      scope = coroutineScope,
      asyncExecutor =
        asyncExecutorProvider.newExecutor(
          label = "FetchRewards",
          errorHandler = fallbackToDefaultErrorHandler(),
        ),
      fetch = {
        rewardsApi
          .listRewards()
          .requireSuccess()
          .result
          .let { RewardsCache(list = it.rewardsList, dailyReset = it.dailyReset) }
      },
    )

  override fun onIdentityChanged(
    accountId: AccountId?,
    fromLocalAuth: Boolean,
  ) {
    // A null account clears the cached data outright, while any other account only marks it stale
    // instead of discarding it.
    when (accountId) {
      null -> rewardsCache.clear()
      else -> rewardsCache.markStale()
    }
  }

  override val allRewards: Flow<List<Reward>?> = rewardsCache.value.map { it?.list }

  override fun reward(id: RewardId): Flow<Reward?> = rewardsCache.value.map { it?.byId?.get(id) }

  /**
   * mapNotNull drops emissions where there is no cache yet or no reset time, so this flow emits
   * only known timestamps.
   */
  override fun getDailyResetTimestamp(): Flow<Long> = rewardsCache.value.mapNotNull { it?.dailyReset?.epochMs }

  override suspend fun claim(reward: Reward): ApiResult<Unit> {
    val result = rewardsApi.claimReward(id = reward.id)
    if (result.isSuccess) {
      // Runs only on success: the matching reward becomes CLAIMED and every other item is kept as
      // is. A failed result is returned without touching the cache or listeners.
      rewardsCache.predictValue { cache ->
        cache.copy(
          list =
            cache.list.map { item ->
              if (item.id == reward.id) {
                item.copy(status = RewardStatus.CLAIMED)
              } else {
                item
              }
            },
        )
      }
      // The listener list is first resolved here, on the first successful claim.
      claimedRewardListeners.value.forEach {
        it.onRewardClaimed(reward = reward)
      }
    }
    return result
  }

  private data class RewardsCache(
    val list: List<Reward>,
    val dailyReset: Timestamp?,
  ) {
    /**
     * Built on first lookup per snapshot; copy creates a new instance, so a patched list gets a
     * fresh map. For duplicate ids, associateBy keeps the last reward.
     */
    val byId: Map<RewardId, Reward> by lazy { list.associateBy { it.id } }
  }
}
