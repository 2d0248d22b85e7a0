package live.bunch.app

import android.app.PictureInPictureParams
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.res.Configuration
import android.os.Bundle
import android.os.IBinder
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.unity3d.player.UnityPlayer
import kotlin.time.TimeSource
import kotlinx.coroutines.launch
import live.bunch.app.navigation.GoogleLoginNavigator
import live.bunch.app.navigation.TiktokLoginNavigator
import live.bunch.app.navigation.toRawDeepLink
import live.bunch.app.notifications.InAppNotificationController
import live.bunch.app.view.bindViewModel
import live.bunch.core.ActivityProvider
import live.bunch.core.AppActiveStateProviderImpl
import live.bunch.core.core
import live.bunch.core.onActivityDestroyed
import live.bunch.group.video.chat.party.games.R
import live.bunch.metrics.AppBootTimeProvider
import live.bunch.metrics.StartupPerformanceTracker
import live.bunch.model.RawPushNotification
import live.bunch.palette.components.VerticalSwipeDismissContainer
import live.bunch.push.PushNotificationsCoordinator
import live.bunch.unicorn.databinding.ActivityMainBinding
import live.bunch.unicorn.databinding.ViewPipBinding
import live.bunch.viewmodel.MainViewModelImpl
import org.koin.core.component.get

/**
 * The one activity: hosts the navigation graph and the Unity world, and hands intents (push,
 * deep links, TikTok), the Google sign-in result and picture-in-picture changes to the coordinators
 * that wait for them.
 */
class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding
    lateinit var navHostFragment: NavHostFragment
    val navController: NavController get() = navHostFragment.navController

    private var unityPlayer: UnityPlayer? = null
    private lateinit var pip: ViewPipBinding
    private var shouldEnterPictureInPicture = false
    private val microphoneServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            (service as MicrophoneUsageNotificationService.Binder).observeLifecycle(this@MainActivity)
        }

        override fun onServiceDisconnected(name: ComponentName) = Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val started = TimeSource.Monotonic.markNow()
        // Set before the fragments are created: they ask ActivityProvider for the activity.
        core().get<ActivityProvider>().setActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.bind(layoutInflater.inflate(R.layout.activity_main, null))
        setContentView(binding.root)
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        val mainViewModel = MainViewModelImpl(core().getKoin().scopeRegistry.rootScope)
        lifecycleScope.launch {
            mainViewModel.unityInitializeRequested.collect { startUnity() }
        }
        mainViewModel.onReadyForUnity()
        bindService(
            Intent(this, MicrophoneUsageNotificationService::class.java),
            microphoneServiceConnection,
            BIND_AUTO_CREATE
        )
        // The app's own start first: a link in the launch intent navigates after it, not before.
        core().startApp(wasRestored = savedInstanceState != null)
        handleIntent(intent)
        // Banners sit above the navigation host, as the root's last child.
        val notificationsContainer = VerticalSwipeDismissContainer(this)
        binding.root.addView(notificationsContainer, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        InAppNotificationController(notificationsContainer, core().viewModels.inAppNotificationViewModel(), lifecycleScope).setup()
        val pictureInPictureViewModel = core().viewModels.pictureInPictureViewModel(lifecycleScope)
        lifecycleScope.launch {
            pictureInPictureViewModel.shouldEnterPictureInPictureWhenBackgrounded.collect { shouldEnterPictureInPicture = it }
        }
        pip = ViewPipBinding.inflate(layoutInflater).apply { bindViewModel(pictureInPictureViewModel) }
        core().get<AppBootTimeProvider>().setUIInitializationTime(started)
        core().get<StartupPerformanceTracker>()
            .onActivityInitialized(started.elapsedNow(), savedInstanceState != null)
    }

    private fun startUnity() {
        if (unityPlayer != null) return
        unityPlayer = UnityPlayer(this).also { binding.bunchverseContainer.addView(it) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        core().get<TiktokLoginNavigator>().onIntentForTiktok(intent)
        val extras = intent.extras
        val openedViaPush = extras?.containsKey(PUSH_TYPE_KEY) == true
        if (openedViaPush) {
            val data = extras!!.keySet().associateWith { extras.get(it) }
            core().get<PushNotificationsCoordinator>().onPushNotificationOpened(RawPushNotification(data)) {
                core().restoreCoordinator().onPushNotificationIntentProcessed()
            }
        } else {
            core().restoreCoordinator().onPushNotificationIntentProcessed()
        }
        val deepLink = intent.data?.toRawDeepLink()
        deepLink?.let { core().deepLinkReceiver().onDeepLink(it) }
        core().restoreCoordinator().onDeepLinkIntentProcessed()
        core().appLaunchContextCoordinator().run {
            onPushNotificationIntentProcessed(openedViaPush)
            onDeepLinkIntentProcessed(deepLink != null)
        }
    }

    @Deprecated("The Google sign-in navigator starts its intent for a result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GOOGLE_SIGN_IN_REQUEST_CODE) {
            core().get<GoogleLoginNavigator>().onActivityResultForGoogleLogin(data)
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (shouldEnterPictureInPicture) enterPictureInPictureMode(PictureInPictureParams.Builder().build())
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // The participants' tiles cover the screens while the window is small.
        binding.root.removeView(pip.root)
        if (isInPictureInPictureMode) binding.root.addView(pip.root)
        (core().appActiveStateProvider() as AppActiveStateProviderImpl)
            .onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    /** Screens that lay themselves out under the system bars hand the insets back to the host. */
    fun applyDefaultInsetHandling() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.navHostFragment, null)
        ViewCompat.requestApplyInsets(binding.navHostFragment)
    }

    override fun onDestroy() {
        unbindService(microphoneServiceConnection)
        core().get<ActivityProvider>().setActivity(null)
        core().onActivityDestroyed()
        super.onDestroy()
    }

    private companion object {
        const val GOOGLE_SIGN_IN_REQUEST_CODE = 2
        // The field every push payload carries (RawPushNotificationParserImpl reads it).
        const val PUSH_TYPE_KEY = "type"
    }
}
