/*
 * Retrofit call that fetches the snippet part of one video by id and API key, parsed into
 * YoutubeVideoSnippet.
 */
package de.meldalio.android.magentaservice.rest;

import de.meldalio.android.magentaservice.model.youtube.YoutubeVideoSnippet;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface YoutubeService {

    @GET("videos?part=snippet")
    Call<YoutubeVideoSnippet> retrieveSnippet(@Query("id")String videoId, @Query("key")String apikey);
}
