/*
 * Turns flows of presence, room-lock, game, location and time data into what a PresenceView shows.
 * `bind` derives separate streams from its inputs: a view state mapped from presence, a label
 * combined from presence with lock, game name, last-seen and current time, and a location string
 * with its visibility. It passes each stream to the smaller infix helpers or to child views. All
 * text comes from the view's context string resources.
 */
package live.bunch.app.bindings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import live.bunch.app.format.TimestampDifferenceFormatter
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.Presence
import live.bunch.model.Timestamp
import live.bunch.model.URL
import live.bunch.model.space.SpaceLocation
import live.bunch.palette.components.PresenceView

infix fun PresenceView.bindLocked(locked: Flow<Boolean>) {
    lockIcon.bindVisible(locked)
}

infix fun PresenceView.bindText(state: Flow<CharSequence>) {
    labelTextView.bindText(state)
}

infix fun PresenceView.bindState(state: Flow<PresenceView.State>) {
    // Each emitted value is assigned to the view's state property.
    bindProperty("state", state) { this.state = it }
}

fun PresenceView.bind(
    presenceFlow: Flow<Presence>,
    isRoomLockedFlow: Flow<Boolean>,
    gameNameFlow: Flow<String?>,
    gameIconUrl: Flow<URL?>,
    location: Flow<SpaceLocation?>,
    lastSeen: Flow<Timestamp?>,
    currentTime: Flow<Timestamp>,
    timeDiffFormatter: TimestampDifferenceFormatter
) {
    // This works like a map over presenceFlow and emits one state per presence. IN_A_PARTY also
    // becomes ONLINE, so only the label text tells a party apart from plain online.
    bindState(object : Flow<PresenceView.State> {
        override suspend fun collect(collector: FlowCollector<PresenceView.State>) {
            presenceFlow.collect { presence ->
                val state = when (presence) {
                    Presence.ONLINE -> PresenceView.State.ONLINE
                    Presence.IN_A_PARTY -> PresenceView.State.ONLINE
                    Presence.IN_INTEGRATED_GAME -> PresenceView.State.PLAYING_GAME
                    Presence.WATCHING_YOUTUBE -> PresenceView.State.WATCHING_YOUTUBE
                    Presence.STILL_AROUND -> PresenceView.State.STILL_AROUND
                    Presence.OFFLINE -> PresenceView.State.OFFLINE
                }
                collector.emit(state)
            }
        }
    })

    // combine waits until all five flows have emitted once, then recomputes on any change.
    // Nullable inputs must still emit null for a label to appear, and each currentTime tick
    // re-renders the label.
    bindText(combine(
            presenceFlow, isRoomLockedFlow, gameNameFlow, lastSeen, currentTime
    ) { presence, isRoomLocked, gameName, lastSeen, currentTime ->
        when (presence) {
            Presence.ONLINE -> context.getString(R.string.friends_online)
            Presence.IN_A_PARTY -> {
                // Only the party case reads the lock flag.
                if (isRoomLocked) {
                    context.getString(R.string.friends_in_a_private_party)
                } else {
                    context.getString(R.string.friends_in_a_party)
                }
            }
            Presence.IN_INTEGRATED_GAME -> {
                // A missing game name falls back to a generic playing string instead of inserting
                // null.
                if (gameName != null) {
                    context.getString(R.string.friends_playing_game, gameName)
                } else {
                    context.getString(R.string.playing_a_game)
                }
            }
            Presence.WATCHING_YOUTUBE -> context.getString(R.string.friends_watching_youtube)
            Presence.STILL_AROUND -> {
                context.getString(R.string.friends_still_around)
            }
            Presence.OFFLINE -> {
                if (lastSeen != null) {
                    // The relative text is rebuilt from lastSeen and the latest currentTime, so an
                    // offline label stays current as time advances.
                    val lastSeenAgo = timeDiffFormatter.format(lastSeen, currentTime)
                    context.getString(R.string.friends_last_seen_x_ago, lastSeenAgo)
                } else {
                    context.getString(R.string.friends_offline)
                }
            }
        }
    })
    bindLocked(isRoomLockedFlow)

    gameIconImageView.bindImageUrl(gameIconUrl)

    // A null location emits null text. Each non-null variant picks its own resource, and a
    // UsersHome without an owner name shows the ellipsis string instead.
    locationTextView.bindText(object : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {
            location.collect {
                val text = when (it) {
                    null -> null
                    SpaceLocation.YourHome -> context.getString(R.string.space_in_your_home)
                    SpaceLocation.TheirHome -> context.getString(R.string.space_in_their_home)
                    is SpaceLocation.UsersHome -> context.getString(
                            R.string.space_in_users_home, it.ownersName ?: context.getString(R.string.common_ellipsis)
                    )
                    is SpaceLocation.PublicSpace -> context.getString(
                        R.string.space_in_public_space, it.spaceName
                    )
                    is SpaceLocation.SdkSpace -> context.getString(R.string.space_in_sdk_space, it.spaceName)
                }
                collector.emit(text)
            }
        }
    })
    // This collects location a second time, independently of the text binding, so a cold location
    // flow runs once per collector. Visibility is true exactly when the location is non-null.
    locationTextView.bindVisible(object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            location.collect { collector.emit(it != null) }
        }
    })
}
