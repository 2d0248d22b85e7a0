/*
 * Holds a web game's base URL and the query parameters it accepts, and builds a URL that carries
 * only declared parameters that have values.
 */
package live.bunch.model

data class WebGameUrl(
    val baseUrl: String,
    val queryParams: List<WebGameQueryParam> = emptyList(),
) {
    /**
     * A blank base URL marks the game as not launchable.
     */
    fun launchable(): Boolean {
        return baseUrl.isNotBlank()
    }

    fun parameterizedUrl(paramValues: Map<WebGameQueryParamType, String>): URL {
        // If a type is declared twice, the later name is kept.
        val paramNamesByType = queryParams.associate { it.type to it.nameOverride }
        var url = URL(baseUrl)
        for ((paramType, paramValue) in paramValues) {
            if (!paramNamesByType.contains(paramType)) continue
            val paramName = paramNamesByType[paramType].let {
                if (it.isNullOrBlank()) {
                    paramType.defaultName
                } else {
                    it
                }
            }
            url = url.withQueryParameter(paramName, paramValue)
        }
        return url
    }
}
