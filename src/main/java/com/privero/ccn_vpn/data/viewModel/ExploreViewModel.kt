/*
 * Exposes the app's server calls to the UI as observable state. Each operation launches a
 * coroutine in viewModelScope that moves its own MutableLiveData from Resource.Loading to
 * Resource.Success, or to Resource.Error when the repository call throws. The ExploreRepository
 * passed in does the network work. This class only orders the state changes and turns exceptions
 * into error values, so in the methods that spell this pattern out, no failure reaches the caller.
 * Observers watch a response field and call the matching method; calling it again restarts the
 * cycle on the same field. Two paths differ: serverList returns the repository's paged LiveData as
 * it is, and updateIp fetches the public address on the IO dispatcher and then stores it on the
 * main thread.
 */
package com.privero.ccn_vpn.data.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.privero.ccn_vpn.data.model.ResponseCheckAuthenticate
import com.privero.ccn_vpn.data.model.ResponseLogin
import com.privero.ccn_vpn.data.model.ResponseRegisterVerify
import com.privero.ccn_vpn.data.model.ResponseResetRequest
import com.privero.ccn_vpn.data.model.ResponseSuccess
import com.privero.ccn_vpn.data.model.ResponseUploadMedia
import com.privero.ccn_vpn.data.model.SelectedVPN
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
import com.privero.ccn_vpn.data.network.ApiException
import com.privero.ccn_vpn.data.network.ApiExceptionNoInternet
import com.privero.ccn_vpn.data.network.Resource
import com.privero.ccn_vpn.data.repository.ExploreRepository
import com.google.gson.JsonObject
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds one MutableLiveData per server operation, so each screen observes only the results it
 * cares about. The repository is internal rather than private, so other code in the same module
 * can reach it directly. Coroutines started in viewModelScope are cancelled when the ViewModel is
 * cleared, so a response that arrives after that is never written to any field.
 */
class ExploreViewModel(internal val repository: ExploreRepository) : ViewModel() {

    /**
     * Nothing in this class assigns it, so it has no value until a caller sets one; it is shared
     * state that anyone holding this ViewModel can write and observe.
     */
    val selectedVpn = MutableLiveData<SelectedVPN>()

    /**
     * Null until connectVpn first runs, so observers receive nothing before the first request.
     * After that it always holds the state of the most recent attempt.
     */
    val connectVpnResponse = MutableLiveData<Resource<ResponseConnectVpn>>()
    /**
     * The numeric id is sent as its decimal text, so 42 becomes "42". Each call starts a new
     * coroutine; if two overlap, the one that finishes last decides the final value.
     */
    fun connectVpn(id: Int) = viewModelScope.launch {
        try {
            // Loading is published before the suspending call so a progress state is visible while
            // it waits. viewModelScope runs on the main dispatcher, so assigning value here is
            // allowed.
            connectVpnResponse.value = Resource.Loading()
            val response = repository.connectVpn(id.toString())
            // Reached only when the repository call returns without throwing; the response object
            // is stored as it is.
            connectVpnResponse.value = Resource.Success(response)
        } catch (apiException: ApiException) {
            // ApiException is caught first because it carries errorData alongside the message, so
            // observers get the server's error details and not just text.
            connectVpnResponse.value = Resource.Error(
                apiException.message,
                apiException.errorData
            )
        } catch (e: ApiExceptionNoInternet) {
            // A missing connection gives only a message, with no error data attached.
            connectVpnResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            // Any other failure ends up here, and its message may be null, so observers must
            // handle an Error without text.
            connectVpnResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * Holds the outcome of the most recent random-server request; it stays null until
     * randomVpnServer is called.
     */
    val randomVpnServerResponse = MutableLiveData<Resource<ResponseRandomVpnServer>>()
    /**
     * Takes no input, so repeated calls each fetch a new server pick, and the field shows
     * whichever response arrived last.
     */
    fun randomVpnServer() = viewModelScope.launch {
        try {
            randomVpnServerResponse.value = Resource.Loading()
            val response = repository.randomVpnServer()
            randomVpnServerResponse.value = Resource.Success(response)
        } catch (apiException: ApiException) {
            randomVpnServerResponse.value = Resource.Error(
                apiException.message,
                apiException.errorData
            )
        } catch (e: ApiExceptionNoInternet) {
            randomVpnServerResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            randomVpnServerResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * Not wrapped in a coroutine or in Resource: the repository's paged LiveData is returned
     * directly, so loading and error states come from the paging stream itself. The defaults are
     * streaming false, vpnType "", search "" and offset 10. isPaid and isGaming have no default,
     * and isGaming follows vpnType, so a caller that skips vpnType has to pass isGaming by name.
     */
    fun serverList(
        isStreaming: Boolean = false,
        isPaid: Boolean,
        vpnType: String = "",
        isGaming: Boolean,
        search: String = "",
        offset: Int = 10
    ): LiveData<PagingData<ServerData>> = repository.serverList(
        isStreaming,
        isPaid,
        vpnType,
        isGaming,
        search,
        offset
    )

    /**
     * Starts as an empty string rather than null, so observers can bind it to text at once and see
     * blank text until a lookup finishes.
     */
    val ipAddress = MutableLiveData("")
    /**
     * Runs on Dispatchers.IO because URL.openStream blocks the thread until the network responds.
     */
    private suspend fun getPublicIpAddress() = withContext(Dispatchers.IO) {
        var publicIp: String? = null
        try {
            // The lookup endpoint can be changed through the "ip.lookup.url" system property. When
            // it is not set, the public ipify service is used, which answers with the caller's
            // address as a single plain-text line.
            val url = URL(System.getProperty("ip.lookup.url", "https://api.ipify.org/"))
            // Only the first line of the body is read. use closes the reader and the underlying
            // stream even if reading throws, and readLine gives null on an empty body.
            publicIp = BufferedReader(InputStreamReader(url.openStream())).use { it.readLine() }
        } catch (e: Exception) {
            // Any failure, whether a malformed URL, no network or an I/O error, is printed and
            // swallowed, so publicIp stays null and the main-thread step below still runs.
            e.printStackTrace()
        }
        // LiveData.value may only be assigned on the main thread, hence the switch back. If the
        // lookup failed or the body had no line, publicIp is null and an empty string is stored.
        withContext(Dispatchers.Main) {
            applyPublicIpAddress(publicIp)
        }
    }

    /**
     * The returned Job lets a caller wait for or cancel the lookup. Each call starts a separate
     * lookup, and if two run together, the one that finishes last sets ipAddress.
     */
    fun updateIp() = viewModelScope.launch {
        getPublicIpAddress()
    }

    /**
     * Null until login is first called; after that it carries the state of the most recent
     * attempt.
     */
    val loginResponse = MutableLiveData<Resource<ResponseLogin>>()
    fun login(email: String, password: String, rememberMe: Boolean) = viewModelScope.launch {
        performLogin(email, password, rememberMe)
    }

    /**
     * Shares the ResponseUploadMedia type with profileUpdate and transactionConfirm, so observers
     * of all three read the same response shape.
     */
    val socialLoginResponse = MutableLiveData<Resource<ResponseUploadMedia>>()
    fun socialLogin(
        id: String,
        name: String,
        email: String,
        from: String,
        phone: String,
        image: String
    ) =
        viewModelScope.launch {
            performSocialLogin(id, name, email, image, from)
        }

    val registerResponse = MutableLiveData<Resource<ResponseSuccess>>()
    fun register(firstName: String, lastName: String, phone: String, email: String, password: String) =
        viewModelScope.launch {
            performRegister(firstName, lastName, phone, email, password)
        }

    /**
     * Tracks the most recent logout request; a repeated logout overwrites the earlier state.
     */
    val logoutResponse = MutableLiveData<Resource<ResponseSuccess>>()
    fun logout() = viewModelScope.launch {
        try {
            logoutResponse.value = Resource.Loading()
            // The call takes no arguments, so whatever identifies the session is not passed in
            // from here.
            val response = repository.logout()
            logoutResponse.value = Resource.Success(response)
        } catch (apiException: ApiException) {
            logoutResponse.value = Resource.Error(
                apiException.message,
                apiException.errorData
            )
        } catch (e: ApiExceptionNoInternet) {
            logoutResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            logoutResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * Holds the outcome of confirming a registration code for an email.
     */
    val registerVerifyResponse = MutableLiveData<Resource<ResponseRegisterVerify>>()
    fun registerVerify(email: String, otp: String) = viewModelScope.launch {
        performRegisterVerify(email, otp)
    }

    val resetVerifyResponse = MutableLiveData<Resource<ResponseSuccess>>()
    fun resetVerify(email: String, otp: String) = viewModelScope.launch {
        performResetVerify(email, otp)
    }

    /**
     * Every resend, successful or not, replaces the previous value in this single field.
     */
    val resendResponse = MutableLiveData<Resource<ResponseSuccess>>()
    fun resend(email: String) = viewModelScope.launch {
        performResend(email)
    }

    val resetRequestResponse = MutableLiveData<Resource<ResponseResetRequest>>()
    fun resetRequest(
        email: String
    ) = viewModelScope.launch {
        performResetRequest(email)
    }

    val resetConfirmResponse = MutableLiveData<Resource<ResponseSuccess>>()
    fun resetConfirm(email: String, password: String, code: String) = viewModelScope.launch {
        performResetConfirm(email, password, code)
    }

    val changePasswordResponse = MutableLiveData<Resource<ResponseSuccess>>()
    /**
     * Unlike most operations here, this is not wrapped in viewModelScope.launch; it returns
     * whatever changePasswordRequest returns.
     */
    fun changePassword(currentPassword: String, newPassword: String) = changePasswordRequest(currentPassword, newPassword)

    val profileUpdateResponse = MutableLiveData<Resource<ResponseUploadMedia>>()
    /**
     * The JsonObject is sent unchanged, so the caller must build the whole request body, field
     * names included.
     */
    fun profileUpdate(jsonObject: JsonObject) = viewModelScope.launch {
        try {
            profileUpdateResponse.value = Resource.Loading()
            val response = repository.profileUpdate(jsonObject)
            profileUpdateResponse.value = Resource.Success(response)
        } catch (apiException: ApiException) {
            profileUpdateResponse.value = Resource.Error(
                apiException.message,
                apiException.errorData
            )
        } catch (e: ApiExceptionNoInternet) {
            profileUpdateResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            profileUpdateResponse.value = Resource.Error(e.message)
        }
    }

    val installAppResponse = MutableLiveData<Resource<ResponseSuccess>>()
    /**
     * Written as an expression body, so the return type and any coroutine handling follow
     * installAppRequest rather than launch.
     */
    fun installApp(
        deviceId: String,
        userInfo: String
    ) = installAppRequest(deviceId, userInfo)

    val deleteResponse = MutableLiveData<Resource<ResponseSuccess>>()
    /**
     * The user id is passed through as a string, with no check here that it is non-empty.
     */
    fun delete(userId: String) = deleteRequest(userId)

    val uploadMediaResponse = MutableLiveData<Resource<ResponseUploadMedia>>()
    /**
     * The File is handed over unchanged; whether it exists or can be read is not checked before
     * the call.
     */
    fun uploadMedia(file: File) = viewModelScope.launch {
        performUploadMedia(file)
    }

    val faqsResponse = MutableLiveData<Resource<ResponseFaqs>>()
    /**
     * Takes no input; calling it again refetches the list and publishes Loading first, so
     * observers briefly see a loading state even if an earlier list is on screen.
     */
    fun faqs() = viewModelScope.launch {
        try {
            faqsResponse.value = Resource.Loading()
            val response = repository.faqs()
            faqsResponse.value = Resource.Success(response)
        } catch (apiException: ApiException) {
            faqsResponse.value = Resource.Error(
                apiException.message,
                apiException.errorData
            )
        } catch (e: ApiExceptionNoInternet) {
            faqsResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            faqsResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * Holds the list of subjects; its ids are what contactUs expects in mailSubjectId.
     */
    val mailSubjectsResponse = MutableLiveData<Resource<ResponseMailSubject>>()
    fun mailSubjects() = viewModelScope.launch {
        try {
            mailSubjectsResponse.value = Resource.Loading()
            val response = repository.mailSubjects()
            mailSubjectsResponse.value = Resource.Success(response)
        } catch (apiException: ApiException) {
            mailSubjectsResponse.value = Resource.Error(
                apiException.message,
                apiException.errorData
            )
        } catch (e: ApiExceptionNoInternet) {
            mailSubjectsResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            mailSubjectsResponse.value = Resource.Error(e.message)
        }
    }

    val contactUsResponse = MutableLiveData<Resource<ResponseSuccess>>()
    /**
     * All five values are passed as strings, and mailSubjectId is forwarded as given, with no
     * check that it exists in mailSubjectsResponse.
     */
    fun contactUs(
        name: String,
        email: String,
        deviceId: String,
        mailSubjectId: String,
        message: String
    ) = contactUsRequest(name, email, deviceId, mailSubjectId, message)

    val socialAccountsResponse = MutableLiveData<Resource<ResponseSocialAccount>>()
    fun socialAccounts() = viewModelScope.launch {
        try {
            socialAccountsResponse.value = Resource.Loading()
            val response = repository.socialAccounts()
            socialAccountsResponse.value = Resource.Success(response)
        } catch (apiException: ApiException) {
            socialAccountsResponse.value = Resource.Error(
                apiException.message,
                apiException.errorData
            )
        } catch (e: ApiExceptionNoInternet) {
            socialAccountsResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            socialAccountsResponse.value = Resource.Error(e.message)
        }
    }

    val generalSettingsResponse = MutableLiveData<Resource<ResponseGeneralSettings>>()
    /**
     * Like the other parameterless fetches, each call repeats the full Loading, then Success or
     * Error cycle on this one field.
     */
    fun generalSettings() = viewModelScope.launch {
        try {
            generalSettingsResponse.value = Resource.Loading()
            val response = repository.generalSettings()
            generalSettingsResponse.value = Resource.Success(response)
        } catch (apiException: ApiException) {
            generalSettingsResponse.value = Resource.Error(
                apiException.message,
                apiException.errorData
            )
        } catch (e: ApiExceptionNoInternet) {
            generalSettingsResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            generalSettingsResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * Holds the server's reply for the push-notification setup data; it stays null until oneSignal
     * is called.
     */
    val oneSignalResponse = MutableLiveData<Resource<ResponseOneSignal>>()
    fun oneSignal() = viewModelScope.launch {
        try {
            oneSignalResponse.value = Resource.Loading()
            val response = repository.oneSignal()
            oneSignalResponse.value = Resource.Success(response)
        } catch (apiException: ApiException) {
            oneSignalResponse.value = Resource.Error(
                apiException.message,
                apiException.errorData
            )
        } catch (e: ApiExceptionNoInternet) {
            oneSignalResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            oneSignalResponse.value = Resource.Error(e.message)
        }
    }

    val legalInformationResponse = MutableLiveData<Resource<ResponseLegalInformation>>()
    fun legalInformation() = viewModelScope.launch {
        try {
            legalInformationResponse.value = Resource.Loading()
            val response = repository.legalInformation()
            legalInformationResponse.value = Resource.Success(response)
        } catch (apiException: ApiException) {
            legalInformationResponse.value = Resource.Error(
                apiException.message,
                apiException.errorData
            )
        } catch (e: ApiExceptionNoInternet) {
            legalInformationResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            legalInformationResponse.value = Resource.Error(e.message)
        }
    }

    val advertisementsResponse = MutableLiveData<Resource<ResponseAds>>()
    /**
     * A failed fetch leaves Resource.Error in the field, so observers that show ads must check the
     * state before reading any data.
     */
    fun advertisements() = viewModelScope.launch {
        try {
            advertisementsResponse.value = Resource.Loading()
            val response = repository.advertisements()
            advertisementsResponse.value = Resource.Success(response)
        } catch (apiException: ApiException) {
            advertisementsResponse.value = Resource.Error(
                apiException.message,
                apiException.errorData
            )
        } catch (e: ApiExceptionNoInternet) {
            advertisementsResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            advertisementsResponse.value = Resource.Error(e.message)
        }
    }

    val promotionalPopupResponse = MutableLiveData<Resource<ResponsePromotionalPopup>>()
    /**
     * Each call refetches the popup; nothing here stops it from being requested more than once.
     */
    fun promotionalPopup() = viewModelScope.launch {
        try {
            promotionalPopupResponse.value = Resource.Loading()
            val response = repository.promotionalPopup()
            promotionalPopupResponse.value = Resource.Success(response)
        } catch (apiException: ApiException) {
            promotionalPopupResponse.value = Resource.Error(
                apiException.message,
                apiException.errorData
            )
        } catch (e: ApiExceptionNoInternet) {
            promotionalPopupResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            promotionalPopupResponse.value = Resource.Error(e.message)
        }
    }

    val myReferralResponse = MutableLiveData<Resource<ResponseMyReferral>>()
    /**
     * Holds the current user's referral data; this is separate from useReferralResponse, which
     * reports on applying someone else's code.
     */
    fun myReferral() = viewModelScope.launch {
        try {
            myReferralResponse.value = Resource.Loading()
            val response = repository.myReferral()
            myReferralResponse.value = Resource.Success(response)
        } catch (apiException: ApiException) {
            myReferralResponse.value = Resource.Error(
                apiException.message,
                apiException.errorData
            )
        } catch (e: ApiExceptionNoInternet) {
            myReferralResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            myReferralResponse.value = Resource.Error(e.message)
        }
    }

    val offlinePaymentResponse = MutableLiveData<Resource<ResponseOfflinePayment>>()
    fun offlinePayment() = viewModelScope.launch {
        try {
            offlinePaymentResponse.value = Resource.Loading()
            val response = repository.offlinePayment()
            offlinePaymentResponse.value = Resource.Success(response)
        } catch (apiException: ApiException) {
            offlinePaymentResponse.value = Resource.Error(
                apiException.message,
                apiException.errorData
            )
        } catch (e: ApiExceptionNoInternet) {
            offlinePaymentResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            offlinePaymentResponse.value = Resource.Error(e.message)
        }
    }

    val useReferralResponse = MutableLiveData<Resource<ResponseUseReferral>>()
    /**
     * The code is forwarded as typed, with no trimming or empty-string check in this method.
     */
    fun useReferral(
        code: String
    ) = viewModelScope.launch {
        performUseReferral(code)
    }

    val transactionRequestResponse = MutableLiveData<Resource<ResponseTransactionRequest>>()
    /**
     * The RequestTransaction is sent exactly as built by the caller, and the result arrives in
     * transactionRequestResponse as a ResponseTransactionRequest.
     */
    fun transactionRequest(
        request: RequestTransaction
    ) = viewModelScope.launch {
        try {
            transactionRequestResponse.value = Resource.Loading()
            val response = repository.transactionRequest(request)
            transactionRequestResponse.value = Resource.Success(response)
        } catch (apiException: ApiException) {
            transactionRequestResponse.value = Resource.Error(
                apiException.message,
                apiException.errorData
            )
        } catch (e: ApiExceptionNoInternet) {
            transactionRequestResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            transactionRequestResponse.value = Resource.Error(e.message)
        }
    }

    val transactionConfirmResponse = MutableLiveData<Resource<ResponseUploadMedia>>()
    /**
     * Takes a RequestSubscription rather than the RequestTransaction used by transactionRequest;
     * the two calls report through separate fields, so each step's state is observed on its own.
     */
    fun transactionConfirm(
        request: RequestSubscription
    ) = viewModelScope.launch {
        try {
            transactionConfirmResponse.value = Resource.Loading()
            val response = repository.transactionConfirm(request)
            transactionConfirmResponse.value = Resource.Success(response)
        } catch (apiException: ApiException) {
            transactionConfirmResponse.value = Resource.Error(
                apiException.message,
                apiException.errorData
            )
        } catch (e: ApiExceptionNoInternet) {
            transactionConfirmResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            transactionConfirmResponse.value = Resource.Error(e.message)
        }
    }

    val mySubscriptionResponse = MutableLiveData<Resource<ResponseMySubscription>>()
    /**
     * Publishes the user's current subscription; an error here does not touch
     * subscriptionPackagesResponse.
     */
    fun mySubscription() = viewModelScope.launch {
        try {
            mySubscriptionResponse.value = Resource.Loading()
            val response = repository.mySubscription()
            mySubscriptionResponse.value = Resource.Success(response)
        } catch (apiException: ApiException) {
            mySubscriptionResponse.value = Resource.Error(
                apiException.message,
                apiException.errorData
            )
        } catch (e: ApiExceptionNoInternet) {
            mySubscriptionResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            mySubscriptionResponse.value = Resource.Error(e.message)
        }
    }

    val subscriptionPackagesResponse = MutableLiveData<Resource<ResponseSubscriptionPackages>>()
    /**
     * Fetches the packages on offer; its state is independent of mySubscriptionResponse, so both
     * can be loading at once.
     */
    fun subscriptionPackages() = viewModelScope.launch {
        try {
            subscriptionPackagesResponse.value = Resource.Loading()
            val response = repository.subscriptionPackages()
            subscriptionPackagesResponse.value = Resource.Success(response)
        } catch (apiException: ApiException) {
            subscriptionPackagesResponse.value = Resource.Error(
                apiException.message,
                apiException.errorData
            )
        } catch (e: ApiExceptionNoInternet) {
            subscriptionPackagesResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            subscriptionPackagesResponse.value = Resource.Error(e.message)
        }
    }

    val checkAuthenticateResponse = MutableLiveData<Resource<ResponseCheckAuthenticate>>()
    /**
     * Takes no arguments and follows the same Loading, then Success or Error sequence. Like every
     * field here, it keeps only the latest result.
     */
    fun checkAuthenticate() = viewModelScope.launch {
        try {
            checkAuthenticateResponse.value = Resource.Loading()
            val response = repository.checkAuthenticate()
            checkAuthenticateResponse.value = Resource.Success(response)
        } catch (apiException: ApiException) {
            checkAuthenticateResponse.value = Resource.Error(
                apiException.message,
                apiException.errorData
            )
        } catch (e: ApiExceptionNoInternet) {
            checkAuthenticateResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            checkAuthenticateResponse.value = Resource.Error(e.message)
        }
    }

}
