/*
 * Component contract that adds SnapLogin to what SnapKitProvidingComponent provides.
 */
package com.snap.loginkit.internal;

import com.snap.corekit.SnapKitProvidingComponent;
import com.snap.loginkit.SnapLogin;

public interface LoginComponent extends SnapKitProvidingComponent {
    SnapLogin getSnapLogin();
}
