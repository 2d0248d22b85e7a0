/*
 * Yields true only when the regular flag holds and the onboarding flag does not.
 */
package live.bunch.viewmodel.onboarding.landing

internal class ReferralFlagCombiner : suspend (Boolean, Boolean) -> Boolean {

    override suspend fun invoke(regularFlag: Boolean, onboardingFlag: Boolean): Boolean =
        regularFlag && !onboardingFlag
}
