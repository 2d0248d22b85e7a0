/*
 * Backs the login modal. Visibility flows come from the injected loginMethods list, and Facebook
 * also depends on a feature flag. Each continue tap hands the matching LoginMethodType to the
 * result producer instead of navigating itself. Legal link taps go to separate navigators, and the
 * URL flows wrap fixed config values.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import live.bunch.model.LoginMethodType
import live.bunch.network.LegalConfig
import live.bunch.repository.metrics.OnboardingFeatureFlags
import live.bunch.viewmodel.navigation.NavigationResultProducer

class OnboardingModalViewModelImpl(
    private val resultProducer: NavigationResultProducer<LoginMethodType>,
    private val onboardingFeatureFlags: OnboardingFeatureFlags,
    private val termsOfServiceNavigator: TermsOfServiceViewModel.Navigator,
    private val privacyPolicyNavigator: PrivacyPolicyViewModel.Navigator,
    private val legalConfig: LegalConfig,
    private val loginMethods: List<LoginMethodType>
) : OnboardingModalViewModel {

    /**
     * Each getter builds a new single-value flow on every access, so it emits the config value
     * once and then completes.
     */
    override val termsOfServiceUrl: Flow<String>
        get() = flowOf(legalConfig.termsOfServiceUrl)

    override val privacyPolicyUrl: Flow<String>
        get() = flowOf(legalConfig.privacyPolicyUrl)

    override val isTiktokVisible: Flow<Boolean>
        get() = flowOf(loginMethods.contains(LoginMethodType.TIKTOK))

    override val isGoogleVisible: Flow<Boolean>
        get() = flowOf(loginMethods.contains(LoginMethodType.GOOGLE))

    // Facebook is shown only when offered and not disabled by the feature flag.
    override val isFacebookVisible: Flow<Boolean>
        get() {
            // The list check runs once. flatMapLatest then switches to the flag flow only when
            // FACEBOOK is present. For example, the list [GOOGLE] yields a single false whatever
            // the flag holds.
            return flowOf(loginMethods.contains(LoginMethodType.FACEBOOK))
                .flatMapLatest {
                    if (it) {
                        // The flag is inverted per emission, so later flag changes keep updating
                        // visibility while the flag flow is collected.
                        onboardingFeatureFlags.shouldDisableFacebookAuth.map { !it }
                    } else {
                        // Without FACEBOOK in the list, the flag flow is never collected.
                        flowOf(false)
                    }
                }
        }

    override val isPhoneNumberVisible: Flow<Boolean>
        get() = flowOf(loginMethods.contains(LoginMethodType.PHONE))

    /**
     * Each continue handler passes its fixed LoginMethodType to resultProducer, and the view model
     * does no navigation of its own.
     */
    override fun onContinueWithTiktokTapped() {
        resultProducer.produce(LoginMethodType.TIKTOK)
    }

    override fun onContinueWithGoogleTapped() {
        resultProducer.produce(LoginMethodType.GOOGLE)
    }

    override fun onContinueWithFacebookTapped() {
        resultProducer.produce(LoginMethodType.FACEBOOK)
    }

    override fun onContinueWithPhoneTapped() {
        resultProducer.produce(LoginMethodType.PHONE)
    }

    override fun onTermsOfServiceLinkTapped() {
        termsOfServiceNavigator.navigateToTermsOfService()
    }

    override fun onPrivacyPolicyLinkTapped() {
        privacyPolicyNavigator.navigateToPrivacyPolicy()
    }
}
