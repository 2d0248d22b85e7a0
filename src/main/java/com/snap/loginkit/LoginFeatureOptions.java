package com.snap.loginkit;

/**
 * Options of one login; the defaults leave the profile link off.
 */
public final class LoginFeatureOptions {
    public boolean profileLinkEnabled;
}
