package live.bunch.viewmodel.rewards

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import live.bunch.model.rewards.Reward
import live.bunch.model.rewards.RewardDisplayDetails
import live.bunch.model.rewards.RewardId
import live.bunch.model.rewards.RewardResetDetails
import live.bunch.model.rewards.RewardResetFrequency
import live.bunch.model.rewards.RewardStatus
import live.bunch.network.ApiResult
import live.bunch.repository.rewards.RewardsRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module

class RewardsTest {

    // Never cancelled, as in ValueCacheRulesTest.
    private val scope = CoroutineScope(Job() + Dispatchers.Unconfined)
    private val claimScreens = mutableListOf<RewardId>()

    private fun reward(id: String, status: RewardStatus, frequency: RewardResetFrequency?) = Reward(
        RewardId(id), status, RewardDisplayDetails(null, null, null, "Claim"), null, emptyList(),
        RewardResetDetails(frequency, null),
    )

    private val rewards = MutableStateFlow(
        listOf(
            reward("streak", RewardStatus.ACTIVE, RewardResetFrequency.DAILY_STREAK),
            reward("daily", RewardStatus.CLAIMABLE, RewardResetFrequency.DAILY),
            reward("once", RewardStatus.CLAIMABLE, RewardResetFrequency.UNSPECIFIED),
        )
    )

    private val repository = object : RewardsRepository {
        override fun reward(id: RewardId) = rewards.map { list -> list.find { it.id == id } }
        override val allRewards = rewards
        override suspend fun claim(reward: Reward): ApiResult<Unit> {
            rewards.value = rewards.value.map { if (it.id == reward.id) it.copy(status = RewardStatus.CLAIMED) else it }
            return ApiResult.Success(Unit)
        }
        override fun getDailyResetTimestamp() = MutableStateFlow(86_400_000L)
    }

    private val koin = koinApplication {
        modules(module {
            single<CoroutineScope> { scope }
            single<RewardsRepository> { repository }
            single<ClaimRewardViewModel.Navigator> {
                object : ClaimRewardViewModel.Navigator {
                    override suspend fun navigateToClaimReward(rewardId: RewardId) { claimScreens += rewardId }
                }
            }
        })
    }.koin

    @Test
    fun `rewards list streak and daily items by reset frequency, and only a claimable one opens the claim screen`() = runBlocking {
        val rewardsViewModel = RewardsViewModelImpl(koin.scopeRegistry.rootScope)
        assertEquals(86_400_000L, rewardsViewModel.dailyResetTimestamp.first())

        val items = rewardsViewModel.sections.first().single().items.first()
        assertEquals(listOf(true, false), items.map { it is RewardsViewModel.WeeklyRewardViewModel })
        val daily = items[1] as RewardsViewModel.DailyRewardViewModel
        assertEquals("Claim", daily.buttonText.first())

        daily.onItemTapped()
        repository.claim(repository.reward(RewardId("daily")).first()!!)
        daily.onItemTapped()
        items[0].onItemTapped()

        assertEquals(true, daily.isClaimed.first())
        assertEquals(listOf(RewardId("daily")), claimScreens)
    }
}
