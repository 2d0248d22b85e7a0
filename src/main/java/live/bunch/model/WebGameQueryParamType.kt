/*
 * Lists the kinds of query parameter, each with its default parameter name.
 */
package live.bunch.model

enum class WebGameQueryParamType(val defaultName: String) {
    DISPLAY_NAME("display_name"),
    USERNAME("username"),
    PROFILE_PICTURE_URL("profile_picture_url"),
    PARTY_ID("party_id"),
    UNKNOWN(""),
}
