package com.belrorix.loginkit.internal;

import com.belrorix.corekit.SnapKitProvidingComponent;
import com.belrorix.loginkit.SnapLogin;

/**
 * Exposes SnapLogin on top of what the shared SnapKit component already provides.
 */
public interface LoginComponent extends SnapKitProvidingComponent {
    SnapLogin getSnapLogin();
}
