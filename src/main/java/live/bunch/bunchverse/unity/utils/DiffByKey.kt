package live.bunch.bunchverse.unity.utils

/**
 * What changed between two sets of values that carry a key: values whose key is new, keys that are
 * gone, and values whose key stays but whose value differs.
 */
data class KeyedDiff<K, V>(
    val addedValues: Set<V>,
    val removedKeys: Set<K>,
    val changedValues: Set<V>,
)

/**
 * Compares [old] and [new] by the key of each value. Example: old {A, B}, new {A', C} gives added
 * {C}, removed {key of B} and changed {A'}.
 */
fun <K, V> diffByKey(old: Set<V>, new: Set<V>, key: (V) -> K): KeyedDiff<K, V> {
    val oldByKey = old.associateBy(key)
    val newByKey = new.associateBy(key)
    return KeyedDiff(
        addedValues = newByKey.filterKeys { it !in oldByKey }.values.toSet(),
        removedKeys = oldByKey.keys - newByKey.keys,
        changedValues = newByKey.filter { (k, v) -> k in oldByKey && oldByKey[k] != v }.values.toSet(),
    )
}
