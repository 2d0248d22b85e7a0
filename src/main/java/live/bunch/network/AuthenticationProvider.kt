package live.bunch.network

import live.bunch.model.AccessToken

/**
 * Supplies the access token attached to authenticated requests.
 */
interface AuthenticationProvider {
    val accessToken: AccessToken
}
