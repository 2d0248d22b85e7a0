package live.bunch.app.fragments.photobooth

import android.content.Intent
import android.view.View
import com.google.flatbuffers.FlatBufferBuilder
import java.util.UUID
import live.bunch.app.HostedAppTest
import live.bunch.app.fragments.party.PartyRoomFragment
import live.bunch.bunchverse.unity.AndroidUnityCommunicator
import live.bunch.bunchverse.v1.MessageEnvelope
import live.bunch.bunchverse.v1.common.Id
import live.bunch.bunchverse.v1.common.Image
import live.bunch.group.video.chat.party.games.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Unity's "show photobooth" in the signed-in party room opens the photobooth screen, which then
 * serves Unity's snapshot: saved to the device's pictures, and shared with the user's link.
 */
class PhotoboothScreenTest : HostedAppTest() {

    /** Plays Unity's part: a request of [payloadType] whose table [payload] builds. */
    private fun unityRequest(payloadType: UByte, payload: (FlatBufferBuilder) -> Int) {
        val builder = FlatBufferBuilder()
        val table = payload(builder)
        val id = Id.createId(builder, builder.createString(UUID.randomUUID().toString()))
        MessageEnvelope.startMessageEnvelope(builder)
        MessageEnvelope.addAssociatedRequestId(builder, id)
        MessageEnvelope.addMessageType(builder, 0)
        MessageEnvelope.addPayloadType(builder, payloadType)
        MessageEnvelope.addPayload(builder, table)
        builder.finish(MessageEnvelope.endMessageEnvelope(builder))
        (AndroidUnityCommunicator.getInstance() as AndroidUnityCommunicator).unitySendEventMessageBytes(builder.sizedByteArray())
    }

    /** The snapshot request's table: an image (PNG) and a text at field 1 (album or share text). */
    private fun snapshot(builder: FlatBufferBuilder, text: String): Int {
        val image = Image.createImage(builder, 1, builder.createByteVector(byteArrayOf(1, 2, 3)))
        val string = builder.createString(text)
        builder.startTable(2)
        builder.addOffset(0, image, 0)
        builder.addOffset(1, string, 0)
        return builder.endTable()
    }

    @Test
    fun unitysShowPhotoboothOpensTheScreenWhichSavesAndSharesTheSnapshot() {
        val app = RuntimeEnvironment.getApplication()
        signIn()
        startApp()
        fun room() = shown<PartyRoomFragment>()
        // The room is up once Unity has entered the space: its backpack button shows.
        idleUntil("the room") { room()?.findViewById<View>(R.id.backpack_button)?.visibility == View.VISIBLE }

        unityRequest(102u) { it.startTable(0); it.endTable() }
        idle { activity.navController.currentDestination?.id == R.id.photobooth_fragment }
        assertEquals(R.id.photobooth_fragment, activity.navController.currentDestination?.id)
        // The screen tells Unity it is active, which sets up the snapshot requests.
        idle(5)

        unityRequest(110u) { snapshot(it, "Party") }
        idle { shadowOf(app.contentResolver).insertStatements.isNotEmpty() }
        assertEquals("Pictures/Party", shadowOf(app.contentResolver).insertStatements.single().contentValues.getAsString("relative_path"))

        unityRequest(114u) { snapshot(it, "Look") }
        var shared: Intent? = null
        idle { shared = shadowOf(activity).nextStartedActivity; shared != null }
        val sent = shared!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!, sent.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Look http"))
    }
}
