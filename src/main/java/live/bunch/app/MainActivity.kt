/*
 * Single activity that inflates the main layout, registers itself with ActivityProvider, starts
 * the Unity player when the main view model asks, and binds the loading screen and in-app banners.
 * Each launch or new intent goes through handleIntent. handleIntent hands the intent to the TikTok
 * navigator, the push coordinator and the deep-link receiver, then tells the restore and
 * launch-context coordinators which kinds of intent it held. Picture-in-picture state flows from
 * PictureInPictureViewModel into window actions and an enter flag. Taps on those actions come back
 * as broadcasts, routed through pictureInPictureHandlers. onDestroy undoes the registrations made
 * in onCreate.
 */
package live.bunch.app

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.unity3d.player.UnityPlayer
import kotlin.time.TimeSource
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindLoadingText
import live.bunch.app.bindings.bindText
import live.bunch.app.navigation.GoogleLoginNavigator
import live.bunch.app.navigation.TiktokLoginNavigator
import live.bunch.app.navigation.toRawDeepLink
import live.bunch.app.notifications.InAppNotificationController
import live.bunch.app.view.bindViewModel
import live.bunch.app.view.toUserReadableString
import live.bunch.core.ActivityProvider
import live.bunch.core.AppActiveStateProviderImpl
import live.bunch.core.FeatureFlags
import live.bunch.core.core
import live.bunch.core.onActivityDestroyed
import live.bunch.group.video.chat.party.games.R
import live.bunch.metrics.AppBootTimeProvider
import live.bunch.metrics.StartupPerformanceTracker
import live.bunch.model.RawPushNotification
import live.bunch.palette.components.VerticalSwipeDismissContainer
import live.bunch.push.PushNotificationsCoordinator
import live.bunch.unicorn.databinding.ActivityMainBinding
import live.bunch.unicorn.databinding.ViewNewUnityLoadingBinding
import live.bunch.unicorn.databinding.ViewPipBinding
import live.bunch.viewmodel.MainViewModelImpl
import live.bunch.viewmodel.loading.LoadingScreenState
import live.bunch.viewmodel.loading.LoadingScreenViewModel
import live.bunch.viewmodel.pip.PictureInPictureViewModel
import live.bunch.viewmodel.pip.PictureInPictureViewModel.ControlState.DENIED
import live.bunch.viewmodel.pip.PictureInPictureViewModel.ControlState.ENABLED
import org.koin.core.component.get

/**
 * The one activity: hosts the navigation graph and the Unity world, and hands intents (push,
 * deep links, TikTok), the Google sign-in result and picture-in-picture changes to the coordinators
 * that wait for them.
 */
class MainActivity : AppCompatActivity() {
    /**
     * Set in onCreate before anything reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding
    lateinit var navHostFragment: NavHostFragment
    /**
     * Resolved through navHostFragment on every read, so it is usable only after onCreate has set
     * the fragment.
     */
    val navController: NavController get() = navHostFragment.navController

    /**
     * Null until the main view model first requests Unity. The lifecycle methods use safe calls,
     * so they do nothing before the player exists.
     */
    private var unityPlayer: UnityPlayer? = null
    /**
     * Overlay inflated at the end of onCreate; it is added to the root only while the activity is
     * in picture-in-picture mode.
     */
    private lateinit var pip: ViewPipBinding
    /**
     * Caches the latest value of the view model's shouldEnterPictureInPictureWhenBackgrounded flow
     * for onUserLeaveHint.
     */
    private var shouldEnterPictureInPicture = false
    /**
     * Assigned in onCreate before the receiver is registered, so a broadcast cannot reach the
     * handlers before it is set.
     */
    private lateinit var pictureInPictureViewModel: PictureInPictureViewModel

    /** The picture-in-picture window's actions, as the call's microphone and camera states have them (API 26 on). */
    var pictureInPictureParams: PictureInPictureParams? = null
        /**
         * Written only by the API 26+ collector in onCreate. It stays null on older devices, or
         * until that collector's first emission.
         */
        private set

    /** Each action's broadcast and the handler it calls. */
    private val pictureInPictureHandlers = mapOf<String, PictureInPictureViewModel.() -> Unit>(
        PIP_MICROPHONE to { onMicrophoneButtonTapped() },
        PIP_CAMERA to { onCameraButtonTapped() },
        PIP_SWITCH_CAMERA to { onSwitchCameraButtonTapped() },
    )
    /**
     * Looks up the broadcast's action in pictureInPictureHandlers and runs the matching handler on
     * the view model. An unknown or null action matches nothing and is ignored.
     */
    private val pictureInPictureControls = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            pictureInPictureHandlers[intent.action]?.invoke(pictureInPictureViewModel)
        }
    }
    /**
     * Bound with BIND_AUTO_CREATE in onCreate. On connection, the service's binder is given this
     * activity so the service can observe its lifecycle.
     */
    private val microphoneServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            (service as MicrophoneUsageNotificationService.Binder).observeLifecycle(this@MainActivity)
        }

        // Nothing to undo on disconnect; the binding itself is released in onDestroy.
        override fun onServiceDisconnected(name: ComponentName) = Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Monotonic mark taken before super.onCreate, so the UI initialisation time and the
        // tracker's elapsed time both cover the whole method.
        val started = TimeSource.Monotonic.markNow()
        super.onCreate(savedInstanceState)
        // Inflating with no parent and then binding yields the binding whose root becomes the
        // content view.
        binding = ActivityMainBinding.bind(layoutInflater.inflate(R.layout.activity_main, null))
        setContentView(binding.root)
        // The cast throws if the fragment under nav_host_fragment is not a NavHostFragment.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Set once the nav host is there: ActivityProvider's watchers read it (the navigation location's).
        core().get<ActivityProvider>().setActivity(this)

        // Built from Koin's root scope each time the activity is created.
        val mainViewModel = MainViewModelImpl(core().getKoin().scopeRegistry.rootScope)
        // Launched before onReadyForUnity is called. Every emission runs startUnity, which ignores
        // all but the first.
        lifecycleScope.launch {
            mainViewModel.unityInitializeRequested.collect { startUnity() }
        }
        mainViewModel.onReadyForUnity()
        // Chooses the new or the older loading view by feature flag and binds it to the shared
        // loading-screen view model.
        bindLoadingScreen(core().viewModels.loadingScreen(lifecycleScope))
        bindService(
            Intent(this, MicrophoneUsageNotificationService::class.java),
            microphoneServiceConnection,
            BIND_AUTO_CREATE
        )
        // The app's own start first: a link in the launch intent navigates after it, not before.
        core().startApp(wasRestored = savedInstanceState != null)
        // Handles the launch intent here; intents delivered to a running activity arrive through
        // onNewIntent instead.
        handleIntent(intent)
        // Banners sit above the navigation host, as the root's last child.
        val notificationsContainer = VerticalSwipeDismissContainer(this)
        binding.root.addView(notificationsContainer, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        InAppNotificationController(notificationsContainer, core().viewModels.inAppNotificationViewModel(), lifecycleScope).setup()
        pictureInPictureViewModel = core().viewModels.pictureInPictureViewModel(lifecycleScope)
        lifecycleScope.launch {
            // Only stores the latest value; whether to enter the mode is decided when the user
            // leaves, in onUserLeaveHint.
            pictureInPictureViewModel.shouldEnterPictureInPictureWhenBackgrounded.collect { shouldEnterPictureInPicture = it }
        }
        // Registered as not exported, so only broadcasts from this app reach it. The filter's
        // actions are exactly the keys of pictureInPictureHandlers, matching the package-addressed
        // intents built in pictureInPictureAction.
        ContextCompat.registerReceiver(this, pictureInPictureControls, IntentFilter().apply {
            pictureInPictureHandlers.keys.forEach(::addAction)
        }, ContextCompat.RECEIVER_NOT_EXPORTED)
        // PictureInPictureParams.Builder and RemoteAction need API 26, so the window's actions are
        // built only from that version on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) lifecycleScope.launch {
            pictureInPictureViewModel.run {
                // Rebuilds all three actions whenever any control state changes. For example,
                // microphone ENABLED gives an enabled action titled mute with the mic-on icon,
                // while DENIED keeps the button but disables it. The switch-camera action is
                // enabled only when its state is ENABLED.
                combine(microphoneState, cameraState, switchCameraState) { microphone, camera, switchCamera ->
                    PictureInPictureParams.Builder().setActions(listOf(
                        pictureInPictureAction(PIP_MICROPHONE, microphone != DENIED,
                            if (microphone == ENABLED) R.string.mute else R.string.unmute,
                            if (microphone == ENABLED) R.drawable.ic_micon else R.drawable.ic_micoff),
                        pictureInPictureAction(PIP_CAMERA, camera != DENIED,
                            if (camera == ENABLED) R.string.pip_camera_off else R.string.pip_camera_on,
                            if (camera == ENABLED) R.drawable.ic_camon else R.drawable.ic_camoff),
                        pictureInPictureAction(PIP_SWITCH_CAMERA, switchCamera == ENABLED,
                            R.string.pip_switch_camera, R.drawable.placeholder_control_teal),
                    )).build()
                }
            }.collect {
                // Kept for onUserLeaveHint and applied to the window at once, so an open window
                // shows the new actions too.
                pictureInPictureParams = it
                setPictureInPictureParams(it)
            }
        }
        // Bound to the view model now but attached only when the mode turns on.
        pip = ViewPipBinding.inflate(layoutInflater).apply { bindViewModel(pictureInPictureViewModel) }
        // Both timings use the mark from the top of onCreate; the tracker is also told whether the
        // activity was restored from saved state.
        core().get<AppBootTimeProvider>().setUIInitializationTime(started)
        core().get<StartupPerformanceTracker>()
            .onActivityInitialized(started.elapsedNow(), savedInstanceState != null)
    }

    /** The screen over the world while it loads: the new one where the flag has it, else the older view. */
    private fun bindLoadingScreen(loadingScreen: LoadingScreenViewModel) {
        // Hides the older view so it does not show beneath the new one, which is inflated only on
        // this branch.
        if (core().get<FeatureFlags>().isNewLoadingEnabled) {
            binding.unityLoadingView.isVisible = false
            ViewNewUnityLoadingBinding.bind(binding.newUnityLoadingView.inflate()).bindViewModel(loadingScreen)
        } else binding.unityLoadingView.run {
            // The loading indicator stays on until the state is Ready; the text shows each state
            // as a readable string.
            bindLoading(loadingScreen.state.map { it != LoadingScreenState.Ready })
            bindLoadingText(loadingScreen.state.map { it.toUserReadableString(context) })
            statusTextView.bindText(loadingScreen.statusDescription)
        }
    }

    /**
     * Repeated requests are harmless: the player is created and added to the container at most
     * once per activity instance.
     */
    private fun startUnity() {
        if (unityPlayer != null) return
        unityPlayer = UnityPlayer(this).also { binding.bunchverseContainer.addView(it) }
    }

    /**
     * A new intent delivered to the running activity is handled the same way as the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Every intent reaches the TikTok navigator first. An intent counts as a push only when its
     * extras contain the type key. In that case the restore coordinator hears that the push was
     * processed only from the push coordinator's completion block; otherwise it hears at once.
     */
    private fun handleIntent(intent: Intent) {
        core().get<TiktokLoginNavigator>().onIntentForTiktok(intent)
        val extras = intent.extras
        val openedViaPush = extras?.containsKey(PUSH_TYPE_KEY) == true
        if (openedViaPush) {
            // The !! holds because openedViaPush is true only when extras is non-null. Every extra
            // is copied into a map keyed by its name, with its value untyped.
            val data = extras!!.keySet().associateWith { extras.get(it) }
            core().get<PushNotificationsCoordinator>().onPushNotificationOpened(RawPushNotification(data)) {
                core().restoreCoordinator().onPushNotificationIntentProcessed()
            }
        } else {
            core().restoreCoordinator().onPushNotificationIntentProcessed()
        }
        // With no data URI there is no deep link to send, yet the restore coordinator is still
        // told that deep-link processing is done.
        val deepLink = intent.data?.toRawDeepLink()
        deepLink?.let { core().deepLinkReceiver().onDeepLink(it) }
        core().restoreCoordinator().onDeepLinkIntentProcessed()
        // Reports, as two booleans, whether this intent was a push and whether it carried a deep
        // link.
        core().appLaunchContextCoordinator().run {
            onPushNotificationIntentProcessed(openedViaPush)
            onDeepLinkIntentProcessed(deepLink != null)
        }
    }

    /**
     * Only results under the Google sign-in request code are passed on; any other result goes to
     * the superclass alone.
     */
    @Deprecated("The Google sign-in navigator starts its intent for a result")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GOOGLE_SIGN_IN_REQUEST_CODE) {
            core().get<GoogleLoginNavigator>().onActivityResultForGoogleLogin(data)
        }
    }

    /**
     * Runs when the user leaves by home or recents. The activity enters picture-in-picture only if
     * the view model's flag was last true, using the latest params, or empty ones if none have
     * been built.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (shouldEnterPictureInPicture) enterPictureInPictureMode(pictureInPictureParams ?: PictureInPictureParams.Builder().build())
    }

    /**
     * The title string serves as both the action's title and its content description. All actions
     * use request code 0, but their intents differ by action, so each gets its own PendingIntent.
     * FLAG_IMMUTABLE stops the intent from being altered by whoever fires it.
     */
    private fun pictureInPictureAction(control: String, enabled: Boolean, title: Int, icon: Int) = RemoteAction(
        Icon.createWithResource(this, icon), getString(title), getString(title),
        PendingIntent.getBroadcast(this, 0, Intent(control).setPackage(packageName), PendingIntent.FLAG_IMMUTABLE),
    ).apply { isEnabled = enabled }

    /**
     * Removing first keeps the overlay from being added twice: it is re-added on entering and
     * stays removed on leaving.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // The participants' tiles cover the screens while the window is small.
        binding.root.removeView(pip.root)
        if (isInPictureInPictureMode) binding.root.addView(pip.root)
        (core().appActiveStateProvider() as AppActiveStateProviderImpl)
            .onPictureInPictureModeChanged(isInPictureInPictureMode)
        // Closing the window stops the activity before it leaves the mode (expanding it does not): that hangs up.
        if (!isInPictureInPictureMode && lifecycle.currentState == Lifecycle.State.CREATED) {
            pictureInPictureViewModel.onHangupGestured()
        }
    }

    /** Screens that lay themselves out under the system bars hand the insets back to the host. */
    fun applyDefaultInsetHandling() {
        // Clearing the listener returns the nav host to default inset handling, and the request
        // applies it now rather than at the next inset change.
        ViewCompat.setOnApplyWindowInsetsListener(binding.navHostFragment, null)
        ViewCompat.requestApplyInsets(binding.navHostFragment)
    }

    /**
     * The Unity player follows the activity's resume; before it exists, the safe call skips it.
     */
    override fun onResume() {
        super.onResume()
        unityPlayer?.resume()
    }

    /**
     * Pauses the Unity player along with the activity, if the player has been created.
     */
    override fun onPause() {
        super.onPause()
        unityPlayer?.pause()
    }

    /**
     * Undoes onCreate's setup before super.onDestroy: the player, the broadcast receiver and the
     * service binding, then the activity references.
     */
    override fun onDestroy() {
        unityPlayer?.destroy()
        unregisterReceiver(pictureInPictureControls)
        unbindService(microphoneServiceConnection)
        // Clearing the reference keeps ActivityProvider from holding a destroyed activity.
        core().get<ActivityProvider>().setActivity(null)
        core().onActivityDestroyed()
        super.onDestroy()
    }

    private companion object {
        /**
         * onActivityResult forwards a result to the Google navigator only under this request code.
         */
        const val GOOGLE_SIGN_IN_REQUEST_CODE = 2
        // The field every push payload carries (RawPushNotificationParserImpl reads it).
        const val PUSH_TYPE_KEY = "type"
        // The broadcasts of the picture-in-picture window's actions.
        const val PIP_MICROPHONE = "live.bunch.app.PIP_MICROPHONE"
        const val PIP_CAMERA = "live.bunch.app.PIP_CAMERA"
        const val PIP_SWITCH_CAMERA = "live.bunch.app.PIP_SWITCH_CAMERA"
    }
}
