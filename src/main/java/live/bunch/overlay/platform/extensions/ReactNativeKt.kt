/*
 * Reads React Native ReadableMap values without failing on null or wrong types. Each getter first
 * asks safeIsNull, which treats a missing key like a stored null, then reads only when the
 * ReadableType matches. A missing, null or mistyped value yields null, or the default in
 * getBooleanOrDefault. orEmpty turns a null map into an empty JavaOnlyMap so these readers can
 * still run on it.
 */
package live.bunch.overlay.platform.extensions

import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType

fun ReadableMap?.orEmpty() =
    this ?: JavaOnlyMap()

fun ReadableMap.safeIsNull(key: String): Boolean {
    if (!hasKey(key)) {
        return true
    }
    return isNull(key)
}

fun ReadableMap.getNumberOrNull(key: String): Number? =
    when {
        safeIsNull(key) -> null
        // Numbers always come back as Double, so a stored 3 reads as 3.0.
        getType(key) == ReadableType.Number -> getDouble(key)
        else -> null
    }

fun ReadableMap.getBooleanOrNull(key: String): Boolean? =
    when {
        safeIsNull(key) -> null
        getType(key) == ReadableType.Boolean -> getBoolean(key)
        else -> null
    }

fun ReadableMap.getBooleanOrDefault(key: String, defaultValue: Boolean): Boolean =
    when {
        safeIsNull(key) -> defaultValue
        getType(key) == ReadableType.Boolean -> getBoolean(key)
        else -> defaultValue
    }

fun ReadableMap.getStringOrNull(key: String): String? =
    when {
        safeIsNull(key) -> null
        getType(key) == ReadableType.String -> getString(key)
        else -> null
    }

fun ReadableMap.getMapOrNull(key: String): ReadableMap? =
    when {
        safeIsNull(key) -> null
        getType(key) == ReadableType.Map -> getMap(key)
        else -> null
    }
