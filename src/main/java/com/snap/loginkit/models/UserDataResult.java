/*
 * Immutable nested holders for a Canvas user data answer: UserDataResult wraps UserData, which
 * wraps MeData carrying the display name. The constructors accept null, so callers walking
 * getData, getMeData and getDisplayName must check each step for null.
 */
package com.snap.loginkit.models;

/**
 * Answer of a Canvas query such as "{me{displayName}}": data.me, each part null when not returned.
 */
public final class UserDataResult {
    private final UserData data;

    public UserDataResult(UserData data) {
        this.data = data;
    }

    public UserData getData() {
        return data;
    }

    public static final class UserData {
        private final MeData me;

        public UserData(MeData me) {
            this.me = me;
        }

        public MeData getMeData() {
            return me;
        }
    }

    public static final class MeData {
        private final String displayName;

        public MeData(String displayName) {
            this.displayName = displayName;
        }

        public String getDisplayName() {
            return displayName;
        }
    }
}
