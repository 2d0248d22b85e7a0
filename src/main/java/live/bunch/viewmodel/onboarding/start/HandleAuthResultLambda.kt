/*
 * Finishes a third-party sign-in by passing the view model's repositories, navigators and
 * destination settings to OnboardingUtils.loginOrProceedToNameAge, together with a token and the
 * prefilled profile taken from the auth result.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.model.ThirdPartyAuthToken
import live.bunch.network.requireSuccess
import live.bunch.viewmodel.onboarding.OnboardingUtils

internal suspend fun OnboardingStartViewModelImpl.handleAuthResultLambda(
    authResult: OnboardingStartViewModelImpl.AuthNavResult,
) {
    OnboardingUtils.loginOrProceedToNameAge(
        accountRepository = accountRepository,
        avatarRepository = avatarRepository,
        destinationResolver = destinationResolver,
        onboardingNameAgeNavigator = onboardingNameAgeNavigator,
        avatarShufflerNavigator = avatarShufflerNavigator,
        accountBanNavigator = accountBanNavigator,
        accountTerminationNavigator = accountTerminationNavigator,
        thirdPartyAuthToken =
            when (val token = authResult.token) {
                is ThirdPartyAuthToken.Apple -> accountRepository.getFirebaseToken(token).requireSuccess().result
                is ThirdPartyAuthToken.Facebook -> accountRepository.getFirebaseToken(token).requireSuccess().result
                is ThirdPartyAuthToken.Google -> accountRepository.getFirebaseToken(token).requireSuccess().result
                else -> authResult.token
            },
        finalDestination = finalDestination,
        onboardingType = onboardingType,
        prefilledProfile = authResult.profile,
    )
}
