/*
 * Finishes sign-in once the auth screen returns. First the result's token is resolved to the token
 * used for login. That token and the result's profile then go to
 * OnboardingUtils.loginOrProceedToNameAge. The view model's repositories, navigators, final
 * destination and onboarding type go with them.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.model.ThirdPartyAuthToken
import live.bunch.network.requireSuccess
import live.bunch.viewmodel.onboarding.OnboardingUtils

internal class AuthResultHandler(
    private val authResult: OnboardingStartShufflerViewModelImpl.AuthNavResult,
    private val viewModel: OnboardingStartShufflerViewModelImpl,
) {
    suspend fun run() {
        // Apple, Facebook and Google tokens are exchanged for a Firebase token first.
        val finalToken = when (val token = authResult.token) {
            is ThirdPartyAuthToken.Google ->
                viewModel.accountRepository.getFirebaseToken(token).requireSuccess().result
            is ThirdPartyAuthToken.Apple ->
                viewModel.accountRepository.getFirebaseToken(token).requireSuccess().result
            is ThirdPartyAuthToken.Facebook ->
                viewModel.accountRepository.getFirebaseToken(token).requireSuccess().result
            else -> token
        }
        // Any token type other than the three exchanged above reaches this call unchanged. The
        // arguments are positional, so their order must match the helper's parameters.
        OnboardingUtils.loginOrProceedToNameAge(
            viewModel.accountRepository,
            viewModel.avatarRepository,
            viewModel.destinationResolver,
            viewModel.onboardingNameAgeNavigator,
            viewModel.avatarShufflerNavigator,
            viewModel.accountBanNavigator,
            viewModel.accountTerminationNavigator,
            finalToken,
            viewModel.finalDestination,
            viewModel.onboardingType,
            authResult.profile,
        )
    }
}
