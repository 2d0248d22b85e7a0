/*
 * Signs a user in or up during onboarding from a third-party auth token. Both public entry points
 * first record which provider flow was used as a metrics identity property. They then exchange
 * Apple, Facebook and Google tokens for a Firebase token through the account repository before
 * logging in. loginOrCreateAccount falls back to account creation when login reports no account,
 * and both paths finish by ensuring an avatar exists (queued friend-creation tokens have no call
 * that redeems them).
 * onboardingErrorHandler maps the exceptions these steps raise to navigation targets.
 */
package live.bunch.viewmodel.onboarding

import amplitude.ampli.Identify
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import live.bunch.coroutines.executor.ErrorHandler
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.metrics.MetricsTracker
import live.bunch.model.AccountType
import live.bunch.model.PrefilledProfile
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.model.safety.AccountRestrictionDetails
import live.bunch.network.requireSuccess
import live.bunch.network.account.AccountNotFoundException
import live.bunch.network.account.AccountRestrictedException
import live.bunch.platform.NetworkStatusHelper
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.avatar.AvatarRepository
import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import live.bunch.repository.feature_discovery.FeatureTokens
import live.bunch.repository.onboarding.OnboardingRepository
import live.bunch.repository.terms_of_use.TermsOfUseRepository
import live.bunch.viewmodel.dialogs.errors.OnboardingAuthErrorViewModel
import live.bunch.viewmodel.onboarding.landing.AccountNotFoundViewModel
import live.bunch.viewmodel.onboarding.landing.OnboardingLandingViewModel
import live.bunch.viewmodel.safety.AccountBanViewModel
import live.bunch.viewmodel.safety.AccountTerminationViewModel
import live.bunch.viewmodel.util.AvatarHelper
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import live.bunch.viewmodel.onboarding.OnboardingFlowHelper.LoginOrCreateAccountResult

/**
 * Every dependency below is resolved lazily from the supplied Koin scope on first use, so that
 * scope must still be open when a method first touches one.
 */
class OnboardingFlowHelperImpl(override val scope: Scope) : OnboardingFlowHelper, KoinScopeComponent {
    private val networkStatusHelper: NetworkStatusHelper by inject()
    private val accountRepository: AccountRepository by inject()
    private val avatarRepository: AvatarRepository by inject()
    private val onboardingRepository: OnboardingRepository by inject()
    private val featureDiscoveryRepository: FeatureDiscoveryRepository by inject()
    private val onboardingLandingNavigator: OnboardingLandingViewModel.Navigator by inject()
    private val onboardingAuthErrorNavigator: OnboardingAuthErrorViewModel.Navigator by inject()
    private val termsOfUseRepository: TermsOfUseRepository by inject()
    private val accountNotFoundNavigator: AccountNotFoundViewModel.Navigator by inject()
    private val accountBanNavigator: AccountBanViewModel.Navigator by inject()
    private val accountTerminationNavigator: AccountTerminationViewModel.Navigator by inject()
    private val metricsTracker: MetricsTracker by inject()
    private val avatarHelper: AvatarHelper by inject()

    /**
     * Passed straight through from the network status helper, so whether to collect a phone number
     * follows the device's cellular-data state.
     */
    override val shouldCollectPhoneNumber: Flow<Boolean> = networkStatusHelper.hasCellularData

    /**
     * Tracking runs before conversion, so the provider is recorded even if conversion or login
     * then throws; any such exception propagates to the caller.
     */
    override suspend fun login(token: ThirdPartyAuthToken) {
        trackOnboardingFlow(token)
        val convertedToken = convertTokenIfNeeded(token)
        performLogin(convertedToken)
    }

    /**
     * Example: a TikTok login that throws AccountNotFoundException carrying TikTok details makes
     * creation use the token and display name from those details instead of the caller's. Any
     * other exception from login propagates and no account is created.
     */
    override suspend fun loginOrCreateAccount(token: ThirdPartyAuthToken, profile: PrefilledProfile?): LoginOrCreateAccountResult {
        trackOnboardingFlow(token)
        val convertedToken = convertTokenIfNeeded(token)
        // Start as the converted token and the caller's profile, and are replaced only by TikTok
        // details from a not-found exception.
        var fallbackToken = convertedToken
        var fallbackProfile = profile

        try {
            performLogin(convertedToken)
            return LoginOrCreateAccountResult.LOGGED_IN
        } catch (exception: AccountNotFoundException) {
            // Without TikTok details, creation reuses the converted token and the caller's profile
            // unchanged.
            exception.tiktokAuthDetails?.let {
                fallbackToken = it.token
                fallbackProfile = PrefilledProfile(it.displayName)
            }
        }

        performCreateAccount(fallbackToken, fallbackProfile)

        return LoginOrCreateAccountResult.ACCOUNT_CREATED
    }

    override fun onboardingErrorHandler(): ErrorHandler = SimpleErrorHandler { throwable ->
        when (throwable) {
            is AccountNotFoundException -> {
                // Both navigations run in this order, landing first and then account-not-found.
                onboardingLandingNavigator.navigateToOnboardingLanding()
                accountNotFoundNavigator.navigateToAccountNotFound()
            }
            is AccountRestrictedException -> {
                // The restriction details pick the screen: a temporary ban passes its details to
                // the ban screen, and termination opens the termination screen.
                val details = throwable.accountRestrictionDetails
                when (details) {
                    is AccountRestrictionDetails.AccountTempBanDetails -> {
                        accountBanNavigator.navigateToAccountBan(details)
                    }
                    is AccountRestrictionDetails.AccountStatusTerminated -> accountTerminationNavigator.navigateToAccountTermination()
                    is AccountRestrictionDetails.TosViolation -> TODO()
                }
            }
            is CancellationException -> {
                // Ignore
            }
            else -> onboardingAuthErrorNavigator.navigateToOnboardingAuthError()
        }
        // The handler returns true for every throwable, including the cancellation it otherwise
        // skips.
        true
    }

    private fun trackOnboardingFlow(originalToken: ThirdPartyAuthToken) {
        // The when has no else branch, so a new token subtype must be given a flow value here
        // before this compiles; both TikTok variants map to the same flow.
        val identifyOnboardingFlow = when (originalToken) {
            is ThirdPartyAuthToken.Apple -> Identify.OnboardingFlow.APPLE
            is ThirdPartyAuthToken.Facebook -> Identify.OnboardingFlow.FACEBOOK
            is ThirdPartyAuthToken.Firebase -> Identify.OnboardingFlow.PHONENUMBER
            is ThirdPartyAuthToken.Google -> Identify.OnboardingFlow.GOOGLE
            is ThirdPartyAuthToken.Snapchat -> Identify.OnboardingFlow.SNAPCHAT
            is ThirdPartyAuthToken.TiktokToken, is ThirdPartyAuthToken.TiktokCode -> Identify.OnboardingFlow.TIKTOK
        }
        metricsTracker.identify(null, mapOf("onboardingFlow" to identifyOnboardingFlow.value))
    }

    /**
     * Apple, Facebook and Google tokens are swapped for the Firebase token the repository returns,
     * while Firebase, Snapchat and TikTok tokens pass through unchanged.
     */
    private suspend fun convertTokenIfNeeded(token: ThirdPartyAuthToken): ThirdPartyAuthToken {
        return when (token) {
            is ThirdPartyAuthToken.Apple -> accountRepository.getFirebaseToken(token).requireSuccess().result
            is ThirdPartyAuthToken.Facebook -> accountRepository.getFirebaseToken(token).requireSuccess().result
            is ThirdPartyAuthToken.Google -> accountRepository.getFirebaseToken(token).requireSuccess().result
            else -> token
        }
    }

    /**
     * The avatar and friend steps run only after the login call passes requireSuccess.
     */
    private suspend fun performLogin(token: ThirdPartyAuthToken) {
        accountRepository.login(token).requireSuccess()
        assignAppearanceIfNeeded()
        addFriendsViaCreationsTokensIfNeeded()
    }

    private suspend fun performCreateAccount(token: ThirdPartyAuthToken, profile: PrefilledProfile?) {
        // Age is the first value emitted by the onboarding repository's age flow, asserted
        // non-null with the !! operator.
        accountRepository.createAccount(
            accountType = AccountType.REGISTERED,
            displayName = profile?.displayName.orEmpty(),
            age = onboardingRepository.age.first()!!,
            token = token
        ).requireSuccess()

        // After creation succeeds, feature-discovery flags and terms acceptance are written, then
        // the same avatar and friend steps as login follow.
        updateFeatureDiscoveryForNewAccounts()
        markTermsAsAccepted()
        assignAppearanceIfNeeded()
        addFriendsViaCreationsTokensIfNeeded()
    }

    private suspend fun markTermsAsAccepted() {
        termsOfUseRepository.setHasAcceptedLatestTermsOfUse()
    }

    /**
     * Video and public-space guidelines are marked undiscovered and the username-change
     * notification discovered.
     */
    private suspend fun updateFeatureDiscoveryForNewAccounts() {
        featureDiscoveryRepository.markFeatureUndiscovered(FeatureTokens.hasEnabledVideo)
        featureDiscoveryRepository.markFeatureUndiscovered(FeatureTokens.hasAcknowledgedPublicSpaceGuidelines)
        featureDiscoveryRepository.markFeatureDiscovered(FeatureTokens.changeUsernameNotification)
    }

    /**
     * Cases: an existing avatar with no completed onboarding avatar returns early; a completed
     * onboarding avatar is always applied, even over an existing one; with neither, a random
     * preset is applied.
     */
    private suspend fun assignAppearanceIfNeeded() {
        val currentAvatar = avatarRepository.getCurrentAvatar()
            .requireSuccess()
            .result

        var appearance = onboardingRepository.completedAvatar
        if (currentAvatar != null && appearance == null) {
            return
        }

        if (appearance == null) {
            val presets = avatarRepository.getAvatarShufflerPresets().requireSuccess().result
            // Example: 3 common, 2 left and 2 right appearances give 7 candidates, each equally
            // likely; if all three lists are empty, random() throws NoSuchElementException.
            appearance = (presets.commonAppearances + presets.leftAppearances + presets.rightAppearances).random()
        }

        avatarHelper.createOrUpdateAvatarAndSnapshot(appearance)
    }

    /**
     * No call of the backend redeems a friend-creation token, so queued tokens stay queued.
     */
    private fun addFriendsViaCreationsTokensIfNeeded() = Unit
}
