/*
 * Builds the backpack card over a fake Unity bridge in a global Koin, taps one item while the
 * bridge accepts and one while it fails, and checks the equipped item, the bridge calls and the
 * tracked event. The bridge fake returns bridgeAnswer for each equip and logs the item's name, so
 * a call that reached the bridge can be told apart from one the repository kept.
 */
package live.bunch.viewmodel.backpack

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import live.bunch.bunchverse.unity.EventListenerHandle
import live.bunch.bunchverse.unity.UnityBridge
import live.bunch.core.di.BackpackViewModelModule
import live.bunch.model.equipment.EquipmentItem
import live.bunch.network.ApiResult
import live.bunch.repository.equipment.EquipmentRepository
import live.bunch.repository.equipment.EquipmentRepositoryImpl
import live.bunch.repository.metrics.BackpackItemTracker
import live.bunch.viewmodel.fake
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.After
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** The backpack card lists the inventory, and a tapped item is equipped once the Unity bridge takes it. */
class BackpackEquipTest {
    /**
     * Unconfined runs work launched here on the caller's thread until it first suspends, so the
     * checks after each tap need no waiting.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Unconfined)
    private val sentToUnity = mutableListOf<String?>()
    private val tracked = mutableListOf<String>()
    /**
     * The fake bridge returns this for each setEquipment call; it is set to a failure before the
     * second tap.
     */
    private var bridgeAnswer: ApiResult<Unit> = ApiResult.Success(Unit)

    // EquipmentRepositoryImpl resolves its bridge from the global Koin, as in the app.
    private val koin = startKoin {
        modules(module {
            single<CoroutineScope> { scope }
            single<UnityBridge> {
                // Any bridge call other than these two throws with its name, which fails the test.
                fake { name, args ->
                    when (name) {
                        "addConnectionStatusChangedEventListener" -> fake<EventListenerHandle> { _, _ -> Unit }
                        "setEquipment" -> bridgeAnswer.also { sentToUnity += (args[0] as EquipmentItem?)?.name }
                        else -> error(name)
                    }
                }
            }
            // Logs each tracker call as its name and arguments, so a call with no arguments reads
            // "onItemEquipped []".
            single<BackpackItemTracker> { fake { name, args -> tracked += "$name $args" } }
            single<EquipmentRepository> { EquipmentRepositoryImpl() }
        }, module { BackpackViewModelModule(scope, null)(this) })
    }.koin

    /**
     * stopKoin clears the global Koin that the koin field starts; without it, the next test's
     * startKoin would find one already running.
     */
    @After fun stop() = stopKoin()

    @Test
    fun `tapping an inventory item equips it, and a refused one leaves the held item`() = runBlocking {
        val card = BackpackBottomCardViewModelImpl(koin.createScope<BackpackBottomCardViewModelImpl>(), onSwipeDown = {})
        val items = card.sections.first().single().items.first()
        assertEquals(listOf("Beach Ball", "Dice", "Duel", "Flip Coin"), items.map { it.itemName.first() })
        val equipped = koin.get<EquipmentRepository>().getEquippedItem()

        items[1].onItemTapped()
        assertEquals("Dice", equipped.first()?.name)
        bridgeAnswer = ApiResult.Failure(IllegalStateException("Unity gone"))
        items[3].onItemTapped()

        assertEquals("Dice", equipped.first()?.name)
        // Both taps reach the bridge, but only the accepted one changes the equipped item.
        assertEquals(listOf("Dice", "Flip Coin"), sentToUnity)
        assertEquals("onItemEquipped []", tracked.first())
    }
}
