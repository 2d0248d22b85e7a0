/*
 * Converts a Uri into a RawDeepLink, or null if the host, scheme, path or query names are absent;
 * a parameter without a value maps to an empty string.
 */
package live.bunch.app.navigation

import android.net.Uri
import live.bunch.model.RawDeepLink

fun Uri.toRawDeepLink(): RawDeepLink? {
  return RawDeepLink(
    host = host ?: return null,
    scheme = scheme ?: return null,
    path = path ?: return null,
    query = queryParameterNames?.map { it to (getQueryParameter(it) ?: "") }?.toMap() ?: return null
  )
}
