/*
 * Tracks the client-side equipped item in a state flow. The flow changes only after the Unity
 * bridge equips or unequips successfully, or is reset to null when the bridge connection enters
 * CONNECTING or FAILED. The inventory is a fixed set of four items built in code rather than
 * fetched.
 */
package live.bunch.repository.equipment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.shareIn
import live.bunch.bunchverse.unity.EventListenerHandle
import live.bunch.bunchverse.unity.UnityBridge
import live.bunch.model.equipment.BaseEquipmentItem
import live.bunch.model.equipment.BeachBallItem
import live.bunch.model.equipment.CoinFlipItem
import live.bunch.model.equipment.DiceItem
import live.bunch.model.equipment.EquipmentItem
import live.bunch.model.equipment.RockPaperScissorsItem
import live.bunch.model.unity.UnityConnectionState
import live.bunch.network.ApiResult
import live.bunch.repository.metrics.BackpackItemTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EquipmentRepositoryImpl : EquipmentRepository, KoinComponent {
    private val unityBridge: UnityBridge by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val backpackItemTracker: BackpackItemTracker by inject()

    /**
     * Starts as null, so collectors see nothing equipped until a setEquipment call succeeds.
     */
    private val equippedItemMutable: MutableStateFlow<EquipmentItem?> = MutableStateFlow(value = null)
    private var connectionStatusChangedHandler: EventListenerHandle? = null

    init {
        // Registered at construction. A reconnect or failure drops the equipped item and reports a
        // non-explicit unequip, even when nothing was equipped, while other states leave the item
        // as it is.
        connectionStatusChangedHandler = unityBridge.addConnectionStatusChangedEventListener { (_, state) ->
            when (state) {
                UnityConnectionState.CONNECTING, UnityConnectionState.FAILED -> {
                    equippedItemMutable.value = null
                    backpackItemTracker.onItemUnequipped(wasExplicitAction = false)
                }
                else -> {}
            }
        }
    }

    override fun getInventory(): Flow<List<EquipmentItem>> {
        // Each call builds a new flow with new item instances, and collectors of one returned flow
        // share its single replayed list.
        val inventory = flowOf(
            value = mutableListOf<BaseEquipmentItem>(
                BeachBallItem(),
                DiceItem(),
                RockPaperScissorsItem(),
                CoinFlipItem()
            )
        ).shareIn(coroutineScope, SharingStarted.Lazily, 1)

        return inventory
    }

    override fun getEquippedItem(): Flow<EquipmentItem?> {
        return equippedItemMutable.asSharedFlow()
    }

    override suspend fun setEquipment(item: EquipmentItem?): ApiResult<Unit> {
        val equipmentResult = unityBridge.setEquipment(item)

        // On failure the previous item stays, and the bridge's result is returned unchanged.
        if (equipmentResult.isSuccess)
            equippedItemMutable.value = item

        return equipmentResult
    }
}
