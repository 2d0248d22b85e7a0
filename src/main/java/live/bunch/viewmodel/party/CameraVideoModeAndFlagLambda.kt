/*
 * Returns true only when both flags hold and the party mode is VIDEO; a null mode yields false.
 */
package live.bunch.viewmodel.party

import live.bunch.model.PartyMode

internal class CameraVideoModeAndFlagLambda : suspend (Boolean, Boolean, PartyMode?) -> Boolean {
        override suspend fun invoke(p1: Boolean, p2: Boolean, p3: PartyMode?): Boolean {
            return p1 && p2 && p3 == PartyMode.VIDEO
        }
    }
