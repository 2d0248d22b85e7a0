/*
 * Bounded key-value cache whose eviction follows the order in which keys were last set.
 */
package live.bunch.utils

class LRUCache<K, V>(private val maxSize: Int) {

    private val map = LinkedHashMap<K, V>()

    fun get(key: K): V? = map[key]

    operator fun set(key: K, value: V) {
        if (map.containsKey(key)) {
            map.remove(key)
        } else if (map.size >= maxSize) {
            // LinkedHashMap keeps insertion order, so the first key is the one set longest ago;
            // get does not change that order.
            map.remove(map.keys.first())
        }
        map[key] = value
    }
}
