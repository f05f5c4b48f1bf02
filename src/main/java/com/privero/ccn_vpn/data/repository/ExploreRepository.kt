/*
 * Gives the app's screens one entry point to the backend: each suspend method gets the client from
 * Api.invoke(context), makes one endpoint call inside apiRequest inherited from SafeApiCall, and
 * returns what that wrapper returns. The server list differs: it returns LiveData of paged items
 * loaded by ServerListPagingSource. The only shared state is the token string, read once from
 * MySharePreference when the repository is built. Authorized calls pass that token, and public
 * ones send none, so a repository built before login keeps sending the token that was stored at
 * construction.
 */
package com.privero.ccn_vpn.data.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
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
import com.privero.ccn_vpn.data.model.servers.ServerData
import com.privero.ccn_vpn.data.model.socialAccount.ResponseSocialAccount
import com.privero.ccn_vpn.data.model.subscription.ResponseTransactionRequest
import com.privero.ccn_vpn.data.model.subscriptionPackage.ResponseSubscriptionPackages
import com.privero.ccn_vpn.data.network.Api
import com.privero.ccn_vpn.data.network.SafeApiCall
import com.privero.ccn_vpn.data.pagingSource.ServerListPagingSource
import com.privero.ccn_vpn.utils.MySharePreference
import com.privero.ccn_vpn.utils.deviceId
import com.google.gson.JsonObject
import okhttp3.MultipartBody

/**
 * The context is used to set up preferences, to build the API client on every call, and to read
 * the device id.
 */
class ExploreRepository(private val context: Context) : SafeApiCall() {

    /**
     * Set only in init and never reassigned here, so a later login or logout does not change what
     * this instance sends.
     */
    private var token = ""
    private var userId = ""

    /**
     * MySharePreference.init must run before getToken so the preference store exists when it is
     * read. Calling toString() on a null result gives the text "null", so token never holds a
     * Kotlin null.
     */
    init {
        MySharePreference.init(context)
        token = MySharePreference.getToken().toString()
    }


    /**
     * The filters and offset are captured and passed unchanged to every paging source that Pager
     * creates. The search text defaults to empty.
     */
    fun serverList(
        isStreaming: Boolean,
        isPaid: Boolean,
        vpnType: String,
        isGaming: Boolean,
        search: String = "",
        offset: Int
    ): LiveData<PagingData<ServerData>> {

        // With pageSize 2 and the default prefetchDistance equal to pageSize, Paging's rule
        // maxSize ≥ pageSize + 2 × prefetchDistance needs at least 2 + 4 = 6. The value 100 meets
        // it and lets up to 100 loaded items stay in memory before older pages are dropped. The
        // factory lambda builds a new source with a fresh client each time Pager refreshes,
        // because an invalidated PagingSource cannot be reused.
        return Pager(
            config = PagingConfig(
                pageSize = 2,
                enablePlaceholders = false,
                maxSize = 100
            ),
            pagingSourceFactory = {
                ServerListPagingSource(
                    Api.invoke(context),
                    isStreaming,
                    isPaid,
                    vpnType,
                    isGaming,
                    search,
                    offset
                )
            }
        ).liveData
    }

    /**
     * Builds the request body here, so callers supply only the network id. The device id is added
     * from context.
     */
    suspend fun connectVpn(virtualNetworkId: String) = apiRequest {
        val jsonObject = JsonObject()
        jsonObject.addProperty("device_id", deviceId(context))
        jsonObject.addProperty("virtual_network_id", virtualNetworkId)
        Api.invoke(context).connectVpn(token, jsonObject)
    }

    /**
     * Checks the token captured in init, not the one currently in preferences.
     */
    suspend fun checkAuthenticate() = apiRequest {
        Api.invoke(context).checkAuthenticate(token)
    }

    suspend fun randomVpnServer() = apiRequest {
        Api.invoke(context).randomServer()
    }

    /**
     * The caller-built JSON is forwarded unchanged. No token is sent, because login is how one is
     * obtained.
     */
    suspend fun login(jsonObject: JsonObject) = apiRequest {
        Api.invoke(context).login(jsonObject)
    }

    suspend fun socialLogin(jsonObject: JsonObject) = apiRequest {
        Api.invoke(context).socialLogin(jsonObject)
    }

    suspend fun register(jsonObject: JsonObject) = apiRequest {
        Api.invoke(context).register(jsonObject)
    }

    /**
     * Sends the token but leaves the token field unchanged, so this instance keeps using the old
     * value afterwards.
     */
    suspend fun logout() = apiRequest {
        Api.invoke(context).logout(token)
    }

    /**
     * Like the other account-setup calls down to resetConfirm, this sends only the caller's JSON
     * and no token.
     */
    suspend fun registerVerify(jsonObject: JsonObject) = apiRequest {
        Api.invoke(context).registerVerify(jsonObject)
    }

    suspend fun resend(jsonObject: JsonObject) = apiRequest {
        Api.invoke(context).resend(jsonObject)
    }

    suspend fun resetRequest(jsonObject: JsonObject) = apiRequest {
        Api.invoke(context).resetRequest(jsonObject)
    }

    suspend fun resetVerify(jsonObject: JsonObject) = apiRequest {
        Api.invoke(context).resetVerify(jsonObject)
    }

    suspend fun resetConfirm(jsonObject: JsonObject) = apiRequest {
        Api.invoke(context).resetConfirm(jsonObject)
    }

    suspend fun changePassword(jsonObject: JsonObject) = apiRequest {
        Api.invoke(context).changePassword(token, jsonObject)
    }

    suspend fun installApp(jsonObject: JsonObject) = apiRequest {
        Api.invoke(context).installApp(jsonObject)
    }

    suspend fun delete(jsonObject: JsonObject) = apiRequest {
        Api.invoke(context).delete(jsonObject)
    }

    /**
     * The media part and the watermark part are passed in this order, together with the token.
     */
    suspend fun uploadMedia(mediaFile: MultipartBody.Part, waterMark: MultipartBody.Part) =
        apiRequest {
            Api.invoke(context).uploadMedia(token, mediaFile, waterMark)
        }

    suspend fun profileUpdate(jsonObject: JsonObject) = apiRequest {
        Api.invoke(context).profileUpdate(token, jsonObject)
    }

    /**
     * Read-only lookups such as faqs, settings and ads take no token and no body.
     */
    suspend fun faqs() = apiRequest {
        Api.invoke(context).faqs()
    }

    suspend fun mailSubjects() = apiRequest {
        Api.invoke(context).mailSubjects()
    }

    suspend fun contactUs(jsonObject: JsonObject) = apiRequest {
        Api.invoke(context).contactUs(jsonObject)
    }

    suspend fun socialAccounts() = apiRequest {
        Api.invoke(context).socialAccounts()
    }

    suspend fun generalSettings() = apiRequest {
        Api.invoke(context).generalSettings()
    }

    suspend fun oneSignal() = apiRequest {
        Api.invoke(context).oneSignal()
    }

    suspend fun legalInformation() = apiRequest {
        Api.invoke(context).legalInformation()
    }

    suspend fun advertisements() = apiRequest {
        Api.invoke(context).advertisements()
    }

    suspend fun promotionalPopup() = apiRequest {
        Api.invoke(context).promotionalPopup()
    }

    /**
     * Referral and subscription data are tied to the user, so the stored token is sent.
     */
    suspend fun myReferral() = apiRequest {
        Api.invoke(context).myReferral(token)
    }

    suspend fun offlinePayment() = apiRequest {
        Api.invoke(context).offlinePayment()
    }

    suspend fun useReferral(jsonObject: JsonObject) = apiRequest {
        Api.invoke(context).useReferral(token, jsonObject)
    }

    /**
     * Unlike most calls, the transaction endpoints take typed request objects rather than
     * JsonObject.
     */
    suspend fun transactionRequest(request: RequestTransaction) = apiRequest {
        Api.invoke(context).transactionRequest(token, request)
    }

    /**
     * Confirms a transaction with a RequestSubscription body under the same stored token.
     */
    suspend fun transactionConfirm(request: RequestSubscription) = apiRequest {
        Api.invoke(context).transactionConfirm(token, request)
    }

    suspend fun mySubscription() = apiRequest {
        Api.invoke(context).mySubscription(token)
    }

    /**
     * Package listing is public and is fetched without the token.
     */
    suspend fun subscriptionPackages() = apiRequest {
        Api.invoke(context).subscriptionPackages()
    }

}
