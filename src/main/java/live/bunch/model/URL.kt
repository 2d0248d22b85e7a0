package live.bunch.model

import java.net.URLEncoder

data class URL(val path: String) {
    /**
     * Appends one encoded name=value pair, starting the query with '?' or extending it with '&'.
     */
    fun withQueryParameter(name: String, value: String): URL {
        val separator = if (path.contains('?')) '&' else '?'
        return URL("$path$separator${URLEncoder.encode(name, "UTF-8")}=${URLEncoder.encode(value, "UTF-8")}")
    }
}
