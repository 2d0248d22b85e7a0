/*
 * Declares one query parameter; a blank nameOverride falls back to the type's default name.
 */
package live.bunch.model

data class WebGameQueryParam(
    val type: WebGameQueryParamType,
    val nameOverride: String = "",
)
