package com.snap.loginkit;

public interface SnapLogin {

    /**
     * Gets the Snapchat User's data requested
     * @param userDataQuery The query denotes the data the developer is requesting.
     * @param callback The {@link UserDataResultCallback} will respond with the data queried
     * or if present an exception
     */
    void fetchUserData(UserDataQuery userDataQuery, UserDataResultCallback callback);

    /**
     * Registers the {@link LoginStateCallback} callback.
     * @param loginStateCallback callback object to register for {@link SnapLogin} Events
     */
    void addLoginStateCallback(LoginStateCallback loginStateCallback);

    /**
     * Obtains the access token for the Snapchat User, refreshing it when none is available.
     * @param callback The {@link AccessTokenResultCallback} will respond with the access token
     * or if present an exception
     */
    void fetchAccessToken(AccessTokenResultCallback callback);

    /**
     * Starts the grant with default options and no per-call result callback; outcome reaches
     * registered LoginStateCallbacks.
     */
    void startTokenGrant();
}
