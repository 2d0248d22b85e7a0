package live.bunch.viewmodel.onboarding.landing

import live.bunch.model.PrefilledProfile
import live.bunch.model.ThirdPartyAuthToken

/**
 * The result of a third party authentication.
 *
 * @property token the token received from the third party authentication provider
 * @property profile the prefilled profile data, if any
 */
internal data class AuthenticationResult(val token: ThirdPartyAuthToken, private val profile: PrefilledProfile?)
