/*
 * Builds the overlay's objects on demand from constructor-supplied services, mapping each
 * requested class to an instance in one when expression. The session, notification helper and root
 * presenter are shared for the injector's lifetime, while repositories, schedulers, share helpers,
 * views and the other presenters are built fresh on every call. Each presenter built here gets the
 * same root presenter as its delegate, and the root and panel presenters share one Session.
 */
package live.bunch.overlay.di

import android.app.Service
import android.content.Context
import android.view.WindowManager

import live.bunch.overlay.agora.AgoraConnection
import live.bunch.overlay.agora.VideoPreviewFactory
import live.bunch.overlay.analytics.Analytics
import live.bunch.overlay.bridge.BunchApi
import live.bunch.overlay.bridge.BunchDataRepository
import live.bunch.overlay.model.DataRepository
import live.bunch.overlay.model.Session
import live.bunch.overlay.platform.AndroidNotificationHelper
import live.bunch.overlay.platform.AndroidSchedulerProvider
import live.bunch.overlay.platform.AndroidShareHelper
import live.bunch.overlay.platform.AppDelegate
import live.bunch.overlay.platform.NotificationHelper
import live.bunch.overlay.platform.OrientationHelper
import live.bunch.overlay.platform.SchedulerProvider
import live.bunch.overlay.platform.ShareHelper
import live.bunch.overlay.platform.SystemUiDetector
import live.bunch.overlay.ui.RootContract
import live.bunch.overlay.ui.RootPresenter
import live.bunch.overlay.ui.RootView
import live.bunch.overlay.ui.hangUp.HangUpContract
import live.bunch.overlay.ui.hangUp.HangUpPresenter
import live.bunch.overlay.ui.main.MainContract
import live.bunch.overlay.ui.main.MainPresenter
import live.bunch.overlay.ui.panel.PanelContract
import live.bunch.overlay.ui.panel.PanelPresenter
import live.bunch.overlay.ui.video.VideoPreviewProvider

/**
 * The constructor values are handed out unchanged by resolve; nothing here creates or closes them.
 */
class MainInjector(
        internal val service: Service,
        private val orientationHelper: OrientationHelper,
        private val agoraConnection: AgoraConnection,
        internal val appDelegate: AppDelegate,
        private val bunchApi: BunchApi,
        private val systemUiDetector: SystemUiDetector,
        private val analytics: Analytics) : Injector {
    /**
     * The launch intent is passed as a lambda, so appDelegate.launchIntent is not read here.
     */
    private val sharedNotificationHelper: NotificationHelper by lazy { AndroidNotificationHelper(service) { appDelegate.launchIntent } }
    /**
     * Lazy, so it can only be built after construction, when sharedSession is already set; its
     * DataRepository and SchedulerProvider are new instances, not the ones other presenters get.
     */
    private val sharedRootPresenter: RootPresenter by lazy {
        RootPresenter(agoraConnection,
                      sharedNotificationHelper,
                      orientationHelper,
                      appDelegate,
                      resolve(ShareHelper::class.java),
                      resolve(DataRepository::class.java),
                      resolve(Session::class.java),
                      resolve(SchedulerProvider::class.java)).apply {
            analytics = resolve(Analytics::class.java)
        }
    }
    /**
     * One Session per injector, returned for every Session request and passed directly to
     * PanelPresenter.
     */
    private val sharedSession = Session()

    /**
     * when compares Class objects by equality, so only exact keys match:
     * resolve(Service::class.java) throws IllegalArgumentException even though service is a
     * Service. Each unchecked cast relies on a branch pairing its key with an instance of that
     * type.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
    override fun <T> resolve(clazz: Class<T>): T {
        return when (clazz) {
            Context::class.java                -> service as T
            NotificationHelper::class.java     -> sharedNotificationHelper as T
            OrientationHelper::class.java      -> orientationHelper as T
            AppDelegate::class.java            -> appDelegate as T
            SystemUiDetector::class.java       -> systemUiDetector as T
            // Two resolve(DataRepository) calls yield two separate repositories over the same
            // bunchApi.
            DataRepository::class.java         -> BunchDataRepository(bunchApi) as T
            ShareHelper::class.java            -> AndroidShareHelper(service as Context) as T
            Analytics::class.java              -> analytics as T
            Session::class.java                -> sharedSession as T
            SchedulerProvider::class.java      -> AndroidSchedulerProvider() as T
            VideoPreviewProvider::class.java   -> VideoPreviewFactory(agoraConnection) as T
            AgoraConnection::class.java        -> agoraConnection as T

                // Presenters and Views

            RootContract.View::class.java      -> RootView(service, service.getSystemService(Context.WINDOW_SERVICE) as WindowManager) as T
            // The same lazily built instance every time, also set as delegate of the other
            // presenters.
            RootContract.Presenter::class.java -> sharedRootPresenter as T
            // Resolving this twice gives two MainPresenters that both delegate to one root
            // presenter.
            MainContract.Presenter::class.java -> MainPresenter(agoraConnection,
                                                                resolve(DataRepository::class.java),
                                                                resolve(SchedulerProvider::class.java)).apply {
                                                      delegate = sharedRootPresenter
                                                      analytics = resolve(Analytics::class.java)
                                                  } as T
            HangUpContract.Presenter::class.java -> HangUpPresenter().apply { delegate = sharedRootPresenter } as T
            PanelContract.Presenter::class.java  -> PanelPresenter(agoraConnection,
                                                                   sharedSession).apply {
                                                        delegate = sharedRootPresenter
                                                        analytics = resolve(Analytics::class.java)
                                                    } as T

            else                           -> throw IllegalArgumentException("Unknown class $clazz")
      }
    }
}
