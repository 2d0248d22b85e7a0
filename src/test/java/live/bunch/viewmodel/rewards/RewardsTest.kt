/*
 * Tests the rewards list and the claim screen against a hand-written rewards repository backed by
 * one MutableStateFlow, so a claim changes the status every view model sees. Claim screens opened
 * and rewards claimed are recorded in lists. The Koin application is a field; the second test
 * loads more modules into it for Unity, navigation and executors before building the claim view
 * model. JUnit makes a new instance per test, so each test starts from the three rewards below.
 */
package live.bunch.viewmodel.rewards

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import live.bunch.bunchverse.unity.BridgeRequestHandler
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.rewards.Reward
import live.bunch.model.rewards.RewardDisplayDetails
import live.bunch.model.rewards.RewardId
import live.bunch.model.rewards.RewardPrize
import live.bunch.model.rewards.RewardResetDetails
import live.bunch.model.rewards.RewardResetFrequency
import live.bunch.model.rewards.RewardStatus
import live.bunch.model.shop.CurrencyDetails
import live.bunch.network.ApiResult
import live.bunch.repository.rewards.RewardsRepository
import live.bunch.viewmodel.fake
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.shop.ShopViewModel
import live.bunch.viewmodel.testExecutorProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module

class RewardsTest {

    // Never cancelled, as in ValueCacheRulesTest.
    private val scope = CoroutineScope(Job() + Dispatchers.Unconfined)
    /**
     * Reward ids the claim screen navigator was asked to open.
     */
    private val claimScreens = mutableListOf<RewardId>()
    /**
     * Reward ids passed to the repository's claim.
     */
    private val claimed = mutableListOf<RewardId>()

    /**
     * Only id, status and reset frequency vary; the display details give every reward the button
     * text Claim.
     */
    private fun reward(id: String, status: RewardStatus, frequency: RewardResetFrequency?) = Reward(
        RewardId(id), status, RewardDisplayDetails(null, null, null, "Claim"), null, emptyList(),
        RewardResetDetails(frequency, null),
    )

    /**
     * A streak reward still active, a claimable daily one, and a claimable one with no set
     * frequency.
     */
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
        // Records the claim and marks the reward CLAIMED in the shared flow, so reward(id) and
        // allRewards both see it.
        override suspend fun claim(reward: Reward): ApiResult<Unit> {
            claimed += reward.id
            rewards.value = rewards.value.map { if (it.id == reward.id) it.copy(status = RewardStatus.CLAIMED) else it }
            return ApiResult.Success(Unit)
        }
        // A day in milliseconds, which the list is expected to pass through unchanged.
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

        // All rewards sit in one section; of the three, only the streak and the daily one become
        // items.
        val items = rewardsViewModel.sections.first().single().items.first()
        // The DAILY_STREAK reward is shown as the weekly item and the DAILY one as the daily item.
        assertEquals(listOf(true, false), items.map { it is RewardsViewModel.WeeklyRewardViewModel })
        val daily = items[1] as RewardsViewModel.DailyRewardViewModel
        assertEquals("Claim", daily.buttonText.first())

        // The first tap, while the reward is claimable, opens the claim screen; after the claim,
        // the second tap and the tap on the active streak open nothing.
        daily.onItemTapped()
        repository.claim(repository.reward(RewardId("daily")).first()!!)
        daily.onItemTapped()
        items[0].onItemTapped()

        assertEquals(true, daily.isClaimed.first())
        assertEquals(listOf(RewardId("daily")), claimScreens)
    }

    @Test
    fun `claiming in Unity claims the reward once and shows the buttons, and the shop button closes and opens the shop`() = runBlocking {
        val prize = RewardPrize.Currency(CurrencyDetails(50))
        // One claimable daily reward with a currency prize of 50.
        rewards.value = listOf(reward("daily", RewardStatus.CLAIMABLE, RewardResetFrequency.DAILY).copy(prizes = listOf(prize)))
        val calls = mutableListOf<String>()
        // Room for both emissions, so tryEmit does not drop the second.
        val claimedInUnity = MutableSharedFlow<BridgeRequestHandler<Unit, Unit>>(extraBufferCapacity = 2)
        // Other calls are recorded as the name, cut before any '-', followed by the argument list.
        val claimScreen = fake<UnityNavigationCoordinator.ClaimRewardScreen> { name, args ->
            when (name) {
                "getClaimedReward" -> claimedInUnity
                else -> ApiResult.Success(Unit).also { calls += "${name.substringBefore('-')} $args" }
            }
        }
        koin.loadModules(listOf(module {
            single<AsyncExecutorProvider> { testExecutorProvider(scope) }
            single<NavigationResultProducer<Unit>> { fake { name, _ -> calls += name } }
            single<ShopViewModel.Navigator> { fake { name, _ -> calls += name } }
            single<UnityNavigationCoordinator> { fake { _, _ -> claimScreen } }
        }))
        val viewModel = ClaimRewardViewModelImpl(koin.scopeRegistry.rootScope, RewardId("daily"))

        viewModel.onReadyForUnity()
        assertEquals(false, viewModel.showButtons.first())
        // Unity reports the claim twice, yet claimed below holds the reward once.
        repeat(2) { claimedInUnity.tryEmit(BridgeRequestHandler(Unit) {}) }
        viewModel.onShopForItemsTapped()

        assertEquals(true, viewModel.showButtons.first())
        assertEquals(listOf(RewardId("daily")), claimed)
        // onActive and showing Unity's claim screen with the reward's frequency and prize amount
        // follow from onReadyForUnity; hiding that screen, producing the result and opening the
        // shop follow from the shop tap.
        assertEquals(listOf("onActive []", "showClaimRewardScreen [DAILY, 50]", "hideClaimRewardScreen []", "produce", "navigateToShop"), calls)
    }
}
