/*
 * Carries two document URL strings, terms of service and privacy policy, as one immutable value.
 */
package live.bunch.network

data class LegalConfig(
    val termsOfServiceUrl: String,
    val privacyPolicyUrl: String,
)
