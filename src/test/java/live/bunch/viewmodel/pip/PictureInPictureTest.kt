/*
 * Builds the picture-in-picture view model with fakes that throw on any call the decision should
 * not need, and checks shouldEnterPictureInPictureWhenBackgrounded as the current space, the
 * permission and the overlay broadcast change one at a time. Each check runs the main looper, so
 * broadcast receivers have run, before reading the flow's first value.
 */
package live.bunch.viewmodel.pip

import android.app.Application
import android.content.Intent
import android.os.Looper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.runTest
import live.bunch.core.OsContext
import live.bunch.model.PartyStatus
import live.bunch.model.PermissionState
import live.bunch.model.space.Space
import live.bunch.model.space.SpaceType
import live.bunch.overlay.SdkOverlayVisibilityProvider
import live.bunch.viewmodel.fake
import live.bunch.viewmodel.party.party
import live.bunch.viewmodel.party.space
import live.bunch.viewmodel.testExecutorProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Leaving the app goes into picture-in-picture only from a live breakout party the user allows it
 * for, and not while a partner game shows the SDK's overlay (it says so by broadcast).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PictureInPictureTest {

    @Test
    fun picturInPictureOnlyFromALivePartyAndNotOverThePartnerGamesOverlay() = runTest {
        val app = RuntimeEnvironment.getApplication()
        // Starts in a public space with an ACTIVE breakout party, the case that allows entering.
        val currentSpace = MutableStateFlow<Space?>(space(SpaceType.PUBLIC, party()))
        val permission = MutableStateFlow(PermissionState.GRANTED)
        // The game launcher and joining coordinator give null and false; the overlay provider is
        // real and reads broadcasts sent to the Robolectric application.
        val pip = PictureInPictureViewModelImpl(
            spaceRepository = fake { _, _ -> currentSpace },
            partyRepository = fake { name, _ -> error(name) },
            blockRepository = fake { name, _ -> error(name) },
            abTestingRepository = fake { name, _ -> error(name) },
            permissionsManager = fake { name, _ -> if (name == "getPictureInPicturePermissionState") permission else error(name) },
            videoController = fake { name, _ -> error(name) },
            gameLauncher = fake { _, _ -> MutableStateFlow(null) },
            participantCoordinator = fake { name, _ -> error(name) },
            videoSpacePartyJoiningCoordinator = fake { _, _ -> MutableStateFlow(false) },
            remoteParticipantHighlightingHelper = fake { name, _ -> error(name) },
            profileViewModelHelper = fake { name, _ -> error(name) },
            sdkOverlayVisibilityProvider = SdkOverlayVisibilityProvider(app, fake { _, _ -> flowOf(false) }, backgroundScope),
            osContext = OsContext(app),
            asyncExecutorProvider = testExecutorProvider(backgroundScope),
            scope = backgroundScope,
        )
        // Applies a change, lets queued main-thread work run, then reads the current decision.
        suspend fun entersWhen(change: () -> Unit): Boolean {
            change()
            shadowOf(Looper.getMainLooper()).idle()
            return pip.shouldEnterPictureInPictureWhenBackgrounded.first()
        }

        // With no change, a live party and granted permission give true.
        assertEquals(true, entersWhen {})
        // Denying the permission turns it off, and granting again turns it back on.
        assertEquals(false, entersWhen { permission.value = PermissionState.DENIED })
        assertEquals(true, entersWhen { permission.value = PermissionState.GRANTED })
        // A PASSIVE party does not count as live, and a space with no party turns it off too.
        assertEquals(false, entersWhen { currentSpace.value = space(SpaceType.PUBLIC, party(PartyStatus.PASSIVE)) })
        assertEquals(false, entersWhen { currentSpace.value = space(SpaceType.PUBLIC) })
        // Puts the live party back without a check, so the last false comes from the broadcast
        // alone.
        currentSpace.value = space(SpaceType.PUBLIC, party())
        // An overlay-visible broadcast blocks entering even with a live party and the permission
        // granted.
        assertEquals(false, entersWhen {
            app.sendBroadcast(Intent("live.bunch.sdk.SDK_BROADCAST").putExtra("OVERLAY_VISIBLE", true))
        })
    }
}
