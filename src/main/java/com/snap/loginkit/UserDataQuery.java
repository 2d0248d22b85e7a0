package com.snap.loginkit;

/**
 * A UserDataQuery object contains a Canvas query in a String format provided by the developer.
 */
public final class UserDataQuery {

    private final String query;

    /**
     * Query text is stored as given; null or empty is not checked here.
     */
    public UserDataQuery(final String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
