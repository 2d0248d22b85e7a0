/*
 * Response carrying parental controls details, which may be null.
 */
package live.bunch.model

data class GetParentalControlsResponse(
    val parentalControlsDetails: ParentalControlsDetails?
)
