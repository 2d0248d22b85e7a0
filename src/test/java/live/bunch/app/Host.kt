// The host's part of a device that Robolectric leaves out: the "AndroidKeyStore" provider the JVM
// lacks, keeping keys in memory for this run (AccountStorageImpl's encrypted preferences create and
// read their master key through it; ciphers then run on the JVM's own providers), and the manifest's
// content providers, which a device starts with the process (facebook-core's initializes its SDK).
package live.bunch.app

import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import live.bunch.backend.Account
import live.bunch.backend.BackendServer
import live.bunch.backend.Instance
import live.bunch.backend.Party
import live.bunch.backend.Space
import live.bunch.core.core
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.model.avatar.AvatarComponent
import live.bunch.model.avatar.ComponentType
import live.bunch.network.toProto
import io.grpc.ConnectivityState
import io.grpc.ManagedChannel
import org.koin.core.context.GlobalContext
import android.Manifest
import live.bunch.network.requireSuccess
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import live.bunch.repository.feature_discovery.FeatureTokens
import org.koin.core.component.get
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

private val storedKeys = ConcurrentHashMap<String, SecretKey>()

object HostKeyStore : Provider("AndroidKeyStore", "1.0", "in-memory device keystore") {
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesKeyGenerator::class.java.name)
    }

    /** Registers this provider in place of one an earlier sandbox registered. */
    fun install() {
        Security.removeProvider(name)
        Security.addProvider(this)
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = storedKeys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = if (storedKeys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            storedKeys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { storedKeys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(storedKeys.keys)
        override fun engineContainsAlias(alias: String) = storedKeys.containsKey(alias)
        override fun engineSize() = storedKeys.size
        override fun engineIsKeyEntry(alias: String) = storedKeys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    /** Generates the AES key a KeyGenParameterSpec asks for and keeps it under the spec's alias. */
    class AesKeyGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var random = SecureRandom()

        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
            random?.let { this.random = it }
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec)
            val bytes = ByteArray(spec.keySize / 8).also(random::nextBytes)
            return SecretKeySpec(bytes, "AES").also { storedKeys[spec.keystoreAlias] = it }
        }
    }
}

/** Starts the content providers the manifest declares, as a device does when the process starts. */
fun startManifestProviders() {
    val context = RuntimeEnvironment.getApplication()
    context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers?.forEach { info ->
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
    }
}

/**
 * Robolectric connects bound services with no binder; a device hands on the service's own. Unbinding
 * tells no connection of a disconnect on a device (else billing, which finds no Play Store and unbinds
 * a connection it never bound, reconnects at every turn of the main loop).
 */
fun bindMicrophoneService() {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
    val service = Robolectric.buildService(MicrophoneUsageNotificationService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, MicrophoneUsageNotificationService::class.java),
        service.onBind(Intent(app, MicrophoneUsageNotificationService::class.java))
    )
}

/**
 * Ends the app's process after a test, as a device would: Koin stops and the process-wide
 * instances (Core's, the Unity communicator's) go, so the next test's Application starts them afresh.
 */
fun endProcess() {
    // Screens inflate their views on a background thread and hand them back through the main
    // looper: let those land while the app still runs, not in the next test's process.
    // Frames follow the clock meanwhile: the app's frame counter posts itself again every frame.
    ShadowChoreographer.setPaused(true)
    repeat(20) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
    stopKoin()
    Class.forName("live.bunch.core.CoreKt").getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    Class.forName("live.bunch.bunchverse.unity.AndroidUnityCommunicator").getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
}

/**
 * A test of the running app: Robolectric creates the real MainApplication, the host does its part
 * around each test, and the backend stand-in listens on this machine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
abstract class HostedAppTest {
    protected val backend = BackendServer()

    @Before fun startHost() {
        // Frames come as the clock moves, as on a screen: the start's endless animations then leave
        // the main looper idle between them.
        ShadowChoreographer.setPaused(true)
        // A touched phone is in touch mode, where no view takes focus by itself. Out of it a list row
        // can take focus, and hand it, once laid out of view, to the window's first focusable view: a
        // sheet's search field, whose focus turns the sheet to its search form.
        getInstrumentation().setInTouchMode(true)
        startManifestProviders()
        bindMicrophoneService()
        backend.start(BackendServer.APP_PORT)
        // The Application started before the backend listened: its channel's refused first connect
        // would hold calls in reconnect back-off, where a device's app finds its server up. A refusal
        // that lands after a reset puts it back there, so the host resets until the channel is ready.
        val channel = GlobalContext.get().get<ManagedChannel>()
        for (attempt in 1..500) {
            if (channel.getState(true) == ConnectivityState.READY) break
            channel.resetConnectBackoff()
            Thread.sleep(10)
        }
    }

    @After fun stopHost() {
        backend.stop()
        endProcess()
        // The next test's app is a new install: the Firebase user kept in this one's data goes.
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
    }

    /**
     * Signs a returning user in through the app's own login: the backend stand-in holds [name]'s
     * account, with an avatar and what [holds] gives it, under a Firebase token, and AccountRepository.login
     * exchanges that token.
     * Called before MainActivity starts, the app then opens in the party room.
     */
    /** An account the backend holds as [of]'s friend, both ways. */
    protected fun friend(of: Account, id: String, name: String): Account = Account(id, name, 1, 22).also {
        backend.state.accounts[it.id] = it
        backend.state.friendships[of.id to it.id] = backend.state.now()
        backend.state.friendships[it.id to of.id] = backend.state.now()
    }

    /** Seats [members] at the backend in party [partyId] of [space]'s instance, "<space>-1", where the app finds them. */
    protected fun seat(space: Space, partyId: String, vararg members: Account): Party {
        val state = backend.state
        state.spaces[space.id] = space
        val instance = Instance("${space.id}-1", space.id, space.id.uppercase().take(6), state.now()).also { state.instances[it.id] = it }
        return Party(partyId, partyId.uppercase().take(6), instance.id).also { party ->
            state.parties[party.id] = party
            instance.parties += party.id
            for (it in members) {
                instance.participants += it.id
                party.members += it.id
                it.instanceId = instance.id
                it.partyId = party.id
            }
        }
    }

    protected fun signIn(name: String = "Ana", holds: Account.() -> Unit = {}): Account {
        val account = Account(backend.state.newId(), name, 1, 21).apply {
            // A starter avatar: one part of each of the nine kinds an appearance must hold.
            val parts = ComponentType.values().take(9).map { AvatarComponent(it, null, emptyList(), emptyList(), null) }
            avatars["avatar"] = AvatarAppearance.AvatarAppearanceV1(parts[0], parts[1], parts[2], parts[3], parts[4],
                parts[5], parts[6], parts[7], parts[8], null, null, null, null, null, null).toProto().toByteString()
            currentAvatar = "avatar"
        }.apply(holds)
        // Camera and microphone were granted before, as a returning user's are.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        backend.state.accounts[account.id] = account
        backend.state.logins["firebase:${account.id}"] = account.id
        val login = CoroutineScope(Dispatchers.Main).async {
            val discovery = core().get<FeatureDiscoveryRepository>()
            // The app has taken its start without an identity, which resets what it has offered.
            discovery.hasDiscoveredFeature(FeatureTokens.coldBootInCurrentIdentity).first { it }
            core().get<AccountRepository>().login(ThirdPartyAuthToken.Firebase(account.id)).requireSuccess()
            // The app has offered them contacts matching before, as a returning user's has.
            discovery.markFeatureDiscovered(FeatureTokens.contactsMatching)
        }
        idleUntil("the login of $name") { login.isCompleted }
        login.getCompleted()
        return account
    }

    /** Lets the app run [steps] turns of 100 ms, in real time as views inflate on background threads. */
    protected fun idle(steps: Int = 20) = repeat(steps) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS) }

    /**
     * Lets the app run, in real time as views inflate on background threads, until [until] holds;
     * a view it reads that is not there yet (a page being rebound) counts as not yet.
     */
    protected fun idle(until: () -> Boolean) {
        for (step in 1..50) {
            idle(1)
            if (runCatching(until).getOrDefault(false)) return
        }
    }

    /** Lets the app (and the backend's answers, on other threads) run until [done] holds, and asserts it does. */
    protected fun idleUntil(what: String, done: () -> Boolean) {
        repeat(3) { if (!done()) idle(done) }
        assertTrue("waited for $what", done())
    }

    /** The running MainActivity, once [startApp] has launched it. */
    protected lateinit var activity: MainActivity

    /** The running MainActivity's controller, which moves it through its lifecycle as the system does. */
    protected lateinit var controller: ActivityController<MainActivity>

    /** Launches MainActivity, with [intent] where given, as a device does. */
    protected fun startApp(intent: Intent? = null): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).also { controller = it }.setup().get().also { activity = it }

    /** The fragments the navigation host shows, sheets and dialogs included. */
    fun screens(): List<Fragment> = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments.orEmpty()

    /** The view of the shown fragment of type [T]. */
    protected inline fun <reified T : Fragment> shown(): View? = screens().filterIsInstance<T>().firstOrNull()?.view

    /** The top screen's view, a sheet or dialog included. */
    protected fun screen(): View? = screens().lastOrNull()?.view

    /** The top screen's view of [id]. */
    protected fun <T : View> view(id: Int): T = screen()!!.findViewById(id)!!

    /** This view and all views under it, depth first. */
    protected fun View.views(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { (0 until it.childCount).flatMap { i -> it.getChildAt(i).views() } }.orEmpty())

    /** The view under this one that shows [text]. */
    protected fun View.withText(text: String): View? = views().firstOrNull { it is TextView && it.text.toString() == text }

    /**
     * Whether a user could tap this view: it has a size and, once the scroll views and lists that hold
     * it have scrolled it into view as a user scrolls, some of it lies inside the window.
     */
    protected fun View.reachable(): Boolean {
        if (width == 0 || height == 0) return false
        requestRectangleOnScreen(Rect(0, 0, width, height), true)
        val visible = Rect()
        val display = resources.displayMetrics
        return getGlobalVisibleRect(visible) && visible.intersect(0, 0, display.widthPixels, display.heightPixels)
    }

    /**
     * Whether a user could read this text view: it shows, it is as wide as its text needs (no letter
     * to a line) and its text colour stands out from the nearest solid background drawn behind it.
     * Robolectric measures text as a device does only in native graphics mode.
     */
    protected fun TextView.readable(): Boolean {
        val backdrop = generateSequence<View>(this) { it.parent as? View }.firstNotNullOfOrNull { view ->
            when (val drawn = view.background?.current) {
                is android.graphics.drawable.ColorDrawable -> drawn.color
                is android.graphics.drawable.GradientDrawable -> drawn.color?.defaultColor
                is com.google.android.material.shape.MaterialShapeDrawable -> drawn.fillColor?.defaultColor
                else -> null
            }?.takeIf { android.graphics.Color.alpha(it) == 255 }
        } ?: android.graphics.Color.WHITE
        val shown = androidx.core.graphics.ColorUtils.compositeColors(currentTextColor, backdrop)
        return isShown && width - totalPaddingLeft - totalPaddingRight >= kotlin.math.ceil(android.text.Layout.getDesiredWidth(text, paint)) &&
            androidx.core.graphics.ColorUtils.calculateContrast(shown, backdrop) >= 3
    }

    /** Scrolls the list to [position] and lays it out there at once, as a user's scroll shows that row. */
    protected fun androidx.recyclerview.widget.RecyclerView.layOutAt(position: Int) {
        scrollToPosition(position)
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(left, top, right, bottom)
    }

    /** The shown views under this one that a user taps (they have a click listener) and could not reach. */
    protected fun View.unreachableControls(): List<View> = views().filter { it.isShown && it.hasOnClickListeners() && !it.reachable() }

    /** Taps [view] as a user does, who can tap only a view that has a size and lies inside the window. */
    protected fun tap(view: View) {
        assertTrue("$view has a size and lies inside the window", view.reachable())
        view.performClick()
    }

    /** Taps the view of the top screen that shows [text]. */
    protected fun tap(text: String) {
        idleUntil("\"$text\"") { screen()?.withText(text) != null }
        tap(screen()!!.withText(text)!!)
    }

    /** Waits until [destination] shows, with its view [id] where given, lets it settle and asserts it still shows. */
    protected fun awaitScreen(destination: Int, id: Int = View.NO_ID) {
        val name = activity.resources.getResourceEntryName(destination)
        idleUntil(name) {
            activity.navController.currentDestination?.id == destination && (id == View.NO_ID || screen()?.findViewById<View>(id) != null)
        }
        idle(5)
        assertEquals(name, activity.navController.currentDestination?.id?.let(activity.resources::getResourceEntryName))
    }

    companion object {
        /** Before Robolectric creates the Application, which starts Koin. */
        @JvmStatic @BeforeClass fun installKeyStore() = HostKeyStore.install()
    }
}
