/*
 * Encodes a query value as UTF-8 form data, for example "a b&c" becomes "a+b%26c".
 */
package live.bunch.platform

import java.net.URLEncoder

fun escapeUrlQueryParamValue(paramValue: String): String = URLEncoder.encode(paramValue, "utf-8")
