/*
 * Wires AvatarHelperImpl to a private Koin application. In it the coordinator always returns an
 * avatar editor screen whose every call yields a one-byte success. The avatar repository records
 * the fourth argument of each uploadAvatarSnapshot call. The assertion fixes both count and order:
 * the headshot is uploaded first and the full body second.
 */
package live.bunch.viewmodel.util

import kotlinx.coroutines.test.runTest
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.model.avatar.AvatarId
import live.bunch.model.avatar.AvatarSnapshotType
import live.bunch.model.avatar.UserAvatar
import live.bunch.network.apiSuccess
import live.bunch.repository.avatar.AvatarRepository
import live.bunch.viewmodel.fake
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/** The avatar save's snapshots: one is rendered for each framing and uploaded as that framing's image. */
class AvatarHelperTest {

    @Test
    fun `the headshot and the full-body snapshot are each uploaded as their own type`() = runTest {
        val uploaded = mutableListOf<Any?>()
        // Each render succeeds whatever framing is asked for, so only the uploaded type tells the
        // snapshots apart.
        val editor = fake<UnityNavigationCoordinator.AvatarEditorScreen> { _, _ -> apiSuccess(byteArrayOf(1)) }
        val koin = koinApplication {
            modules(module {
                single<UnityNavigationCoordinator> { fake { _, _ -> editor } }
                // getOrNull records null, rather than throwing, if an upload passes fewer than
                // four arguments.
                single<AvatarRepository> { fake { name, args -> apiSuccess(Unit).also { if (name == "uploadAvatarSnapshot") uploaded += args.getOrNull(3) } } }
            })
        }.koin

        // No scheduler advance follows, so only uploads finished before saveAvatarSnapshot returns
        // are counted.
        AvatarHelperImpl(koin.scopeRegistry.rootScope).saveAvatarSnapshot(UserAvatar(AvatarId("avatar"), AvatarAppearance.Unrecognized, true))

        assertEquals(listOf(AvatarSnapshotType.HEADSHOT, AvatarSnapshotType.FULL_BODY), uploaded)
    }
}
