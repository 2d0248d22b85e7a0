/*
 * Maps a stream of join actions to booleans.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.viewmodel.party.JoinActionType

/**
 * Null and non-JOIN actions emit false.
 */
private fun Flow<JoinActionType?>.isJoin() = map { it == JoinActionType.JOIN }
