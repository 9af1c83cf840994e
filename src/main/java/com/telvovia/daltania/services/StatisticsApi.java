/*
 * Declares the statistics upload to /api/v1/app_users/send-statistics. It sends seven form fields
 * under short keys such as uid, pu, av, mac, c and p.
 */
package com.telvovia.daltania.services;

import d.ad;

public interface StatisticsApi {
    @f.b.e_2
    @f.b.o(a = "/api/v1/app_users/send-statistics")
    f.b_2<ad> sendStatistics(@f.b.c_2(a = "uid") String firebaseToken,
                         @f.b.c_2(a = "f") String requestUrl,
                         @f.b.c_2(a = "pu") String providerUrl,
                         @f.b.c_2(a = "av") int actionType,
                         @f.b.c_2(a = "mac") String macAddress,
                         @f.b.c_2(a = "c") String channelId,
                         @f.b.c_2(a = "p") String channelName);
}
