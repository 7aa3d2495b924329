/*
 * Declares the backend's HTTP endpoints as a Retrofit service. Each method maps to one relative
 * path. Calling a method only builds a Call, and the response body is parsed into the named result
 * type once that Call is executed or enqueued. Form-annotated methods send their arguments as
 * URL-encoded body fields, while GET and DELETE methods put them in the query string or in path
 * segments. The magicButton methods cover starting, typing in, messaging in and ending a chat, and
 * the reo methods address a single invoice through a shared set of identifying parameters.
 */
package de.meldalio.android.customercenter.backend.dds;

import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResultWithErrorCodes;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BankDataResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BankNameResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ChangeBankDataResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ChannelResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractDetailResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.CustomerAccountsResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.DiscoveryResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.EditorialContentResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.EndChatResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ExternalContentAndSSOResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.FixedLineNumbersResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.GetConsumptionAndPassOffersWithoutLoginResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.GetConsumptionsAndCostsResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.InvoiceItemsPositionsResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.InvoiceItemsSumsResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.InvoiceOverviewResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.InvoicePdfDownloadResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.KekResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.KekStatusResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.LoginResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.OrdersResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.PostBuyPassResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.PostCallForwardingResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.RedirectionStatusResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.RefreshResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.RegisterChannelResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.SendMessageResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.StartChatResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.StartTypingResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.TeasersResult;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DDSServiceInterface {

    /**
     * Plain GET with no arguments, so every call requests the same URL and the chat state comes
     * back as a RefreshResult.
     */
    @GET("magicButton/refresh")
    Call<RefreshResult> refresh();

    /**
     * Opens a chat by posting the name, display name and subject strings as form fields; Retrofit
     * leaves out any field whose argument is null.
     */
    @FormUrlEncoded
    @POST("magicButton/startChat")
    Call<StartChatResult> startChat(@Field("firstName") String firstName, @Field("lastName") String lastName, @Field("userDisplayName") String userDisplayName, @Field("subject") String subject);

    /**
     * Posts the chosen topic, subtopic and channel together with three phone numbers, each
     * argument becoming one form field under the key shown.
     */
    @FormUrlEncoded
    @POST("magicButton/registerChannel")
    Call<RegisterChannelResult> registerChannel(@Field("topic") String topic,
                                                @Field("subtopic") String subtopic,
                                                @Field("channel") String channel,
                                                @Field("relevantPhoneNumber") String relevantPhoneNumber,
                                                @Field("devicePhoneNumber") String devicePhoneNumber,
                                                @Field("callbackPhoneNumber") String callbackPhoneNumber
    );

    /**
     * The followURL key is filled from followUrl, while type and token are sent exactly as given,
     * so the caller decides which kind of token is presented.
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginResult> doLogin(@Field("type") String type, @Field("token") String token, @Field("followURL") String followUrl);

    /**
     * Carries no arguments and is parsed only as the generic BackendResult.
     */
    @POST("logout")
    Call<BackendResult> doLogout();

    @POST("magicButton/endChat")
    Call<EndChatResult> endChat();

    @POST("magicButton/startTyping")
    Call<StartTypingResult> startTyping();

    /**
     * Reuses EndChatResult as its response type, so stopping typing is parsed the same way as
     * ending the chat.
     */
    @POST("magicButton/stopTyping")
    Call<EndChatResult> stopTyping();

    @FormUrlEncoded
    @POST("magicButton/sendMessage")
    Call<SendMessageResult> sendMessage(@Field("message") String message);

    /**
     * Uses the same topic, subtopic and phone number keys as registerChannel, but sends them as
     * query parameters of a GET; implementedChannels is a single string, so any list must already
     * be joined by the caller.
     */
    @GET("magicButton/getChannelInfos")
    Call<ChannelResult> getChannelInfos(@Query("topic") String topic,
                                        @Query("subtopic") String subtopic,
                                        @Query("implementedChannels") String implementedChannels,
                                        @Query("relevantPhoneNumber") String relevantPhoneNumber,
                                        @Query("devicePhoneNumber") String devicePhoneNumber
    );

    @GET("teasers")
    Call<TeasersResult> getTeasers();

    /**
     * The Integer argument is sent under the key campaignId, and a null value leaves the parameter
     * out of the URL.
     */
    @GET("contracts")
    Call<ContractResult> getContracts(@Query("campaignId") Integer campaignChannelId);

    /**
     * Both arguments fill path segments and are URL-encoded by Retrofit, so source A and id 42
     * request contract/A/42.
     */
    @GET("contract/{contractSource}/{contractId}")
    Call<ContractDetailResult> getContractDetails(@Path("contractSource") String contractSource, @Path("contractId") String contractId);

    /**
     * resultType is passed through unchanged as a query parameter.
     */
    @GET("orders")
    Call<OrdersResult> getFixedLineAndOrders(@Query("resultType") String resultType);

    @GET("customerAccounts")
    Call<CustomerAccountsResult> getCustomerAccounts();

    /**
     * The primitive archive flag is always sent, as archive=true or archive=false, after the two
     * path segments.
     */
    @GET("customerAccounts/{contractSource}/{accountNumber}")
    Call<CustomerAccountsResult> getCustomerAccountDetails(@Path("contractSource") String contractSource, @Path("accountNumber") String accountNumber, @Query("archive") boolean archive);

    /**
     * Like getContracts, a null campaign id omits the campaignId parameter.
     */
    @GET("consumptionsAndCosts")
    Call<GetConsumptionsAndCostsResult> getConsumptionsAndCosts(@Query("campaignId") Integer campaignChannelId);

    @GET("consumptionAndPassOffersWithoutLogin")
    Call<GetConsumptionAndPassOffersWithoutLoginResult> getConsumptionAndPassOffersListWithoutLogin();

    @GET("discovery")
    Call<DiscoveryResult> getDiscovery();

    @GET("editorialContent")
    Call<EditorialContentResult> getEditorialContents();

    /**
     * Posts the phone number and voucher id as form fields; the result type carries error codes
     * alongside the generic result.
     */
    @FormUrlEncoded
    @POST("voucherRecharge")
    Call<BackendResultWithErrorCodes> postVoucherRecharge(@Field("msisdn") String msisdn, @Field("voucherID") String voucherID);

    /**
     * operation fills the path segment after passes/, so one method serves several pass operations
     * with the same phoneNumber and passCode fields.
     */
    @FormUrlEncoded
    @POST("passes/{operation}")
    Call<PostBuyPassResult> postBuyPass(@Path("operation") String operation, @Field("phoneNumber") String phoneNumber, @Field("passCode") String passCode);

    /**
     * Identical to postBuyPass except for the passesWithoutLogin prefix.
     */
    @FormUrlEncoded
    @POST("passesWithoutLogin/{operation}")
    Call<PostBuyPassResult> postBuyPassWithoutLogin(@Path("operation") String operation, @Field("phoneNumber") String phoneNumber, @Field("passCode") String passCode);

    /**
     * startSSO is a String rather than a boolean, so the caller supplies its exact query value.
     */
    @GET("externalContentAndSSO")
    Call<ExternalContentAndSSOResult> getExternalContentAndSSO(@Query("startSSO") String startSSO, @Query("targetId") String targetId);

    @GET("readBankData")
    Call<BankDataResult> getReadBankData();

    /**
     * The IBAN travels as a query parameter in the GET URL.
     */
    @GET("getBankName")
    Call<BankNameResult> getBankName(@Query("iban") String iban);

    /**
     * The explicit Content-Type header replaces the default form content type for this post so
     * that the UTF-8 charset is declared; the other form posts do not set it.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("changeBankData")
    Call<ChangeBankDataResult> postChangeBankData(@Field("debitorMobile") String debitorMobile,
                                                  @Field("debitorFixLine") String debitorFixLine,
                                                  @Field("iban") String iban,
                                                  @Field("dateOfChange") String dateOfChange,
                                                  @Field("sepaKontoInhaber") String sepaKontoInhaber);

    /**
     * The argument named typeOfCheck is sent under the form key kekVersion.
     */
    @FormUrlEncoded
    @POST("kek")
    Call<KekResult> postKek(@Field("kekVersion") String typeOfCheck);

    @GET("kekStatus")
    Call<KekStatusResult> getKekStatus();

    /**
     * Takes the nine invoice-identifying query values shared with getInvoiceItemsSums and
     * getInvoicePdfDownload, plus keySumType.
     */
    @GET("reo/invoiceItemsPositions")
    Call<InvoiceItemsPositionsResult> getInvoiceItemsPositions(@Query("billingClient") String billingClient,
                                                               @Query("billingCustomerIdentifier") String billingCustomerIdentifier,
                                                               @Query("documentAccessYear") String documentAccessYear,
                                                               @Query("documentAccessNumber") String documentAccessNumber,
                                                               @Query("invoiceYear") String invoiceYear,
                                                               @Query("invoiceNumber") String invoiceNumber,
                                                               @Query("originalInvoiceYear") String originalInvoiceYear,
                                                               @Query("originalInvoiceNumber") String originalInvoiceNumber,
                                                               @Query("rbvStatus") String rbvStatus,
                                                               @Query("keySumType") String keySumType);

    /**
     * Takes the same nine invoice parameters as the positions call, without keySumType.
     */
    @GET("reo/invoiceItemsSums")
    Call<InvoiceItemsSumsResult> getInvoiceItemsSums(@Query("billingClient") String billingClient,
                                                           @Query("billingCustomerIdentifier") String billingCustomerIdentifier,
                                                           @Query("documentAccessYear") String documentAccessYear,
                                                           @Query("documentAccessNumber") String documentAccessNumber,
                                                           @Query("invoiceYear") String invoiceYear,
                                                           @Query("invoiceNumber") String invoiceNumber,
                                                           @Query("originalInvoiceYear") String originalInvoiceYear,
                                                           @Query("originalInvoiceNumber") String originalInvoiceNumber,
                                                           @Query("rbvStatus") String rbvStatus);

    @GET("reo/invoiceOverview")
    Call<InvoiceOverviewResult> getInvoiceOverview();

    /**
     * Adds documentType and format to the shared invoice parameters; the response is parsed as
     * InvoicePdfDownloadResult and not read as a raw stream.
     */
    @GET("reo/invoices")
    Call<InvoicePdfDownloadResult> getInvoicePdfDownload(@Query("billingClient") String billingClient,
                                                         @Query("billingCustomerIdentifier") String billingCustomerIdentifier,
                                                         @Query("documentAccessYear") String documentAccessYear,
                                                         @Query("documentAccessNumber") String documentAccessNumber,
                                                         @Query("invoiceYear") String invoiceYear,
                                                         @Query("invoiceNumber") String invoiceNumber,
                                                         @Query("originalInvoiceYear") String originalInvoiceYear,
                                                         @Query("originalInvoiceNumber") String originalInvoiceNumber,
                                                         @Query("rbvStatus") String rbvStatus,
                                                         @Query("documentType") String documentType,
                                                         @Query("format") String format);

    /**
     * The fixed flag showredirectionTarget=false is part of the path, and Retrofit appends
     * phoneNumber after it as a second query parameter.
     */
    @GET("redirectionstatus?showredirectionTarget=false")
    Call<FixedLineNumbersResult> getFixedLineNumbers(@Query("phoneNumber") String phoneNumber);

    /**
     * Same endpoint as getFixedLineNumbers, but with the flag set to true and a different result
     * type.
     */
    @GET("redirectionstatus?showredirectionTarget=true")
    Call<RedirectionStatusResult> getCallForwardings(@Query("phoneNumber") String phoneNumber);

    /**
     * Removes forwarding for the number given as a query parameter and is parsed with the same
     * type as getCallForwardings.
     */
    @DELETE("redirection")
    Call<RedirectionStatusResult> deleteCallForwardings(@Query("phoneNumber") String phoneNumber);

    /**
     * Sets forwarding by posting the number and its target as form fields to the same path that
     * the DELETE call uses.
     */
    @FormUrlEncoded
    @POST("redirection")
    Call<PostCallForwardingResult> callForwarding(@Field("phoneNumber") String phoneNumber, @Field("target") String target);

}
