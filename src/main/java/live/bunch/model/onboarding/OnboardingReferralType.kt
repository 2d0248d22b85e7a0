/*
 * Enumerates the referral kinds that onboarding can record.
 */
package live.bunch.model.onboarding

/**
 * Silences unused-declaration warnings for this enum.
 */
@Suppress("unused")
enum class OnboardingReferralType {
    HOUSE_PARTY,
    OTHER
}
