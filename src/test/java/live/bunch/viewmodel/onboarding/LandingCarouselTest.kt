/*
 * Builds the landing view model from a Koin root scope whose onboarding repository fake returns
 * one referral state flow for every member, so setting that flow switches the carousel. The test
 * checks the usual slides, then the House Party slides. It also checks that the metrics wrapper
 * passes the same slide types through. Finally it checks the continue and get-started buttons
 * after paging past the end and swiping back. The view model's coroutines run in runTest's
 * background scope and end with the test.
 */
package live.bunch.viewmodel.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.model.onboarding.OnboardingReferralType
import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import live.bunch.repository.onboarding.OnboardingRepository
import live.bunch.viewmodel.executors
import live.bunch.viewmodel.fake
import live.bunch.viewmodel.onboarding.landing.OnboardingLandingViewModel.MissHousePartyCarouselItemViewModel
import live.bunch.viewmodel.onboarding.landing.OnboardingLandingViewModel.PlayTogetherCarouselItemViewModel
import live.bunch.viewmodel.onboarding.landing.OnboardingLandingViewModel.PlayTogetherHousePartyCarouselItemViewModel
import live.bunch.viewmodel.onboarding.landing.OnboardingLandingViewModel.TalkTogetherCarouselItemViewModel
import live.bunch.viewmodel.onboarding.landing.OnboardingLandingViewModelImpl
import live.bunch.viewmodel.onboarding.landing.OnboardingLandingViewModelWithMetrics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module

class LandingCarouselTest {

    @Test
    fun `a House Party referral swaps the slides, wrapped by type, and continue stops on the last where get started stays`() = runTest {
        // Null means no referral. The same flow is returned for every call to the onboarding
        // repository.
        val referral = MutableStateFlow<OnboardingReferralType?>(null)
        val koin = koinApplication {
            modules(module {
                single<CoroutineScope> { backgroundScope }
                single<AsyncExecutorProvider> { executors(backgroundScope) }
                // Every helper call answers with an error handler whose lambda returns false.
                single<OnboardingFlowHelper> { fake { _, _ -> SimpleErrorHandler { false } } }
                // Every feature discovery query answers a flow of true.
                single<FeatureDiscoveryRepository> { fake { _, _ -> flowOf(true) } }
                single<OnboardingRepository> { fake { _, _ -> referral } }
            })
        }.koin
        val viewModel = OnboardingLandingViewModelImpl(koin.scopeRegistry.rootScope)

        val usual = viewModel.carouselItems.first()
        assertTrue(usual[0] is TalkTogetherCarouselItemViewModel && usual[1] is PlayTogetherCarouselItemViewModel)
        referral.value = OnboardingReferralType.HOUSE_PARTY
        val houseParty = viewModel.carouselItems.first()
        assertTrue(houseParty[0] is MissHousePartyCarouselItemViewModel && houseParty[1] is PlayTogetherHousePartyCarouselItemViewModel)
        // The first House Party slide shows the referring app's icon.
        assertEquals(true, houseParty[0].isReferringAppIconVisible.first())
        // The metrics wrapper is built around the same view model and is expected to expose the
        // same slide types in the same order.
        val wrapped = OnboardingLandingViewModelWithMetrics(viewModel, fake { _, _ -> null }, 1, "").carouselItems.first()
        assertTrue(wrapped[0] is MissHousePartyCarouselItemViewModel && wrapped[1] is PlayTogetherHousePartyCarouselItemViewModel)

        // Three continues on a two-slide carousel: runCurrent lets each tap's work finish, and the
        // index is expected to stop at 1, the last slide, rather than run past it.
        repeat(3) { viewModel.onContinueTapped(); runCurrent() }
        assertEquals(1, viewModel.carouselActiveIndex.value)
        // On the last slide, continue is hidden and get started is shown.
        assertEquals(listOf(false, true), listOf(viewModel.isContinueButtonVisible.first(), viewModel.isGetStartedButtonVisible.first()))
        // Swiping back to the first slide keeps this state: get started stays visible and continue
        // stays hidden.
        viewModel.onCarouselActiveIndexChanged(0)
        assertEquals(listOf(false, true), listOf(viewModel.isContinueButtonVisible.first(), viewModel.isGetStartedButtonVisible.first()))
    }
}
