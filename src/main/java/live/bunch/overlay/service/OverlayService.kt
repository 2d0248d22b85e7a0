/*
 * Bound service that hosts the overlay once a client passes in its collaborators through init.
 * init stores them, and innerOnCreate then builds the MainInjector and publishes it globally. It
 * also resolves the root view and presenter, starts the presenter, and registers a non-exported
 * receiver for the two notification actions. Public show and hide calls and notification
 * broadcasts all go through whenInitialized. They reach the presenter only while the Agora
 * connection reports isInitialized. Configuration changes go to the orientation helper, and
 * onDestroy unregisters the receiver and destroys the presenter.
 */
package live.bunch.overlay.service

import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Binder
import android.os.Build
import android.os.IBinder
import live.bunch.overlay.agora.AgoraConnection
import live.bunch.overlay.analytics.Analytics
import live.bunch.overlay.bridge.BunchApi
import live.bunch.overlay.di.Injector
import live.bunch.overlay.di.MainInjector
import live.bunch.overlay.di.setGlobalInjector
import live.bunch.overlay.model.SessionConfig
import live.bunch.overlay.platform.AndroidOrientationHelper
import live.bunch.overlay.platform.AppDelegate
import live.bunch.overlay.platform.SystemUiDetector
import live.bunch.overlay.ui.RootContract

class OverlayService: Service() {
    // Binder to which clients are supposed to bind to.
    private val binder = ServiceBinder()

    private var serviceInUse = false
    private lateinit var injector: Injector

    // Root presenter, resolved in innerOnCreate().
    private var rootPresenter: RootContract.Presenter? = null

    private var agoraConnection: AgoraConnection? = null
    private var appDelegate: AppDelegate? = null
    private var bunchApi: BunchApi? = null
    private var orientationHelper: AndroidOrientationHelper? = null
    private var systemUiDetector: SystemUiDetector? = null
    private var analytics: Analytics? = null


    /**
     * A bound client must call this first. A second call returns at once, because a non-null
     * agoraConnection marks the service as already initialized.
     */
    fun init(
        agoraConnection: AgoraConnection,
        appDelegate: AppDelegate,
        bunchApi: BunchApi,
        systemUiDetector: SystemUiDetector,
        analytics: Analytics
    ) {
        if (this.agoraConnection != null) return; // already initialized.
        this.agoraConnection = agoraConnection;
        this.appDelegate = appDelegate;
        this.bunchApi = bunchApi;
        this.systemUiDetector = systemUiDetector;
        this.analytics = analytics;
        innerOnCreate()
    }

    private fun innerOnCreate(){
        // The !! dereferences below rely on init having filled every field just before this call.
        assert(agoraConnection != null) { "Service not yet initialized. Call init() first." }

        orientationHelper = AndroidOrientationHelper(this)
        injector = MainInjector(
            this,
            orientationHelper!!,
            agoraConnection!!,
            appDelegate!!,
            bunchApi!!,
            systemUiDetector!!,
            analytics!!
        )
        setGlobalInjector(injector)
        val view = injector.resolve(RootContract.View::class.java)
        rootPresenter = injector.resolve(RootContract.Presenter::class.java)
        rootPresenter?.onCreate(view)


        // Broadcast receiver for notification buttons.
        val iFilter = IntentFilter()
        iFilter.addAction(ServiceCommand.TOGGLE_MIC)
        iFilter.addAction(ServiceCommand.SWITCH_CAMERA)
        // The receiver-export flag exists only from TIRAMISU onward. RECEIVER_NOT_EXPORTED limits
        // delivery to broadcasts sent from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(intentReceiver, iFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(intentReceiver, iFilter)
        }
    }

    companion object {
        /**
         * Builds a broadcast PendingIntent for action, restricted to this package so the receiver
         * registered in innerOnCreate gets it. FLAG_IMMUTABLE keeps holders from altering the
         * intent.
         */
        fun retrieveOverlayAction(context: Context, action: String): PendingIntent {
            return PendingIntent.getBroadcast(
                context, 0,

                Intent(action).setPackage(context.packageName),
                PendingIntent.FLAG_IMMUTABLE
            )
        }
    }

    /**
     * Gives a bound client the service instance itself, so it can call init and the overlay
     * methods.
     */
    inner class ServiceBinder : Binder() {
        val service: OverlayService
            get() = this@OverlayService
    }

    override fun onBind(intent: Intent): IBinder? {
        serviceInUse = true
        return binder
    }

    override fun onRebind(intent: Intent?) {
        serviceInUse = true
    }

    /**
     * Returning true makes the system call onRebind rather than onBind when a client binds again.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        serviceInUse = false
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // orientationHelper stays null until init runs, so earlier configuration changes are
        // dropped.
        orientationHelper?.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver is only registered once init has run; unregisterReceiver throws otherwise.
        if (agoraConnection != null) unregisterReceiver(intentReceiver)
        rootPresenter?.onDestroy()
    }

    /**
     * Runs f only after init has set the connection and the connection reports isInitialized;
     * otherwise the call does nothing.
     */
    private fun whenInitialized(f: ()->Unit){
        if(agoraConnection != null && agoraConnection!!.isInitialized) {
            f()
        }
    }

    /**
     * Public overlay management interface to be used by other components.
     */
    fun showOverlay(sessionConfig: SessionConfig) = whenInitialized{
        rootPresenter?.onShowOverlay(sessionConfig)
    }
    fun hideOverlay()= whenInitialized{
        rootPresenter?.onHideOverlay()
    }
    private fun switchCamera() = whenInitialized{
        rootPresenter?.onSwitchCamera()
    }
    private fun toggleMicrophone()= whenInitialized{
        rootPresenter?.onNotificationToggleMicrophone()
    }

    /**
     * Receiver for the notification button commands.
     */
    private val intentReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or any other action matches neither branch and is ignored.
            when (intent?.action) {
                ServiceCommand.TOGGLE_MIC -> toggleMicrophone()
                ServiceCommand.SWITCH_CAMERA -> switchCamera()
            }
        }
    }
}
