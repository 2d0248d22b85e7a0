/*
 * Backs the login-method picker: it exposes which sign-in options to show and the legal document
 * links, and turns user taps into actions. Dependencies are resolved lazily from the Koin scope
 * passed in. A chosen login method is handed to the navigation result producer, while legal-link
 * taps go to their own navigators. The option list is rebuilt each time the Facebook-disable flag
 * flow emits.
 */
package live.bunch.viewmodel.onboarding.login_methods

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import live.bunch.core.OsContext
import live.bunch.core.isAndroid
import live.bunch.core.isIOS
import live.bunch.model.LoginMethodType
import live.bunch.network.LegalConfig
import live.bunch.repository.metrics.OnboardingFeatureFlags
import live.bunch.repository.third_party.ThirdPartyAppsRepository
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.onboarding.start.PrivacyPolicyViewModel
import live.bunch.viewmodel.onboarding.start.TermsOfServiceViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class LoginMethodsViewModelImpl(
    override val scope: Scope
) : LoginMethodsViewModel, KoinScopeComponent {

    /**
     * Injected lazily from `scope`, so the scope must still be open the first time each property
     * is read.
     */
    private val thirdPartyAppsRepository by inject<ThirdPartyAppsRepository>()
    private val onboardingFeatureFlags by inject<OnboardingFeatureFlags>()

    private val termsOfServiceNavigator by inject<TermsOfServiceViewModel.Navigator>()
    private val privacyPolicyNavigator by inject<PrivacyPolicyViewModel.Navigator>()

    private val legalConfig by inject<LegalConfig>()
    private val osContext by inject<OsContext>()
    private val resultProducer by inject<NavigationResultProducer<LoginMethodType>>()

    /**
     * These are getters, so every read creates a new flow rather than sharing one instance between
     * collectors.
     */
    override val loginMethodTypes get() = generateSupportedLoginTypes()
    override val termsOfServiceUrl get() = flowOf(legalConfig.termsOfServiceUrl)
    override val privacyPolicyUrl get() = flowOf(legalConfig.privacyPolicyUrl)

    /**
     * Each tap only reports its method type through the result producer; nothing is navigated
     * here.
     */
    override fun onSnapchatTapped() {
        resultProducer.produce(LoginMethodType.SNAPCHAT)
    }

    override fun onFacebookTapped() {
        resultProducer.produce(LoginMethodType.FACEBOOK)
    }

    override fun onPhoneTapped() {
        resultProducer.produce(LoginMethodType.PHONE)
    }

    override fun onTikTokTapped() {
        resultProducer.produce(LoginMethodType.TIKTOK)
    }

    override fun onGoogleTapped() {
        resultProducer.produce(LoginMethodType.GOOGLE)
    }

    override fun onTermsOfServiceLinkTapped() {
        termsOfServiceNavigator.navigateToTermsOfService()
    }

    override fun onPrivacyPolicyLinkTapped() {
        privacyPolicyNavigator.navigateToPrivacyPolicy()
    }

    /**
     * The order is the platform option first, then installed apps, then Facebook, then phone. For
     * example, on Android with only Snapchat installed and the flag true, it emits [GOOGLE,
     * SNAPCHAT, PHONE]. The install checks run inside map, so they are repeated on every flag
     * emission.
     */
    private fun generateSupportedLoginTypes(): Flow<List<LoginMethodType>> {
        return onboardingFeatureFlags.shouldDisableFacebookAuth.map { shouldDisableFacebookAuth ->
            buildList {
                if (osContext.isIOS) add(LoginMethodType.APPLE)
                if (osContext.isAndroid) add(LoginMethodType.GOOGLE)
                if (thirdPartyAppsRepository.isSnapchatInstalled()) add(LoginMethodType.SNAPCHAT)
                if (thirdPartyAppsRepository.isTiktokInstalled()) add(LoginMethodType.TIKTOK)
                if (!shouldDisableFacebookAuth) add(LoginMethodType.FACEBOOK)
                // Phone is added unconditionally, so the emitted list is never empty.
                add(LoginMethodType.PHONE)
            }
        }
    }
}
