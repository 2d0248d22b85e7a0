/*
 * Logs in with a third-party auth token and routes the user by the outcome. After a successful
 * login, the user goes to the avatar shuffler if they have no current avatar, and otherwise to the
 * final destination. A restricted account is sent to the ban or termination screen according to
 * its restriction details. An account that is not found continues onboarding at the name-and-age
 * step, with a token and prefilled profile that may have been replaced.
 */
package live.bunch.viewmodel.onboarding

import live.bunch.managers.deep_links.FinalDestination
import live.bunch.managers.navigation.DestinationResolver
import live.bunch.model.PrefilledProfile
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.model.safety.AccountRestrictionDetails
import live.bunch.network.account.AccountNotFoundException
import live.bunch.network.account.AccountRestrictedException
import live.bunch.network.requireSuccess
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.avatar.AvatarRepository
import live.bunch.viewmodel.avatar_shuffler.AvatarShufflerViewModel
import live.bunch.viewmodel.onboarding.name_age.OnboardingNameAgeViewModel
import live.bunch.viewmodel.safety.AccountBanViewModel
import live.bunch.viewmodel.safety.AccountTerminationViewModel

object OnboardingUtils {
    suspend fun loginOrProceedToNameAge(
        accountRepository: AccountRepository,
        avatarRepository: AvatarRepository,
        destinationResolver: DestinationResolver,
        onboardingNameAgeNavigator: OnboardingNameAgeViewModel.Navigator,
        avatarShufflerNavigator: AvatarShufflerViewModel.Navigator,
        accountBanNavigator: AccountBanViewModel.Navigator,
        accountTerminationNavigator: AccountTerminationViewModel.Navigator,
        thirdPartyAuthToken: ThirdPartyAuthToken,
        finalDestination: FinalDestination?,
        onboardingType: OnboardingType,
        prefilledProfile: PrefilledProfile?
    ) {
        // This is mutable so the not-found branch can swap in a different token before forwarding
        // it.
        var localToken = thirdPartyAuthToken
        // Only the two exception types below are handled, and any other failure propagates to the
        // caller.
        try {
            accountRepository.login(token = localToken).requireSuccess()
            // The avatar is looked up only after login succeeds, and a null result means there is
            // no avatar yet.
            val avatar = avatarRepository.getCurrentAvatar().requireSuccess().result
            if (avatar == null) {
                avatarShufflerNavigator.navigateToAvatarShuffler(finalDestination)
            } else {
                destinationResolver.proceedToFinalDestination(finalDestination)
            }
        } catch (e: AccountRestrictedException) {
            // Binding the details to a value lets each branch use the smart-cast subtype, for
            // example passing the temp-ban details straight to the ban screen.
            when (val restrictionDetails = e.accountRestrictionDetails) {
                is AccountRestrictionDetails.AccountTempBanDetails -> accountBanNavigator.navigateToAccountBan(
                    accountTempBanDetails = restrictionDetails
                )

                is AccountRestrictionDetails.AccountStatusTerminated -> accountTerminationNavigator.navigateToAccountTermination()
                AccountRestrictionDetails.TosViolation -> TODO()
                // Without restriction details, nothing is navigated to and the function returns.
                null -> {}
            }
        } catch (e: AccountNotFoundException) {
            // A TikTok account that isn't registered yet prefills the profile and replaces the token
            val tiktokAuthDetails = e.tiktokAuthDetails
            // TikTok details take precedence over the caller's prefilledProfile, which is used
            // only when those details are null.
            val proceedPrefilledProfile = if (tiktokAuthDetails != null) {
                localToken = tiktokAuthDetails.token
                PrefilledProfile(tiktokAuthDetails.displayName)
            } else {
                prefilledProfile
            }
            // The last argument is the replacement TikTok token when details exist, and otherwise
            // the original token.
            onboardingNameAgeNavigator.navigateToOnboardingNameAge(
                finalDestination = finalDestination,
                onboardingType = onboardingType,
                prefilledProfile = proceedPrefilledProfile,
                localToken
            )
        }
    }
}
