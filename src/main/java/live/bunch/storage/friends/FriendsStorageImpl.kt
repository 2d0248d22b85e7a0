/*
 * Stores and watches friend data through DbAccess: relationship details, the friends list with
 * each friend's presence, and suggested friends. Reads wrap dbAccess.watchAsync queries and map
 * rows to model types, while writes go through runAsync, with multi-step writes inside one
 * transaction. Presence is split into nullable columns on write in setFriends and updateFriends,
 * and getFriends rebuilds it from those columns. Suggested friends share the relationship details
 * table, and one last-updated timestamp decides whether getSuggestedFriends emits a CachedValue or
 * null.
 */
package live.bunch.storage.friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import live.bunch.model.AccountId
import live.bunch.model.Timestamp
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.model.friend.FriendDetails
import live.bunch.model.friend.IntegratedGamePresence
import live.bunch.model.friend.PartyPresence
import live.bunch.model.friend.RelationshipDetails
import live.bunch.model.friend.SpaceInstancePresence
import live.bunch.platform.TimestampProvider
import live.bunch.storage.CachedValue
import live.bunch.storage.DbAccess

class FriendsStorageImpl(
    private val dbAccess: DbAccess,
    private val timestampProvider: TimestampProvider,
) : FriendsStorage {
    /**
     * Emits null when no row exists for the account, and otherwise wraps the first row with its
     * stored last_updated_time so callers can judge how fresh it is.
     */
    override fun relationshipDetails(accountId: AccountId): Flow<CachedValue<RelationshipDetails>?> {
        return dbAccess
            .watchAsync {
                relationshipDetailsQueries.getRelationshipDetailsById(id = accountId)
            }.map { rows ->
                val row = rows.firstOrNull()
                row?.let {
                    CachedValue(
                        value =
                            RelationshipDetails(
                                accountId = it.id,
                                mutualFriendCount = it.mutual_friend_count,
                                lastPartiedTime = it.last_partied_time,
                            ),
                        lastUpdatedTimestamp = it.last_updated_time,
                    )
                }
            }
    }

    override suspend fun addRelationshipDetails(relationshipDetails: RelationshipDetails) {
        // The time is read before the database call, so the stored value records when the write
        // was requested.
        val timestamp = timestampProvider.currentTime
        dbAccess.runAsync {
            relationshipDetailsQueries.insertRelationshipDetails(
                id = relationshipDetails.accountId,
                last_updated_time = timestamp,
                mutual_friend_count = relationshipDetails.mutualFriendCount,
                last_partied_time = relationshipDetails.lastPartiedTime,
            )
        }
    }

    override suspend fun clearStorage() {
        dbAccess.runAsync {
            // All four deletes share one transaction, so a failure partway through leaves none of
            // them applied.
            transaction {
                relationshipDetailsQueries.deleteAll()
                friendsListQueries.deleteAll()
                suggestedFriendQueries.deleteItems()
                suggestedFriendQueries.deleteMeta()
            }
        }
    }

    override suspend fun setFriends(friends: List<FriendDetails>) {
        dbAccess.runAsync {
            transaction {
                // Replaces the whole list: every row is deleted and the given friends are
                // re-added. Unlike updateFriends, there is no version check, so older presence can
                // overwrite newer.
                friendsListQueries.deleteAll()
                friends.forEach {
                    // Each safe cast gives null unless the status is that subtype, so the other
                    // state's columns are written as null. getFriends reads a null
                    // online_since_timestamp back as Offline.
                    val onlineStatus = it.presenceStatus.status as? AccountPresenceStatus.Status.Online
                    val offlineStatus = it.presenceStatus.status as? AccountPresenceStatus.Status.Offline
                    friendsListQueries.addFriend(
                        id = it.friendAccountId,
                        friendship_start_timestamp = it.friendshipStartTimestamp,
                        account_presence_version = it.presenceStatus.version.toLong(),
                        online_since_timestamp = onlineStatus?.onlineSince,
                        online_party_presence_party_id = onlineStatus?.partyPresence?.partyId,
                        online_integrated_game_presence_game_key = onlineStatus?.integratedGamePresence?.gameKey,
                        online_space_presence_space_instance_id = onlineStatus?.spaceInstancePresence?.spaceInstanceId,
                        offline_last_seen_timestamp = offlineStatus?.lastSeen,
                    )
                }
            }
        }
    }

    override suspend fun updateFriends(additionsOrUpdates: List<FriendDetails>, removals: Set<AccountId>) {
        dbAccess.runAsync {
            transaction {
                additionsOrUpdates.forEach {
                    val currentVersion = friendsListQueries.getFriend(id = it.friendAccountId).executeAsOneOrNull()
                    // Only a strictly older version is skipped. With version 5 stored, an incoming
                    // 4 is ignored while 5 or 6 is rewritten. Version is an Int here and is
                    // compared with the stored Long.
                    if (currentVersion != null && it.presenceStatus.version < currentVersion.account_presence_version) {
                        // Incoming presence status is older than the stored one. Don't go back in time.
                        return@forEach
                    }
                    if (currentVersion != null) {
                        // The old row is removed and then re-added from the incoming details, so
                        // no column from the previous presence survives.
                        friendsListQueries.removeFriend(it.friendAccountId)
                    }
                    val onlineStatus = it.presenceStatus.status as? AccountPresenceStatus.Status.Online
                    val offlineStatus = it.presenceStatus.status as? AccountPresenceStatus.Status.Offline
                    friendsListQueries.addFriend(
                        id = it.friendAccountId,
                        friendship_start_timestamp = it.friendshipStartTimestamp,
                        account_presence_version = it.presenceStatus.version.toLong(),
                        online_since_timestamp = onlineStatus?.onlineSince,
                        online_party_presence_party_id = onlineStatus?.partyPresence?.partyId,
                        online_integrated_game_presence_game_key = onlineStatus?.integratedGamePresence?.gameKey,
                        online_space_presence_space_instance_id = onlineStatus?.spaceInstancePresence?.spaceInstanceId,
                        offline_last_seen_timestamp = offlineStatus?.lastSeen,
                    )
                }
                // Removals run after additions, so an id found in both lists ends up removed.
                removals.forEach { friendsListQueries.removeFriend(it) }
            }
        }
    }

    /**
     * Keyed by friend id with associateBy, so if two rows share an id, the later one wins.
     */
    override fun getFriends(): Flow<Map<AccountId, FriendDetails>> {
        return dbAccess
            .watchAsync {
                friendsListQueries.getFriends()
            }.map { friends ->
                friends.map {
                    // A non-null online_since_timestamp selects Online, and each party, game or
                    // space presence is rebuilt only if its column is non-null. Any other row
                    // becomes Offline, whose lastSeen may be null. The stored Long version goes
                    // back through toInt.
                    FriendDetails(
                        friendAccountId = it.id,
                        friendshipStartTimestamp = it.friendship_start_timestamp,
                        presenceStatus =
                            AccountPresenceStatus(
                                accountId = it.id,
                                status =
                                    it.online_since_timestamp?.let { onlineSince ->
                                        AccountPresenceStatus.Status.Online(
                                            onlineSince = onlineSince,
                                            partyPresence = it.online_party_presence_party_id?.let { partyId -> PartyPresence(partyId = partyId) },
                                            integratedGamePresence = it.online_integrated_game_presence_game_key?.let { gameKey -> IntegratedGamePresence(gameKey = gameKey) },
                                            spaceInstancePresence = it.online_space_presence_space_instance_id?.let { spaceInstanceId -> SpaceInstancePresence(spaceInstanceId = spaceInstanceId) },
                                        )
                                    }
                                        ?: AccountPresenceStatus.Status.Offline(lastSeen = it.offline_last_seen_timestamp),
                                version = it.account_presence_version.toInt(),
                            ),
                    )
                }.associateBy { it.friendAccountId }
            }
    }

    override fun searchFriends(searchQuery: String): Flow<List<AccountId>> {
        return dbAccess.watchAsync {
            // The term is trimmed and wrapped in percent signs, so "  ann " becomes "%ann%". An
            // empty or blank query becomes "%%".
            friendsListQueries.searchFriends("%${searchQuery.trim()}%")
        }
    }

    /**
     * With no timestamp row the result is null, meaning suggestions were never stored.
     * flatMapLatest drops the inner list flow whenever the timestamp query emits and starts a new
     * one paired with the latest timestamp.
     */
    override fun getSuggestedFriends(): Flow<CachedValue<List<AccountId>>?> {
        return dbAccess.watchAsync {
            suggestedFriendQueries.getLastUpdatedTime()
        }.flatMapLatest { result ->
            result.firstOrNull()?.let { timestamp ->
                dbAccess.watchAsync {
                    suggestedFriendQueries.getSuggestedFriends()
                }.map {
                    CachedValue(
                        value = it,
                        lastUpdatedTimestamp = timestamp,
                    )
                }
            } ?: flowOf(null)
        }
    }

    override suspend fun setSuggestedFriends(suggestions: List<RelationshipDetails>) {
        val lastUpdatedTime = timestampProvider.currentTime
        dbAccess.runAsync {
            transaction {
                // The timestamp is written in the same transaction as the items, so readers never
                // pair a new time with the old list.
                suggestedFriendQueries.setLastUpdatedTime(last_updated_time = lastUpdatedTime)
                // Only the suggestion list is cleared. Relationship details rows from earlier
                // suggestions stay in their own table.
                suggestedFriendQueries.deleteItems()
                suggestions.forEach {
                    // Each suggestion's details are stored with the same lastUpdatedTime, so
                    // relationshipDetails for that account reports this refresh time.
                    relationshipDetailsQueries.insertRelationshipDetails(
                        id = it.accountId,
                        last_updated_time = lastUpdatedTime,
                        mutual_friend_count = it.mutualFriendCount,
                        last_partied_time = it.lastPartiedTime,
                    )
                    // Items are added in input order after their details row, so every listed id
                    // has a details row from this call.
                    suggestedFriendQueries.addSuggestedFriend(id = it.accountId)
                }
            }
        }
    }

    /**
     * Removes only the suggestion entry. The relationship details row and the list timestamp are
     * left as they are.
     */
    override suspend fun removeSuggestedFriend(id: AccountId) {
        dbAccess.runAsync {
            suggestedFriendQueries.deleteSuggestedFriend(id = id)
        }
    }

    override fun searchSuggestedFriends(searchQuery: String): Flow<List<AccountId>> {
        return dbAccess.watchAsync {
            // Uses the same trimmed wildcard pattern as searchFriends, but runs against the
            // suggestion list.
            suggestedFriendQueries.searchSuggestedFriends("%${searchQuery.trim()}%")
        }
    }

    override suspend fun markSuggestedFriendsStale() {
        dbAccess.runAsync {
            // The items are kept and only the timestamp is set to zero. getSuggestedFriends still
            // emits the list, but with lastUpdatedTimestamp Timestamp(0) instead of null.
            suggestedFriendQueries.setLastUpdatedTime(last_updated_time = Timestamp(0))
        }
    }
}
