/*
 * Runs the app's gRPC API clients against a local BackendServer over a plaintext channel, one
 * round trip per test: channel config, account creation and login, friend-request delivery on the
 * session stream, the daily reward reset, and assistant prompt numbering. The backend's clock
 * reads the mutable now, so a test moves time by assigning it. Every client is built by client(),
 * whose authentication provider reads accessToken on each call, so assigning accessToken switches
 * the signed-in account for all clients at once. The channel and the backend are shut down after
 * each test.
 */
package live.bunch.network

import io.grpc.ManagedChannel
import io.grpc.ManagedChannelBuilder
import io.grpc.kotlin.AbstractCoroutineStub
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import java.util.concurrent.TimeUnit
import live.bunch.app.account.v1.AppAccountServiceGrpcKt.AppAccountServiceCoroutineStub
import live.bunch.app.friend.v1.AppFriendServiceGrpcKt.AppFriendServiceCoroutineStub
import live.bunch.app.session.v2.AppSessionServiceGrpcKt.AppSessionServiceCoroutineStub
import live.bunch.app.session.v2.ServiceAvailabilityRequest
import live.bunch.app.profile.v1.AppUserProfileServiceGrpcKt.AppUserProfileServiceCoroutineStub
import live.bunch.app.dash.v1.AppDashServiceGrpcKt.AppDashServiceCoroutineStub
import live.bunch.app.reward.v1.AppRewardServiceGrpcKt.AppRewardServiceCoroutineStub
import live.bunch.backend.BackendServer
import live.bunch.backend.BackendState
import live.bunch.core.AppInfo
import live.bunch.core.PlatformNetworkModule
import live.bunch.model.AccessToken
import live.bunch.model.AccountType
import live.bunch.model.Device
import live.bunch.model.FriendRequestContext
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.model.rewards.RewardResetFrequency
import live.bunch.model.rewards.RewardStatus
import live.bunch.network.account.AccountApiImpl
import live.bunch.network.dash.DashAssistantApiImpl
import live.bunch.network.dash.PromptDashAssistantFailedException
import live.bunch.network.friend.FriendApiImpl
import live.bunch.network.profile.UserProfileApiImpl
import live.bunch.network.rewards.RewardAlreadyClaimedException
import live.bunch.network.rewards.RewardsApiImpl
import live.bunch.network.session.SessionApiImpl
import live.bunch.network.session.SessionUpdateResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's own account and profile clients, joined as PlatformNetworkModule joins them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendRoundTripTest {
    /**
     * Milliseconds read by the backend state's clock; the reward test moves it forward to pass the
     * daily reset.
     */
    private var now = 1_800_000_000_000L
    private val backend = BackendServer(BackendState { now })
    /**
     * backend.start() gives the port the channel connects to; plaintext matches the local backend.
     */
    private val channel: ManagedChannel =
        ManagedChannelBuilder.forAddress("127.0.0.1", backend.start()).usePlaintext().build()
    private var accessToken: AccessToken? = null

    /**
     * Same token, quantum app id and app info for every client, with only the stub differing.
     */
    private fun <T : AbstractCoroutineStub<T>> client(stub: () -> T) = ClientHolder(
        client = stub,
        authenticationProvider = object : AuthenticationProvider {
            override fun getAccessToken() = accessToken
        },
        quantumAppIdProvider = object : QuantumAppIdProvider {
            override val quantumAppId: String? = null
            override val quantumAppIdFlow = flowOf(null)
        },
        appInfo = AppInfo("1.0.0", "1", "1.0.0", "1", "test"),
    )

    /**
     * Creates a new registered account and keeps its token for the following calls.
     */
    private suspend fun signIn() {
        accessToken = AccountApiImpl(RuntimeEnvironment.getApplication(), client { AppAccountServiceCoroutineStub(channel) })
            .createAccountFrom3rdPartyToken(AccountType.REGISTERED, ThirdPartyAuthToken.Firebase("token"), "Ada", 21,
                Device(Device.Id("device-1"), "test device")).requireSuccess().result.accessToken
    }

    @After
    fun stop() {
        channel.shutdownNow()
        backend.stop()
    }

    @Test
    fun `the app's channel speaks plaintext only to a backend its config says speaks it`() = runBlocking {
        // Builds a separate Koin app from only this config and the platform module, makes one
        // serviceAvailability call with a 10 s deadline, and reports whether it succeeded; the
        // channel is shut down either way.
        suspend fun reaches(config: NetworkConfig): Boolean {
            val koin = koinApplication { modules(module { single { config } }, PlatformNetworkModule().module()) }.koin
            return runCatching {
                val appChannel = koin.get<ManagedChannel>()
                try {
                    AppSessionServiceCoroutineStub(appChannel).withDeadlineAfter(10, TimeUnit.SECONDS)
                        .serviceAvailability(ServiceAvailabilityRequest.getDefaultInstance())
                } finally {
                    appChannel.shutdownNow()
                }
            }.isSuccess
        }
        assertTrue(reaches(NetworkConfig("127.0.0.1", backend.port, usePlaintext = true)))
        // With usePlaintext left at its default, the call against the plaintext backend fails.
        assertFalse(reaches(NetworkConfig("127.0.0.1", backend.port)))
    }

    @Test
    fun `the account created from a sign-in token is the one its profile and a later login return`() = runBlocking {
        val accounts = AccountApiImpl(RuntimeEnvironment.getApplication(), client { AppAccountServiceCoroutineStub(channel) })
        val profiles = UserProfileApiImpl(client { AppUserProfileServiceCoroutineStub(channel) })
        val token = ThirdPartyAuthToken.Firebase("firebase-token")
        val device = Device(Device.Id("device-1"), "test device")

        val created = accounts.createAccountFrom3rdPartyToken(AccountType.REGISTERED, token, "Ada", 21, device).requireSuccess().result
        accessToken = created.accessToken
        // Needs the created account's token; a null displayName leaves the "Ada" given at
        // creation.
        profiles.updateProfile(username = "ada", displayName = null).requireSuccess()

        val profile = profiles.getUserProfiles(listOf(created.accountId)).requireSuccess().result.results.single()
        assertEquals(listOf(created.accountId, "ada", "Ada"), listOf(profile.id, profile.username, profile.displayName))
        // Logging in with the same Firebase token and device returns the same account.
        assertEquals(created.accountId, accounts.login(token, device).requireSuccess().result.accountId)
    }

    @Test
    fun `a friend request reaches the invited account's open session stream`() = runBlocking {
        val accounts = AccountApiImpl(RuntimeEnvironment.getApplication(), client { AppAccountServiceCoroutineStub(channel) })
        val sessions = SessionApiImpl(client { AppSessionServiceCoroutineStub(channel) })
        val friends = FriendApiImpl(client { AppFriendServiceCoroutineStub(channel) })
        // A distinct token and device per name make two separate accounts.
        fun signUp(name: String) = runBlocking {
            accounts.createAccountFrom3rdPartyToken(AccountType.REGISTERED, ThirdPartyAuthToken.Firebase("token-$name"), name, 21,
                Device(Device.Id("device-$name"), "test device")).requireSuccess().result
        }
        val ada = signUp("Ada")
        val bob = signUp("Bob")

        accessToken = bob.accessToken
        // Unlimited capacity, so the collector's send never suspends.
        val updates = Channel<SessionUpdateResponse>(Channel.UNLIMITED)
        // The request flow never emits or ends, which keeps Bob's stream open until cancel.
        val stream = launch { sessions.sessionUpdates(flow { awaitCancellation() }).collect { updates.send(it) } }
        withTimeout(10_000) {
            // Waiting for the initial context makes sure Bob's stream is open before accessToken
            // switches to Ada's for the request.
            assertTrue(updates.receive() is SessionUpdateResponse.SessionStreamInitialContext)
            accessToken = ada.accessToken
            friends.sendFriendRequest(bob.accountId, FriendRequestContext.BROWSE).requireSuccess()
            // Skips other updates until the friend-request list change arrives, bounded by the 10
            // s timeout.
            while (updates.receive() != SessionUpdateResponse.FriendRequestListChanged) Unit
        }
        // Cancels the collector so runBlocking can return.
        stream.cancel()
    }

    @Test
    fun `the daily reward is claimed once a day, and the daily reset makes it claimable again`() = runBlocking {
        signIn()
        val rewards = RewardsApiImpl(client { AppRewardServiceCoroutineStub(channel) })
        // Finds the single daily reward and checks that its reset timestamp equals the list's
        // dailyReset.
        suspend fun daily() = rewards.listRewards().requireSuccess().result.let { list ->
            list.rewardsList.single { it.resetDetails?.frequency == RewardResetFrequency.DAILY }.also {
                assertEquals(list.dailyReset?.epochMs, it.resetDetails?.resetTimestamp?.epochMs)
            }
        }

        val reward = daily()
        assertEquals(RewardStatus.CLAIMABLE, reward.status)
        rewards.claimReward(reward.id).requireSuccess()
        assertEquals(RewardStatus.CLAIMED, daily().status)
        // A second claim before the reset fails with RewardAlreadyClaimedException.
        assertTrue((rewards.claimReward(reward.id) as ApiResult.Failure).reason is RewardAlreadyClaimedException)

        // Moving the clock to the daily reset time makes the reward claimable again.
        now = rewards.listRewards().requireSuccess().result.dailyReset!!.epochMs
        assertEquals(RewardStatus.CLAIMABLE, daily().status)
    }

    @Test
    fun `the assistant numbers a session's prompts, fails an empty one, and starts over with a new session`() = runBlocking {
        signIn()
        val dash = DashAssistantApiImpl(RuntimeEnvironment.getApplication(), client { AppDashServiceCoroutineStub(channel) })

        // Replies are numbered per session: "1. hi", then "2. again".
        assertEquals(listOf("1. hi"), dash.prompt("hi").requireSuccess().result)
        assertEquals(listOf("2. again"), dash.prompt("again").requireSuccess().result)
        assertTrue((dash.prompt(" ") as ApiResult.Failure).reason is PromptDashAssistantFailedException)
        dash.endSession().requireSuccess()
        // After endSession, numbering starts again at 1.
        assertEquals(listOf("1. new"), dash.prompt("new").requireSuccess().result)
    }
}
