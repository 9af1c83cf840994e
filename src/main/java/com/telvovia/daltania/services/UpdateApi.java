/*
 * Declares three calls to the same update-url path that differ only in the values bound with @t.
 * The first takes version, flavor and language, the second version, flavor, platform and hash, and
 * the third the hash alone. Only the hash-only call yields DataResponse instead of ListResponse.
 */
package com.telvovia.daltania.services;

import com.telvovia.daltania.net.response.DataResponse;
import com.telvovia.daltania.net.response.ListResponse;

import f.b.f_2;
import f.b.t;

public interface UpdateApi {

    @f_2(a = "/api/v1/updates/get-update-url")
    f.b_2<ListResponse> getUpdateUrl
            (@t(a = "ver") int versionCode,
             @t(a = "flavor") String updateFlavor,
             @t(a = "lang") String langCode);

    @f_2(a = "/api/v1/updates/get-update-url")
    f.b_2<ListResponse> getUpdateUrlWithPlatform
            (@t(a = "ver") int versionCode,
             @t(a = "flavor") String updateFlavor,
             @t(a = "platform") String platform,
             @t(a = "hash") String hash);

    @f_2(a = "/api/v1/updates/get-update-url")
    f.b_2<DataResponse> getUpdateUrlByHash(@t(a = "hash") String hash);

}
