/*
 * Subclasses FirebaseInstanceIdService and reads a String from FirebaseInstanceId both when it is
 * constructed and when its overridden method a() runs.
 */
package com.telvovia.daltania.services;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {

    public MyFirebaseInstanceIdService() {
        String token = FirebaseInstanceId.a().d();
    }

    @Override
    public final void a() {
        String token = FirebaseInstanceId.a().d();
    }

}
