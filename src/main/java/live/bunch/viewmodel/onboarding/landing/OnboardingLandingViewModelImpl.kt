/*
 * Runs the onboarding landing screen. It shows a carousel of slides chosen by the referral type
 * and decides which buttons are visible from the active slide. After the screen is reported as
 * viewed, it asks once for the referral source. It also routes the chosen login method to a
 * provider sign-in screen. Mutable flows hold the viewed flag, the loading flag and the slide
 * index, which both the UI callbacks and the derived flows read. onScreenViewed must run before
 * the referral prompt can appear.
 */
package live.bunch.viewmodel.onboarding.landing

import amplitude.ampli.Identify
import amplitude.ampli.ViewedOnboardingScreen
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import live.bunch.core.OsContext
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.coroutines.executor.fallbackTo
import live.bunch.managers.navigation.DestinationResolver
import live.bunch.metrics.MetricsTracker
import live.bunch.model.InstallStore
import live.bunch.model.LoginMethodType
import live.bunch.model.onboarding.OnboardingReferralType
import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import live.bunch.repository.feature_discovery.FeatureTokens
import live.bunch.repository.onboarding.OnboardingRepository
import live.bunch.viewmodel.dialogs.errors.OnboardingAuthErrorViewModel
import live.bunch.viewmodel.navigation.NavigationResult
import live.bunch.viewmodel.onboarding.OnboardingFlowHelper
import live.bunch.viewmodel.onboarding.OnboardingType
import live.bunch.viewmodel.onboarding.auth.AppleLoginViewModel
import live.bunch.viewmodel.onboarding.auth.FacebookLoginViewModel
import live.bunch.viewmodel.onboarding.auth.GoogleLoginViewModel
import live.bunch.viewmodel.onboarding.auth.SnapchatLoginViewModel
import live.bunch.viewmodel.onboarding.auth.TiktokLoginViewModel
import live.bunch.viewmodel.onboarding.login_methods.LoginMethodsViewModel
import live.bunch.viewmodel.onboarding.name_age.OnboardingAgeViewModel
import live.bunch.viewmodel.onboarding.phone.OnboardingPhoneNumberViewModel
import live.bunch.viewmodel.onboarding.referral.OnboardingReferralViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * Gets all of its collaborators lazily from the Koin scope it is given, so they are resolved on
 * first use, not at construction.
 */
internal class OnboardingLandingViewModelImpl(
    override val scope: Scope
) : OnboardingLandingViewModel, KoinScopeComponent {
    private val onboardingFlowHelper: OnboardingFlowHelper by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val destinationResolver: DestinationResolver by inject()
    private val osContext: OsContext by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val featureDiscoveryRepository: FeatureDiscoveryRepository by inject()
    private val onboardingRepository: OnboardingRepository by inject()
    private val metricsTracker: MetricsTracker by inject()
    private val loginMethodsNavigator: LoginMethodsViewModel.Navigator by inject()
    private val onboardingReferralNavigator: OnboardingReferralViewModel.Navigator by inject()
    private val onboardingAuthErrorNavigator: OnboardingAuthErrorViewModel.Navigator by inject()
    private val appleLoginNavigator: AppleLoginViewModel.Navigator by inject()
    private val googleLoginNavigator: GoogleLoginViewModel.Navigator by inject()
    private val snapchatLoginNavigator: SnapchatLoginViewModel.Navigator by inject()
    private val tiktokLoginNavigator: TiktokLoginViewModel.Navigator by inject()
    private val facebookLoginNavigator: FacebookLoginViewModel.Navigator by inject()
    private val onboardingPhoneNumberNavigator: OnboardingPhoneNumberViewModel.Navigator by inject()
    private val onboardingAgeNavigator: OnboardingAgeViewModel.Navigator by inject()
    /**
     * Becomes true only in onScreenViewed and is never reset, which arms the referral prompt in
     * init.
     */
    private val screenViewed = MutableStateFlow(false)
    /**
     * These two flags are instance fields, so they outlive each new flow that the visibility
     * getters build and make the hide and show states stick for the life of this object.
     */
    private var hasContinueButtonBeenHidden = false
    private var hasGetStartedButtonBeenVisible = false
    private val loading = MutableStateFlow(false)

    /**
     * Always opens the auth error screen and returns true, so it ends both error-handler chains
     * below.
     */
    private val standardOnboardingAuthErrorHandler = SimpleErrorHandler { _ ->
        onboardingAuthErrorNavigator.navigateToOnboardingAuthError()
        true
    }

    /**
     * The first handler returns true only for a CancellationException, so a cancelled sign-in does
     * not open the error screen. Other errors are passed through fallbackTo to the auth error
     * handler.
     */
    private val authenticationNavigationExecutor = asyncExecutorProvider.newExecutor(
        "Authentication Navigation",
        SimpleErrorHandler { error -> error is CancellationException }
            .fallbackTo(standardOnboardingAuthErrorHandler)
    )

    /**
     * The onboarding flow helper's own handler runs first, and the generic auth error screen is
     * the fallback.
     */
    private val authenticationExecutor = asyncExecutorProvider.newExecutor(
        "Onboarding Authentication",
        onboardingFlowHelper.onboardingErrorHandler()
            .fallbackTo(standardOnboardingAuthErrorHandler)
    )

    /**
     * Holds no bounds of its own: onCarouselActiveIndexChanged stores any value, and only
     * onContinueTapped clamps it.
     */
    private val carouselIndex = MutableStateFlow(0)

    init {
        // Asks for the referral source once the screen has been shown, unless it was already answered.
        coroutineScope.launch {
            // Fires when both inputs line up. For example, viewed=true and discovered=false gives
            // true, so the prompt opens. take(1) allows at most one prompt per instance, even if
            // it is dismissed.
            combine(
                screenViewed,
                featureDiscoveryRepository.hasDiscoveredFeature(FeatureTokens.onboardingReferralCompleted)
            ) { viewed, discovered -> viewed && !discovered }
                .filter { it }
                .take(1)
                .collect { handleOnboardingReferral() }
        }
    }

    override val isLoading: MutableStateFlow<Boolean>
        get() = loading

    /**
     * Each read builds a new shared flow with no replay. As a result, first() in onContinueTapped
     * waits for the repository's next referral type.
     */
    override val carouselItems: Flow<List<OnboardingLandingViewModel.CarouselItemViewModel>>
        get() = onboardingRepository.referralType
            .map { referralType ->
                // A House Party referral gets its own two slides in place of the usual two.
                when (referralType) {
                    OnboardingReferralType.HOUSE_PARTY -> listOf(
                        MissHousePartyCarouselItemViewModelImpl(scope),
                        PlayTogetherHousePartyCarouselItemViewModelImpl(scope)
                    )
                    else -> listOf(TalkTogetherCarouselItemViewModelImpl(scope), PlayTogetherCarouselItemViewModelImpl(scope))
                }
            }
            .shareIn(
                coroutineScope,
                SharingStarted.WhileSubscribed(),
                0
            )

    // Once hidden, the continue button stays hidden.
    override val isContinueButtonVisible: Flow<Boolean>
        get() = combine(
            carouselItems,
            carouselActiveIndex
        ) { items, index -> index < items.size - 1 }
            .onEach { visible ->
                if (visible == false) hasContinueButtonBeenHidden = true
            }.map { visible -> visible && !hasContinueButtonBeenHidden }

    // Once shown, the get started button stays visible.
    override val isGetStartedButtonVisible: Flow<Boolean>
        get() = combine(
            carouselItems,
            carouselActiveIndex
        ) { items, index -> index >= items.size - 1 }
            .onEach { visible ->
                if (visible == true) hasGetStartedButtonBeenVisible = true
            }.map { visible -> visible || hasGetStartedButtonBeenVisible }

    /**
     * Returns the same backing flow as carouselIndex, so writes here drive both visibility flows.
     */
    override val carouselActiveIndex: MutableStateFlow<Int>
        get() = carouselIndex

    override fun onScreenViewed() {
        // The when covers every InstallStore value, so adding a store without a case here breaks
        // the build.
        val store = when (osContext.installStore) {
            InstallStore.PLAY_STORE -> Identify.InstallAppStore.PLAYSTORE
            InstallStore.APP_STORE -> Identify.InstallAppStore.APPSTORE
            InstallStore.SAMSUNG_STORE -> Identify.InstallAppStore.SAMSUNGSTORE
        }
        // The null first argument sets the user property without giving a user id.
        metricsTracker.identify(
            null,
            mapOf(
                "installAppStore" to store.value
            )
        )
        // Tracking runs in its own coroutine, so screenViewed is set without waiting for the event
        // to be sent.
        coroutineScope.launch {
            metricsTracker.track(
                ViewedOnboardingScreen(false)
            )
        }
        // Setting this completes the first condition in the init combine.
        screenViewed.value = true
    }

    override fun onCarouselActiveIndexChanged(newIndex: Int) {
        carouselActiveIndex.value = newIndex
    }

    override fun onLoginTapped() {
        coroutineScope.launch {
            // A null result, when the picker is closed without a choice, does nothing.
            loginMethodsNavigator.navigateToLoginMethods().value?.let(::onLoginTypeSelected)
        }
    }

    override fun onContinueTapped() {
        coroutineScope.launch {
            // Example: with 3 slides and index 2, minOf(3, 2) keeps index 2 on the last slide.
            // With 0 slides, size - 1 is -1, so the index becomes -1.
            val items = carouselItems.first()
            carouselActiveIndex.value =
                minOf(carouselActiveIndex.value + 1, items.size - 1)
        }
    }

    override fun onGetStartedTapped() {
        onboardingAgeNavigator.navigateToOnboardingAge()
    }

    internal suspend fun handleOnboardingReferral() {
        val result = onboardingReferralNavigator.navigateToOnboardingReferral()
        // A dismissed prompt returns before anything is saved, so the feature stays undiscovered.
        val referralType = result ?: return
        onboardingRepository.onReferralTypeChanged(referralType)
        // This runs after the type is stored. Because of the take(1) in init, this instance never
        // asks again either way.
        featureDiscoveryRepository.markFeatureDiscovered(FeatureTokens.onboardingReferralCompleted)
        val amplitudeReferralType = when (referralType) {
            OnboardingReferralType.HOUSE_PARTY -> Identify.NewUserReferralType.HOUSEPARTY
            OnboardingReferralType.OTHER -> Identify.NewUserReferralType.OTHER
        }
        metricsTracker.identify(
            null,
            mapOf(
                "newUserReferralType" to amplitudeReferralType.value
            )
        )
    }

    /**
     * Login types without a branch are ignored.
     */
    private fun onLoginTypeSelected(loginType: LoginMethodType) {
        when (loginType) {
            LoginMethodType.APPLE -> onLoginWithApple()
            LoginMethodType.GOOGLE -> onLoginWithGoogle()
            LoginMethodType.SNAPCHAT -> onLoginWithSnapchat()
            LoginMethodType.TIKTOK -> onLoginWithTikTok()
            LoginMethodType.FACEBOOK -> onLoginWithFacebook()
            LoginMethodType.PHONE -> onLoginWithPhone()
            else -> {}
        }
    }

    private fun onLoginWithApple() {
        performAuthentication { appleLoginNavigator.navigateToAppleLogin().map(AppleLoginAuthenticationMapper()) }
    }

    private fun onLoginWithGoogle() {
        performAuthentication { googleLoginNavigator.navigateToGoogleLogin().map(GoogleLoginAuthenticationMapper()) }
    }

    private fun onLoginWithSnapchat() {
        performAuthentication {
            snapchatLoginNavigator.navigateToSnapchatLogin().map(SnapchatLoginAuthenticationMapper())
        }
    }

    private fun onLoginWithTikTok() {
        performAuthentication { tiktokLoginNavigator.navigateToTiktokLogin().map(TiktokLoginAuthenticationMapper()) }
    }

    private fun onLoginWithFacebook() {
        performAuthentication {
            facebookLoginNavigator.navigateToFacebookLogin().map(FacebookLoginAuthenticationMapper())
        }
    }

    /**
     * Phone login skips performAuthentication: it shows no loading state, uses no executor and
     * gets no token here.
     */
    private fun onLoginWithPhone() {
        coroutineScope.launch {
            onboardingPhoneNumberNavigator.navigateToOnboardingPhoneNumber(
                onboardingRepository.finalDestination.first(),
                OnboardingType.FULL
            )
        }
    }

    private fun performAuthentication(
        navigateToAuth: suspend () -> NavigationResult<AuthenticationResult>
    ) {
        // Loading is raised before navigation and stays up through handleAuthResult, because both
        // executors are joined in turn.
        coroutineScope.launch {
            try {
                isLoading.value = true
                authenticationNavigationExecutor.executeAsync {
                    // A null value means no token came back, so login and the final navigation are
                    // skipped.
                    navigateToAuth().value?.let { handleAuthResult(it) }
                }.join()
            } finally {
                // The finally block clears loading even when the job is cancelled or fails.
                isLoading.value = false
            }
        }
    }

    /**
     * Logs in with the token first, then waits for the repository's final destination and
     * navigates there. Failures here go through authenticationExecutor's own handler chain.
     */
    internal suspend fun handleAuthResult(authResult: AuthenticationResult) {
        authenticationExecutor.executeAsync {
            onboardingFlowHelper.login(authResult.token)
            destinationResolver.proceedToFinalDestination(onboardingRepository.finalDestination.first())
        }.join()
    }
}
