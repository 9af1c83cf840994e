/*
 * Declares two GET-style endpoints under /api/v1/providers: the provider list, and the portals of
 * one provider id, returned as DataResponse.
 */
package com.telvovia.daltania.services;

import com.telvovia.daltania.net.response.DataResponse;

import f.b.f_2;

public interface ProvidersApi {

    @f_2(a = "/api/v1/providers/list")
    f.b_2<Object> listProviders();

    @f_2(a = "/api/v1/providers/portals/")
    f.b_2<DataResponse> listPortals(@f.b.t(a = "provider") int providerId);

}
