// Stand-in for Firebase's instance id: Firebase is not configured here, so there is no token.
package com.google.firebase.iid;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    /** getInstance */
    public static FirebaseInstanceId a() {
        return instance;
    }

    /** getToken */
    public String d() {
        return null;
    }
}
