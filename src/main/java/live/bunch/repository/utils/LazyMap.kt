/*
 * A map that builds a missing value with createValue on first lookup and keeps it until clear.
 */
package live.bunch.repository.utils

class LazyMap <KeyType : Any, ValueType> (
    private val createValue: (KeyType) -> ValueType
) {
    private val map = mutableMapOf<KeyType, ValueType>()
    private val entries = map.entries
    val keys: Set<KeyType> = map.keys
    private val values = map.values

    operator fun get(key: KeyType): ValueType {
        if (!map.containsKey(key)) {
            map[key] = createValue(key)
        }
        // containsKey, not a null check, decides creation, so a stored null value is returned
        // rather than rebuilt.
        return map.getValue(key)
    }

    fun clear() {
        map.clear()
    }
}
