/*
 * Tracks backpack pick and drop metrics. onItemEquipped stamps the time and launches a coroutine
 * that reads the first equipped item and current space, keeps the item in lastEquippedItem and
 * tracks a picked event. onItemUnequipped snapshots and clears the shared state at once, then in
 * its own coroutine waits for any still-running equip job, so the drop event names the item that
 * job found. A drop is only tracked after an equip call has set equippedTimestamp.
 */
package live.bunch.repository.metrics

import amplitude.ampli.BackpackItemDropped
import amplitude.ampli.BackpackItemPicked
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import live.bunch.metrics.MetricsTracker
import live.bunch.model.Timestamp
import live.bunch.model.equipment.EquipmentItem
import live.bunch.platform.TimestampProvider
import live.bunch.repository.equipment.EquipmentRepository
import live.bunch.repository.space.SpaceRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BackpackItemTrackerImpl : BackpackItemTracker, KoinComponent {
    private val spaceRepository: SpaceRepository by inject()
    private val equipmentRepository: EquipmentRepository by inject()
    private val metricsTracker: MetricsTracker by inject()
    private val timestampProvider: TimestampProvider by inject()
    private val scope: CoroutineScope by inject()

    private var lastEquippedItem: EquipmentItem? = null
    private lateinit var equippedTimestamp: Timestamp
    private var equipJob: Job? = null

    override fun onItemEquipped() {
        // Stamped when called, not when the coroutine resolves the item, so the held duration
        // starts at the equip call.
        equippedTimestamp = timestampProvider.currentTime
        equipJob = scope.launch {
            val equippedItem = equipmentRepository.getEquippedItem().first()
            val space = spaceRepository.currentSpace.first()

            if (equippedItem != null && space != null) {
                lastEquippedItem = equippedItem
                metricsTracker.track(
                    BackpackItemPicked(
                        itemName = equippedItem.name,
                        gameKey = space.breakoutParty?.partyDetails?.selectedGame?.gameKey,
                    )
                )
            }
        }
    }

    override fun onItemUnequipped(wasExplicitAction: Boolean) {
        val pendingEquip = equipJob
        // Returns when no item is held and no equip is still running, including when the equip job
        // ended without an item or space, so nothing is tracked.
        if (lastEquippedItem == null && pendingEquip?.isActive != true) return

        val unequippedTimestamp = timestampProvider.currentTime
        // Duration from the equip time to now, e.g. equipped at 1000 ms and dropped at 4500 ms
        // gives 3500 ms. Only valid because an equip was recorded or is pending, which implies
        // equippedTimestamp was set.
        val itemHeldDuration = unequippedTimestamp - equippedTimestamp
        // Clearing the state before launching makes a second unequip call return early instead of
        // tracking the same item twice.
        val previouslyHeldItem = lastEquippedItem
        lastEquippedItem = null
        equipJob = null

        scope.launch {
            // Waiting here lets a pending equip job finish and set lastEquippedItem before it is
            // read below.
            pendingEquip?.join()
            val droppedItem =
                previouslyHeldItem ?: lastEquippedItem.also { lastEquippedItem = null } ?: return@launch
            val space = spaceRepository.currentSpace.first() ?: return@launch
            metricsTracker.track(
                BackpackItemDropped(
                    droppedVia =
                        if (wasExplicitAction) {
                            BackpackItemDropped.DroppedVia.EXPLICIT_ACTION
                        } else {
                            BackpackItemDropped.DroppedVia.IMPLICIT_ACTION
                        },
                    durationMilliseconds = itemHeldDuration.inWholeMilliseconds.toInt(),
                    itemName = droppedItem.name,
                )
            )
        }
    }
}
