package de.meldalio.android.connectivitymanagement.wispr;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Service interface for the WISPr HTTP get, post and polling requests.
 */
/*package*/
interface WisprApi {

    /**
     * Follows the provided portal url.
     *
     * @param portalUrl url of the portal page.
     * @return {@link Single} with the HTTP response.
     */
    @GET
    Single<Response<String>> followRedirect(@Url String portalUrl);

    /**
     * Posts the WISPr login form.
     *
     * @param loginUrl login url of the hotspot.
     * @param userName wisprs' username
     * @param password wisprs' password
     * @param buttonContent value of the form's button field
     * @param fname value of the form's FNAME field
     * @param originatingServer value of the form's OriginatingServer field
     *
     * @return {@link Single} with the HTTP response of the login request.
     */
    @FormUrlEncoded
    @POST
    Single<Response<String>> logIntoHotspot(
            @Url String loginUrl,
            @Field("UserName") String userName,
            @Field("Password") String password,
            @Field("button") String buttonContent,
            @Field("FNAME") String fname,
            @Field("OriginatingServer") String originatingServer);

    /**
     * Logs into an inflight hotspot.
     *
     * @param loginUrl inflight hotspot login url
     * @param userName username of the hotspot
     * @param password password of the hotspot
     *
     * @return {@link Single} with the HTTP response of the login request.
     */
    @FormUrlEncoded
    @POST
    Single<Response<String>> logIntoInflight(
            @Url String loginUrl,
            @Field("UserName") String userName,
            @Field("Password") String password);

    /**
     * Logs into a FON portal, passing the credentials as query parameters.
     *
     * @param loginUrl FON login url.
     * @param userName username of the hotspot
     * @param password password of the hotspot
     *
     * @return {@link Single} with the HTTP response of the login request.
     */
    @POST
    Single<Response<String>> logIntoFon(@Url String loginUrl, @Query("UserName") String userName,
                                        @Query("Password") String password);

    /**
     * Polls the given url.
     *
     * @return {@link Observable} with the HTTP response.
     */
    @GET
    Observable<Response<String>> poll(@Url String url);

    /**
     * Requests the given url to check whether it is reachable.
     *
     * @param url A Url to check.
     * @return {@link Single} with the HTTP response.
     */
    @GET
    Single<Response<String>> checkOnline(@Url String url);

    @GET
    Single<Response<String>> doInflightRegistration(@Url String afterLoginUrl);

    @GET
    Single<Response<String>> logOff(@Url String logoffUrl);
}
