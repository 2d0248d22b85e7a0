// Stand-in for the sign-in kit's core (com.snap.corekit), which the registry does not serve: a plain
// sign-in service with only the members loginkit calls. There is no companion app to grant tokens
// here, so a token grant fails and no access token is ever held.
package com.snap.corekit;

import android.content.Context;

import com.snap.corekit.controller.FirebaseStateController;
import com.snap.corekit.controller.LoginStateController;
import com.snap.corekit.networking.ApiFactory;
import com.snap.corekit.metrics.KitEventBaseFactory;
import com.snap.corekit.metrics.MetricQueue;
import com.snap.corekit.metrics.models.OpMetric;
import com.snap.corekit.networking.AuthTokenManager;
import com.snap.corekit.networking.FirebaseTokenManager;

/** The kit's shared objects, one of each per process. */
public final class SnapKitComponent implements SnapKitProvidingComponent {
    private final Context context;
    private final SnapKitAppLifecycleObserver lifecycleObserver = new SnapKitAppLifecycleObserver();
    private final KitEventBaseFactory kitEventBaseFactory = new KitEventBaseFactory();
    private final ApiFactory apiFactory = new ApiFactory();
    private final MetricQueue<OpMetric> operationalMetricsQueue = new MetricQueue<>();
    private final LoginStateController loginStateController = new LoginStateController();
    private final AuthTokenManager authTokenManager = new AuthTokenManager(loginStateController);
    private final FirebaseTokenManager firebaseTokenManager = new FirebaseTokenManager();
    private final FirebaseStateController firebaseStateController = new FirebaseStateController();

    SnapKitComponent(Context context) {
        this.context = context;
    }

    public Context context() {
        return context;
    }

    @Override
    public SnapKitAppLifecycleObserver snapKitAppLifecycleObserver() {
        return lifecycleObserver;
    }

    public KitEventBaseFactory kitEventBaseFactory() {
        return kitEventBaseFactory;
    }

    public ApiFactory apiFactory() {
        return apiFactory;
    }

    public MetricQueue<OpMetric> operationalMetricsQueue() {
        return operationalMetricsQueue;
    }

    public AuthTokenManager authTokenManager() {
        return authTokenManager;
    }

    public LoginStateController loginStateController() {
        return loginStateController;
    }

    public FirebaseTokenManager firebaseTokenManager() {
        return firebaseTokenManager;
    }

    public FirebaseStateController firebaseStateController() {
        return firebaseStateController;
    }
}
