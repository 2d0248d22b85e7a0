/*
 * Callbacks for item equip and unequip events; unequip reports whether it was explicit.
 */
package live.bunch.repository.metrics

interface BackpackItemTracker {
    fun onItemEquipped()
    fun onItemUnequipped(wasExplicitAction: Boolean)
}
