package live.bunch.repository.rewards

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.Timestamp
import live.bunch.model.rewards.Reward
import live.bunch.model.rewards.RewardDisplayDetails
import live.bunch.model.rewards.RewardId
import live.bunch.model.rewards.RewardStatus
import live.bunch.model.rewards.Rewards
import live.bunch.network.ApiResult
import live.bunch.network.rewards.RewardsApi
import live.bunch.platform.TimestampProvider
import live.bunch.repository.NON_TRACKING_ASYNC_OPERATIONS
import live.bunch.repository.REPOSITORY_WRAPPED_API
import live.bunch.viewmodel.testExecutorProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class RewardsDailyResetTest {

    private val reset = 1_700_000_000_000L
    private val reward = Reward(RewardId("daily"), RewardStatus.CLAIMABLE, RewardDisplayDetails(null, null, null, null), null, emptyList())
    private var claimed = false
    private val api = object : RewardsApi {
        override suspend fun listRewards() = ApiResult.Success(
            Rewards(listOf(if (claimed) reward.copy(status = RewardStatus.CLAIMED) else reward), Timestamp(reset))
        )
        override suspend fun claimReward(id: RewardId) = ApiResult.Success(Unit).also { claimed = true }
    }
    // Never cancelled, as in ValueCacheRulesTest.
    private val scope = CoroutineScope(Job() + Dispatchers.Unconfined)

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `collecting the rewards fetches the list with its daily reset, which stays after a claim`() = runBlocking {
        startKoin {
            modules(module {
                single<TimestampProvider> { object : TimestampProvider { override fun getCurrentTime() = Timestamp(0) } }
                single<CoroutineScope> { scope }
                single<AsyncExecutorProvider>(NON_TRACKING_ASYNC_OPERATIONS) { testExecutorProvider(scope) }
                single<RewardsApi>(REPOSITORY_WRAPPED_API) { api }
            })
        }
        val repository = RewardsRepositoryImpl(lazyOf(emptyList()))
        assertEquals(reset, repository.getDailyResetTimestamp().first())
        repository.claim(reward)
        // A new collector sees the last shared value first, then the claimed one.
        withTimeout(5_000) { repository.reward(reward.id).first { it?.status == RewardStatus.CLAIMED } }
        assertEquals(reset, repository.getDailyResetTimestamp().first())
    }
}
