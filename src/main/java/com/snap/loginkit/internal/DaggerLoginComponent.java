/*
 * Wires the login feature's objects from the core SnapKit component, creating each lazily and at
 * most once per component. initialize wraps a SwitchingProvider for each object in DoubleCheck.
 * The first get builds the object through the matching static factory method, and later gets
 * return the cached one. Building SnapLogin pulls the repository, login UI and callback map from
 * their own providers, and the repository in turn pulls the API client, so one get on
 * loginProvider builds the whole graph. Core services are read from the SnapKit component and
 * checked for null at each read.
 */
package com.snap.loginkit.internal;

import com.snap.corekit.SnapKitAppLifecycleObserver;
import com.snap.corekit.SnapKitComponent;
import com.snap.corekit.metrics.models.KitType;
import com.snap.loginkit.SnapLogin;
import com.snap.loginkit.internal.networking.CanvasApiClient;
import com.snap.loginkit.internal.networking.CanvasRepository;
import com.snap.loginkit.internal.networking.CanvasRepositoryFactory;
import com.snap.loginkit.internal.ui.LoginUi;
import com.snap.loginkit.internal.ui.LoginUiFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.WeakHashMap;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<CanvasApiClient> canvasApiClientProvider;

  private Provider<CanvasRepository> canvasRepositoryProvider;

  private Provider<LoginUi> loginUiProvider;

  /**
   * Raw WeakHashMap type; it becomes SnapLoginImpl's login state callback map, whose keys are held
   * weakly.
   */
  private Provider<WeakHashMap> callbackSetProvider;

  private Provider<SnapLogin> loginProvider;

  /**
   * Self reference handed to each SwitchingProvider so the static factory methods can reach this
   * component's providers and SnapKit component.
   */
  private final DaggerLoginComponent daggerLoginComponent = this;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public final SnapLogin getSnapLogin() {
        return loginProvider.get();
      }

  @Override
  public final SnapKitAppLifecycleObserver snapKitAppLifecycleObserver() {
        // Delegates straight to the SnapKit component and throws if it returns null.
        return Preconditions.checkNotNullFromComponent(snapKitComponent.snapKitAppLifecycleObserver());
      }

  /**
   * The order of assignment is free because no provider resolves until its get is called, and
   * nothing calls get during construction.
   */
  private void initialize() {
    this.canvasApiClientProvider =
        DoubleCheck.provider(new SwitchingProvider<CanvasApiClient>(daggerLoginComponent, 2));
    this.canvasRepositoryProvider =
        DoubleCheck.provider(new SwitchingProvider<CanvasRepository>(daggerLoginComponent, 1));
    this.loginUiProvider = DoubleCheck.provider(new SwitchingProvider<LoginUi>(daggerLoginComponent, 3));
    this.callbackSetProvider =
        DoubleCheck.provider(new SwitchingProvider<WeakHashMap>(daggerLoginComponent, 4));
    this.loginProvider = DoubleCheck.provider(new SwitchingProvider<SnapLogin>(daggerLoginComponent, 0));
  }

  private final SnapKitComponent snapKitComponent;

  private DaggerLoginComponent(SnapKitComponent snapKitComponent) {
      this.snapKitComponent = snapKitComponent;
      initialize();
  }

  public static final class Builder {
    private SnapKitComponent snapKitComponent;

    private Builder() {}

    public final Builder setSnapKitComponent(SnapKitComponent snapKitComponent) {
            // Rejects null right away rather than waiting for build.
            this.snapKitComponent = Preconditions.checkNotNull(snapKitComponent);
            return this;
        }

    public final LoginComponent build() {
      // Fails when setSnapKitComponent was never called.
      Preconditions.checkBuilderRequirement(snapKitComponent, SnapKitComponent.class);
      return new DaggerLoginComponent(snapKitComponent);
    }
  }

  static CanvasApiClient canvasApiClient(DaggerLoginComponent daggerLoginComponent) {
        // Builds an authenticated Canvas API client tagged as LoginKit; the version literal
        // matches the value returned by SnapLoginProvider.getVersion.
        return Preconditions.checkNotNullFromProvides(
                Preconditions.checkNotNullFromComponent(
                        daggerLoginComponent.snapKitComponent.apiFactory())
                        .generateAuthedClientForCanvasApi(
                                CanvasApiClient.class, KitType.LOGIN_KIT, "2.1.1"));
      }

  static CanvasRepository canvasRepository(DaggerLoginComponent daggerLoginComponent) {
        // The repository and the login UI each get their own new LoginMetricsReporter over the
        // shared operational metrics queue.
        return CanvasRepositoryFactory.create(
                daggerLoginComponent.canvasApiClientProvider.get(),
                new LoginMetricsReporter(
                        Preconditions.checkNotNullFromComponent(
                                daggerLoginComponent.snapKitComponent.operationalMetricsQueue())));
      }

  static SnapLogin login(DaggerLoginComponent daggerLoginComponent) {
        // The FirebaseTokenListener is created inline rather than through a provider, so each
        // SnapLogin built owns a separate one; loginProvider's DoubleCheck means only one is built
        // per component.
        return Preconditions.checkNotNullFromProvides(
                new SnapLoginImpl(
                        Preconditions.checkNotNullFromComponent(
                                daggerLoginComponent.snapKitComponent.context()),
                        daggerLoginComponent.canvasRepositoryProvider.get(),
                        Preconditions.checkNotNullFromComponent(
                                daggerLoginComponent.snapKitComponent.authTokenManager()),
                        Preconditions.checkNotNullFromComponent(
                                daggerLoginComponent.snapKitComponent.loginStateController()),
                        daggerLoginComponent.loginUiProvider.get(),
                        daggerLoginComponent.callbackSetProvider.get(),
                        new FirebaseTokenListener(
                                Preconditions.checkNotNullFromComponent(
                                        daggerLoginComponent.snapKitComponent.firebaseTokenManager()),
                                Preconditions.checkNotNullFromComponent(
                                        daggerLoginComponent.snapKitComponent.firebaseStateController()))));
      }

  static LoginUi loginUi(DaggerLoginComponent daggerLoginComponent) {
        return LoginUiFactory.create(
                Preconditions.checkNotNullFromComponent(
                        daggerLoginComponent.snapKitComponent.authTokenManager()),
                Preconditions.checkNotNullFromComponent(
                        daggerLoginComponent.snapKitComponent.loginStateController()),
                new LoginMetricsReporter(
                        Preconditions.checkNotNullFromComponent(
                                daggerLoginComponent.snapKitComponent.operationalMetricsQueue())));
      }

  private static final class SwitchingProvider<T>
      implements Provider<T> {
    SwitchingProvider(DaggerLoginComponent daggerLoginComponent, int id) {
      this.daggerLoginComponent = daggerLoginComponent;
      this.id = id;
    }

    private final DaggerLoginComponent daggerLoginComponent;

    private final int id;

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // The ids match those given in initialize: 0 SnapLogin, 1 repository, 2 API client, 3 login
      // UI, 4 callback map. Any other id is a wiring error.
      switch (id) {
        case 2: return (T) canvasApiClient(daggerLoginComponent);
        case 1: return (T) canvasRepository(daggerLoginComponent);
        case 0: return (T) login(daggerLoginComponent);
        case 3: return (T) loginUi(daggerLoginComponent);
        // A fresh empty map; DoubleCheck keeps it, so SnapLoginImpl holds the single instance.
        case 4: return (T) Preconditions.checkNotNullFromProvides(new WeakHashMap<>());
        default: throw new AssertionError(id);
      }
    }
  }
}
