/*
 * Declares two GET endpoints that share the path "{placement}.json" relative to the base URL and
 * differ only in the type Gson parses the body into. For example, placement "ms_kek" requests base
 * + "ms_kek.json".
 */
package de.meldalio.android.customercenter.backend.d360dialog;

import de.meldalio.android.customercenter.backend.d360dialog.parsertypes.MessagesResult;
import de.meldalio.android.customercenter.backend.d360dialog.parsertypes.RecommendationsResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface D360ServiceInterface {

    @GET("{placement}.json")
    Call<MessagesResult> getMessages(@Path("placement") String placement);

    @GET("{placement}.json")
    Call<RecommendationsResult> getRecommendations(@Path("placement") String placement);
}
