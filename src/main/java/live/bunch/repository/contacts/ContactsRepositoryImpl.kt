/*
 * Keeps an in-memory cache of address-book contacts and exposes it as a shared flow that reads the
 * device contacts when needed. The shared flow combines the contacts permission state with the
 * cache, and it starts a read when permission is granted and the cache is empty or carries a zero
 * timestamp. start() zeroes that timestamp each time the app becomes active again, which triggers
 * a reload through the same path.
 */
package live.bunch.repository.contacts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import live.bunch.core.AppActiveStateProvider
import live.bunch.managers.permissions.PermissionsManager
import live.bunch.model.Contact
import live.bunch.model.PermissionState
import live.bunch.model.Timestamp
import live.bunch.network.requireSuccess
import live.bunch.platform.ContactsReader
import live.bunch.platform.TimestampProvider
import live.bunch.storage.CachedValue
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ContactsRepositoryImpl : ContactsRepository, KoinComponent {
    private val contactsReader: ContactsReader by inject()
    private val appActiveStateProvider: AppActiveStateProvider by inject()
    private val permissionsManager: PermissionsManager by inject()
    private val timestampProvider: TimestampProvider by inject()
    private val scope: CoroutineScope by inject()

    /**
     * distinctUntilChanged hides repeats, so marking the cache stale, which keeps the same list,
     * emits nothing to collectors until a reload brings a different list.
     */
    override fun contacts(): Flow<List<Contact>?> = sharedContactsFlow.distinctUntilChanged()

    /**
     * Null means nothing has been loaded yet, and a timestamp of epoch 0 means the entry is stale.
     */
    val cachedContacts: MutableStateFlow<CachedValue<List<Contact>>?> = MutableStateFlow(null)

    private val sharedContactsFlow by
        lazy {
            // whenever permission or cached contacts change, fetch local contacts if granted and
            // not loaded yet
            combine(
                    permissionsManager.contactsPermissionState,
                    cachedContacts,
                ) { a, b ->
                    a to b
                }
                .onEach { (contactsPermissionState, cachedContacts) ->
                    if (contactsPermissionState != PermissionState.GRANTED) {
                        return@onEach
                    }
                    // For example, after reactivation the epoch is 0, so a read starts. Its result
                    // carries the current time, so the next pass skips the read instead of
                    // looping.
                    if (cachedContacts == null || cachedContacts.lastUpdatedTimestamp.epochMs == 0L)
                        fetchLocalAddressbookContacts()
                }
                .map { (_, cachedContacts) -> cachedContacts?.value }
                .shareIn(scope = scope, started = SharingStarted.WhileSubscribed(0), replay = 1)
        }

    fun start() {
        // whenever app becomes active from inactive state, invalidate the cached contacts so they
        // can be refreshed
        scope.launch {
            // drop(1) skips the state at subscription, so only an actual switch to active counts.
            // A null cache stays null.
            appActiveStateProvider
                .isAppActive()
                .distinctUntilChanged()
                .drop(1)
                .filter { it }
                .collect { cachedContacts.emit(cachedContacts.value?.copy(lastUpdatedTimestamp = Timestamp(0)))
                }
        }
    }

    internal fun fetchLocalAddressbookContacts() {
        scope.launch {
            val publicContacts =
                try {
                    contactsReader.readAllContacts().requireSuccess().result
                } catch (ex: Throwable) {
                    // A failed read leaves the cache unchanged, so there is no re-emission and no
                    // retry until the permission or the cache changes.
                    return@launch
                }
            cachedContacts.emit(
                CachedValue(publicContacts, timestampProvider.getCurrentTime()),
            )
        }
    }
}
