/*
 * Declares the app's HTTP endpoints as a Retrofit interface and builds the client that serves
 * them. The companion's invoke sets up an OkHttp client with a disk cache, body logging and fixed
 * JSON headers, then has Retrofit create an implementation of the interface against a base URL.
 * Each method is a suspend call returning a Retrofit Response, which callers can pass to
 * SafeApiCall.apiRequest to get either the body or an ApiException. Authenticated endpoints take
 * the Authorization value from the caller on each call, and no token is stored here.
 */
package com.privero.ccn_vpn.data.network

import android.content.Context
import com.privero.ccn_vpn.data.model.ResponseCheckAuthenticate
import com.privero.ccn_vpn.data.model.ResponseLogin
import com.privero.ccn_vpn.data.model.ResponseRegisterVerify
import com.privero.ccn_vpn.data.model.ResponseResetRequest
import com.privero.ccn_vpn.data.model.ResponseSuccess
import com.privero.ccn_vpn.data.model.ResponseUploadMedia
import com.privero.ccn_vpn.data.model.ads.ResponseAds
import com.privero.ccn_vpn.data.model.ads.ResponseUseReferral
import com.privero.ccn_vpn.data.model.connect.ResponseConnectVpn
import com.privero.ccn_vpn.data.model.faqs.ResponseFaqs
import com.privero.ccn_vpn.data.model.generalSettings.ResponseGeneralSettings
import com.privero.ccn_vpn.data.model.legalInformation.ResponseLegalInformation
import com.privero.ccn_vpn.data.model.mailSubject.ResponseMailSubject
import com.privero.ccn_vpn.data.model.mySubscription.ResponseMySubscription
import com.privero.ccn_vpn.data.model.offlinePayment.ResponseOfflinePayment
import com.privero.ccn_vpn.data.model.oneSignal.ResponseOneSignal
import com.privero.ccn_vpn.data.model.promotionalPopup.ResponsePromotionalPopup
import com.privero.ccn_vpn.data.model.randomVpn.ResponseRandomVpnServer
import com.privero.ccn_vpn.data.model.referral.ResponseMyReferral
import com.privero.ccn_vpn.data.model.request.RequestSubscription
import com.privero.ccn_vpn.data.model.request.RequestTransaction
import com.privero.ccn_vpn.data.model.servers.ResponseServerList
import com.privero.ccn_vpn.data.model.socialAccount.ResponseSocialAccount
import com.privero.ccn_vpn.data.model.subscription.ResponseTransactionRequest
import com.privero.ccn_vpn.data.model.subscriptionPackage.ResponseSubscriptionPackages
import com.google.gson.JsonObject
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface Api {
    @POST("auth/register")
    suspend fun register(
        @Body jsonObject: JsonObject,
    ): Response<ResponseSuccess>

    @POST("auth/register/resend")
    suspend fun resend(
        @Body jsonObject: JsonObject,
    ): Response<ResponseSuccess>

    @POST("auth/register/verify")
    suspend fun registerVerify(
        @Body jsonObject: JsonObject,
    ): Response<ResponseRegisterVerify>

    @POST("auth/login")
    suspend fun login(
        @Body jsonObject: JsonObject,
    ): Response<ResponseLogin>

    @POST("auth/oauth/login")
    suspend fun socialLogin(
        @Body jsonObject: JsonObject,
    ): Response<ResponseUploadMedia>

    /**
     * The token is sent exactly as given as the Authorization header value, so any scheme prefix
     * must already be part of it; the same holds for every token parameter below.
     */
    @POST("auth/logout")
    suspend fun logout(
        @Header("Authorization") token: String
    ): Response<ResponseSuccess>

    @GET("auth/check-authenticate")
    suspend fun checkAuthenticate(
        @Header("Authorization") token: String
    ): Response<ResponseCheckAuthenticate>

    @POST("install-app")
    suspend fun installApp(
        @Body jsonObject: JsonObject,
    ): Response<ResponseSuccess>

    @POST("auth/delete-account")
    suspend fun delete(
        @Body jsonObject: JsonObject,
    ): Response<ResponseSuccess>

    @POST("use-referral")
    suspend fun useReferral(
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject,
    ): Response<ResponseUseReferral>

    @POST("auth/change-password")
    suspend fun changePassword(
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject,
    ): Response<ResponseSuccess>

    @POST("auth/reset/request")
    suspend fun resetRequest(
        @Body jsonObject: JsonObject,
    ): Response<ResponseResetRequest>

    @POST("auth/reset/verify")
    suspend fun resetVerify(
        @Body jsonObject: JsonObject,
    ): Response<ResponseSuccess>

    @POST("auth/reset/confirm")
    suspend fun resetConfirm(
        @Body jsonObject: JsonObject,
    ): Response<ResponseSuccess>

    @POST("auth/update")
    suspend fun profileUpdate(
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject,
    ): Response<ResponseUploadMedia>

    /**
     * Sends no Authorization header and no parameters.
     */
    @GET("connect-random-virtual-networks")
    suspend fun randomServer(): Response<ResponseRandomVpnServer>

    /**
     * All seven values go into the query string. search defaults to an empty string, which
     * Retrofit still sends as an empty search parameter rather than leaving out.
     */
    @GET("connect-virtual-networks")
    suspend fun serversList(
        @Query("is_streaming") isStreaming: String,
        @Query("server_type") serverType: String,
        @Query("vpn_type") vpnType: String,
        @Query("category") category: String,
        @Query("offset") offset: Int,
        @Query("page") page: Int,
        @Query("search") search : String = ""
    ): Response<ResponseServerList>

    /**
     * Uses the same path as serversList, and only the HTTP method tells the two apart: POST here,
     * GET there.
     */
    @POST("connect-virtual-networks")
    suspend fun connectVpn(
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject,
    ): Response<ResponseConnectVpn>

    @GET("site/general-settings")
    suspend fun generalSettings(): Response<ResponseGeneralSettings>

    @GET("site/promotional-popups")
    suspend fun promotionalPopup(): Response<ResponsePromotionalPopup>

    @POST("site/contact-us")
    suspend fun contactUs(
        @Body jsonObject: JsonObject,
    ): Response<ResponseSuccess>

    @GET("site/advertisements?status=1&type=app")
    suspend fun advertisements(): Response<ResponseAds>

    @GET("site/payment-modes?offset=100")
    suspend fun offlinePayment(): Response<ResponseOfflinePayment>

    /**
     * When the caller omits offset, Kotlin fills in 50 before Retrofit builds the request.
     */
    @GET("site/legal-information")
    suspend fun legalInformation(
        @Query("offset") offset: Int = 50
    ): Response<ResponseLegalInformation>

    @GET("site/social-accounts")
    suspend fun socialAccounts(
        @Query("offset") offset: Int = 50
    ): Response<ResponseSocialAccount>

    @GET("site/faqs")
    suspend fun faqs(
        @Query("offset") offset: Int = 50
    ): Response<ResponseFaqs>

    @GET("site/one-signals")
    suspend fun oneSignal(): Response<ResponseOneSignal>

    @GET("site/mail-subjects")
    suspend fun mailSubjects(
        @Query("offset") offset: Int = 50
    ): Response<ResponseMailSubject>

    @GET("my-referral")
    suspend fun myReferral(
        @Header("Authorization") token: String,
    ): Response<ResponseMyReferral>

    /**
     * The default offset is 100 here, unlike the default of 50 on the other site list calls.
     */
    @GET("site/pricing-packages")
    suspend fun subscriptionPackages(
        @Query("offset") offset: Int = 100
    ): Response<ResponseSubscriptionPackages>

    /**
     * Typed request objects are serialized to JSON by the Gson converter registered in invoke.
     */
    @POST("transaction/confirm")
    suspend fun transactionConfirm(
        @Header("Authorization") token: String,
        @Body request: RequestSubscription,
    ): Response<ResponseUploadMedia>

    @POST("transaction/request")
    suspend fun transactionRequest(
        @Header("Authorization") token: String,
        @Body request: RequestTransaction,
    ): Response<ResponseTransactionRequest>


    @Multipart
    @POST("upload-media")
    suspend fun uploadMedia(
        @Header("Authorization") token: String,
        @Part mediaFile: MultipartBody.Part,
        @Part waterMark : MultipartBody.Part,
    ): Response<ResponseUploadMedia>


    @GET("transaction/subscriptions")
    suspend fun mySubscription(
        @Header("Authorization") token: String,
    ): Response<ResponseMySubscription>

    companion object {
        // Each call builds a new OkHttp client, Cache and Retrofit instance, and every Cache it
        // builds points at the same responses directory.
        operator fun invoke(
            context: Context
        ): Api {
            val logging = HttpLoggingInterceptor()
            // BODY level logs full request and response bodies along with their headers.
            logging.level = HttpLoggingInterceptor.Level.BODY
            // Only the Authorization header value is masked in the log.
            logging.redactHeader("Authorization")

            // Sits under the app's cache directory, which the system may clear when storage runs
            // low.
            val cacheDirectory = File(context.cacheDir, "responses")
            val cacheSize: Long = 10 * 1024 * 1024 // 10 MiB
            // That comes to 10,485,760 bytes. Once the total grows past it, OkHttp evicts the
            // least recently used entries.
            val cache = Cache(cacheDirectory, cacheSize)
            // Application interceptors run in the order they are added: the connection
            // interceptor, then logging, then the header lambda. The network interceptor runs
            // after the cache and only for requests that reach the network, so responses served
            // from the cache skip it. Connect and read timeouts are one minute each, and the write
            // timeout stays at OkHttp's default.
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(InternetConnectionInterceptor(context))
                .cache(cache)
                .addNetworkInterceptor(CacheInterceptor())
                .addInterceptor(logging)
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .addInterceptor { chain ->
                    val request = chain.request().newBuilder()
                    // These headers are added inside the logging step, so they are not among the
                    // request headers it prints. header() replaces any existing value with the
                    // same name.
                    request.header("Accept", "application/json")
                    request.header("Content-Type", "application/json")
                    chain.proceed(request.build())
                }
                .build()

            // The base URL is the api.base.url system property when it is set, otherwise the
            // built-in default. Retrofit rejects a base URL without a trailing slash, and every
            // endpoint path here is relative, so it is appended to the base path.
            return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(System.getProperty("api.base.url", "https://backend.example/api/v1/"))
                .client(okHttpClient)
                .build()
                .create(Api::class.java)
        }
    }
}
