/*
 * Backs the onboarding auth modal. The caller's Source picks sign-in or sign-up mode, the
 * loginMethods list decides which provider buttons show, and each continue tap hands a
 * LoginMethodType to the injected result producer. Collaborators come from the given Koin scope.
 * Every Flow getter builds a new flow on each access, and all but the Facebook one emit a single
 * value and complete.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import live.bunch.model.LoginMethodType
import live.bunch.network.LegalConfig
import live.bunch.repository.metrics.OnboardingFeatureFlags
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import live.bunch.viewmodel.onboarding.start.OnboardingAuthModalViewModel.AuthType

class OnboardingAuthModalViewModelImpl(
    private val source: OnboardingAuthModalViewModel.Source,
    private val loginMethods: List<LoginMethodType>,
    override val scope: Scope,
) : OnboardingAuthModalViewModel, KoinScopeComponent {

    /**
     * Resolved lazily from scope on first use, so the scope must provide each of these bindings
     * before any getter or handler that needs them runs.
     */
    private val resultProducer: NavigationResultProducer<LoginMethodType> by inject()
    private val onboardingFeatureFlags: OnboardingFeatureFlags by inject()
    private val termsOfServiceNavigator: TermsOfServiceViewModel.Navigator by inject()
    private val privacyPolicyNavigator: PrivacyPolicyViewModel.Navigator by inject()
    private val legalConfig: LegalConfig by inject()

    override val authType: Flow<AuthType>
        get() {
            // Exhaustive when used as an expression, so adding a Source value fails compilation
            // until it is mapped here; for example ONBOARDING_REGISTER yields SIGN_UP.
            val type = when (source) {
                OnboardingAuthModalViewModel.Source.SIGN_IN_BUTTON -> AuthType.SIGN_IN
                OnboardingAuthModalViewModel.Source.ONBOARDING_REGISTER -> AuthType.SIGN_UP
            }
            return flowOf(type)
        }

    /**
     * The URL is read from LegalConfig when the property is accessed and emitted once.
     */
    override val termsOfServiceUrl: Flow<String>
        get() = flowOf(legalConfig.termsOfServiceUrl)

    override val privacyPolicyUrl: Flow<String>
        get() = flowOf(legalConfig.privacyPolicyUrl)

    /**
     * A method missing from loginMethods hides its button; duplicates in the list change nothing,
     * since only membership is checked.
     */
    override val isTiktokVisible: Flow<Boolean>
        get() = flowOf(loginMethods.contains(LoginMethodType.TIKTOK))

    override val isGoogleVisible: Flow<Boolean>
        get() = flowOf(loginMethods.contains(LoginMethodType.GOOGLE))

    override val isAppleVisible: Flow<Boolean>
        get() = flowOf(loginMethods.contains(LoginMethodType.APPLE))

    override val isSnapchatVisible: Flow<Boolean>
        get() = flowOf(loginMethods.contains(LoginMethodType.SNAPCHAT))

    // Facebook is shown only when offered and not disabled by the feature flag
    override val isFacebookVisible: Flow<Boolean>
        get() = flowOf(loginMethods.contains(LoginMethodType.FACEBOOK))
            .transformLatest { shouldShow ->
                if (shouldShow) {
                    // Follows the flag flow for as long as it emits and inverts each value: flag
                    // true gives false (hidden), flag false gives true.
                    emitAll(
                        onboardingFeatureFlags.shouldDisableFacebookAuth
                            .map { !it }
                    )
                } else {
                    // Absent from loginMethods means hidden whatever the flag says, and the flag
                    // flow is then never collected.
                    emitAll(flowOf(false))
                }
            }

    override val isPhoneNumberVisible: Flow<Boolean>
        get() = flowOf(loginMethods.contains(LoginMethodType.PHONE))

    /**
     * Hands TIKTOK to the result producer; the other continue handlers do the same with their own
     * method.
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

    override fun onContinueWithSnapchatTapped() {
        resultProducer.produce(LoginMethodType.SNAPCHAT)
    }

    /**
     * The legal links leave through their own navigators and hand nothing to the result producer.
     */
    override fun onTermsOfServiceLinkTapped() {
        termsOfServiceNavigator.navigateToTermsOfService()
    }

    override fun onPrivacyPolicyLinkTapped() {
        privacyPolicyNavigator.navigateToPrivacyPolicy()
    }
}
