/*
 * Bundles a Firebase token with the user ID and list of provider IDs.
 */
package live.bunch.model

data class FirebaseIdentity(
    val token: ThirdPartyAuthToken.Firebase,
    val userId: String,
    val providerIds: List<String>,
)
