// Stand-in for Firebase Installations (com.google.firebase.installations), which registers the app
// install with Google's installation servers, not to be reached here: the installation id is made
// once in this process and kept for its life, as the real one is kept for the install's.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstallations {
    private static FirebaseInstallations instance;

    private final String id = UUID.randomUUID().toString();

    public static synchronized FirebaseInstallations getInstance() {
        if (instance == null) instance = new FirebaseInstallations();
        return instance;
    }

    public Task<String> getId() {
        return Tasks.forResult(id);
    }
}
