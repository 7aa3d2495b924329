/*
 * Both calls GET the same relative path, the placement plus ".json", and differ only in the type
 * the body is converted to; placement "ms_kek" requests "ms_kek.json".
 */
package de.meldalio.android.customercenter.backend.miyuki;

import de.meldalio.android.customercenter.backend.miyuki.parsertypes.MessagesResult;
import de.meldalio.android.customercenter.backend.miyuki.parsertypes.RecommendationsResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface D360ServiceInterface {

    @GET("{placement}.json")
    Call<MessagesResult> getMessages(@Path("placement") String placement);

    @GET("{placement}.json")
    Call<RecommendationsResult> getRecommendations(@Path("placement") String placement);

}
