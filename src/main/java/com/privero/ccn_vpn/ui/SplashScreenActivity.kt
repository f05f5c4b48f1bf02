/*
 * Acts as the app's launch gate: it first looks for a VPN that belongs to another app, then runs
 * startup requests and hands off to MainActivity. onCreate compares the active network's VPN
 * transport with this app's own tunnel flags. If a foreign VPN is up, a blocking dialog asks for
 * VPN consent, and onActivityResult opens the gate. Otherwise the gate opens at once. Opening
 * readyToGo calls handleResponse, which fires the OneSignal and settings requests and registers
 * every response observer. The auth and ads observers then chain the session check, ad setup and
 * finally openApp.
 */
package com.privero.ccn_vpn.ui

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.VpnService
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.privero.ccn_vpn.R
import com.privero.ccn_vpn.data.factory.ViewModelFactory
import com.privero.ccn_vpn.data.network.Resource
import com.privero.ccn_vpn.data.repository.ExploreRepository
import com.privero.ccn_vpn.data.services.OurVpnService
import com.privero.ccn_vpn.data.viewModel.ExploreViewModel
import com.privero.ccn_vpn.databinding.ActivitySplashScreenBinding
import com.privero.ccn_vpn.utils.Helper
import com.privero.ccn_vpn.utils.MySharePreference
import com.privero.ccn_vpn.utils.ads.MultiAdsValue
import com.privero.ccn_vpn.utils.toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.onesignal.OneSignal
import de.blinkt.openvpn.core.OpenVPNService

class SplashScreenActivity : AppCompatActivity() {
    /**
     * Created lazily on first access, through a factory that wraps a repository built on this
     * activity, so it is not touched until the gate opens.
     */
    private val viewModel: ExploreViewModel by viewModels {
        ViewModelFactory(ExploreRepository(this))
    }
    /**
     * Startup gate: nothing below the VPN check runs until it turns true. It becomes true directly
     * in onCreate, or in onActivityResult once VPN consent is granted.
     */
    private val readyToGo = MutableLiveData(false)
    private lateinit var binding: ActivitySplashScreenBinding

    companion object {
        private const val TAG = "SplashScreenActivity"
    }

    /**
     * Kept as a field so that onActivityResult, which runs outside the builder scope, can dismiss
     * the same dialog.
     */
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // check vpn is running or not
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork
        val caps = cm.getNetworkCapabilities(activeNetwork)
        // With no active network, or no capabilities for it, caps is null and the check counts as
        // "no VPN".
        val isVpnActive = caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
        Log.d(TAG, "onCreate: vpn availabe? =$isVpnActive")
        Log.d(TAG, "onCreate: open vpn availabe ${OpenVPNService.getStatus().isEmpty()}")
        Log.d(TAG, "onCreate: wireGuard ${OurVpnService.vpnStart}")

        // A VPN transport counts as foreign only when the OpenVPN status is empty and
        // OurVpnService.vpnStart is false. For example, if this app's WireGuard tunnel is running,
        // vpnStart is true and the splash goes straight on.
        if (OpenVPNService.getStatus().isEmpty() && !OurVpnService.vpnStart && isVpnActive) {
            MaterialAlertDialogBuilder(this).apply {
                setTitle("Disconnect your existing VPN")
                setCancelable(false)
                setMessage("To open ${getString(R.string.app_name)} you must disconnect your existing connected vpn")
                setPositiveButton("Disconnect") { _, _ ->
                    val intent = VpnService.prepare(applicationContext)
                    if (intent != null) {
                        startActivityForResult(intent, 99)
                    } else {
                        // A null intent means consent is already held, so the result path is run
                        // by hand with RESULT_OK to open the gate.
                        onActivityResult(99, RESULT_OK, null)
                    }
                }
                setNegativeButton("Exit") { d, _ ->
                    d.dismiss()
                    finish()
                }
                dialog = create()
                dialog!!.show()
            }
        } else {
            readyToGo.value = true
        }

        // The observer reacts only to true. Logged-in users get a session check first; everyone
        // else goes straight to the ads request.
        readyToGo.observe(this) {
            if (it) {
                handleResponse()
                if (MySharePreference.isLogin())
                    viewModel.checkAuthenticate()
                else
                    viewModel.advertisements()
            }
        }
    }

    private fun handleResponse() {
        // These two requests run for every launch, whatever the login state, and their results
        // only store values or block the app; they never navigate.
        viewModel.oneSignal()
        viewModel.generalSettings()

        viewModel.oneSignalResponse.observe(this) {
            // Responses are handled while the activity is started, so an answer that arrives
            // while the splash is paused (LiveData sends it only once) still moves it on.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                when (it) {
                    is Resource.Success -> {
                        // An answer with no entries yields an empty id, which is still saved and
                        // passed to OneSignal.
                        val appId = it.data?.data?.data?.getOrNull(0)?.appId ?: ""
                        MySharePreference.saveOneSignalId(appId)
                        OneSignal.setAppId(appId)
                    }

                    is Resource.Error -> {
                        if (it.message != null) {
                            Log.d(TAG, "handleResponse OneSignal: ${it.message}")
                        }
                    }
                    is Resource.Loading -> {
                    }
                }
            }
        }
        viewModel.generalSettingsResponse.observe(this) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                when (it) {
                    is Resource.Success -> {
                        // Only the first settings entry is used; an empty list changes nothing.
                        it.data?.data?.data?.getOrNull(0)?.let { data ->
                            data.playStoreLink?.let { playStoreLink ->
                                MySharePreference.write(
                                    "play_store",
                                    playStoreLink
                                )
                            }
                            // Any value other than "0" blocks the app, a null field included. The
                            // message's callback closes the splash, so the ads path never reaches
                            // MainActivity.
                            if (data.underMaintenance != "0") {
                                Helper.showMessage(this,
                                    layoutInflater,
                                    "App is under maintenance please come back later",
                                    false,
                                    false
                                ) {
                                    finish()
                                }
                            }
                        }

                    }

                    is Resource.Error -> {
                        if (it.message != null) {
                            Log.d(TAG, "handleResponse general: ${it.message}")
                        }
                    }
                    is Resource.Loading -> {
                    }
                }
            }
        }

        viewModel.checkAuthenticateResponse.observe(this) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                when (it) {
                    is Resource.Success -> {
                        it.data?.data?.let { authData ->
                            if (authData.refresh ?: false) {
                                MySharePreference.saveToken(authData.token)
                                MySharePreference.saveIsLogin(true)
                            }
                            // Premium users skip the ads request and open the app straight away.
                            if (Helper.isPremiumUser()) {
                                openApp()
                            } else
                                viewModel.advertisements()
                        }
                    }

                    is Resource.Error -> {
                        it.message?.let { msg ->
                            if (msg.contains("Unauthenticated")) {
                                MySharePreference.saveIsLogin(false)
                                MySharePreference.saveToken(null)
                                toast("Session expired")
                            }
                        }
                        // After any failure, an ended session or no answer at all, the splash goes on
                        // to the ads and the app.
                        viewModel.advertisements()
                    }
                    else -> {}
                }
            }
        }

        viewModel.advertisementsResponse.observe(this) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                when (it) {
                    is Resource.Success -> {
                        val ads = it.data?.data
                        Log.d(TAG, "handleResponse ads: ${it.data}")
                        ads?.let { ads ->
                            if (ads.status != "0") {
                                Log.d(TAG, "handleResponse ads: ${ads.providerName}")
                                ads.attributes.apply {
                                    MultiAdsValue.initValue(
                                        this@SplashScreenActivity,
                                        true,
                                        ads.providerName,
                                        this!!.bannerId,
                                        this.bannerLink,
                                        "https://media.example${this.bannerImage?.get(0)}",
                                        this.interstitialId,
                                        this.interstitialLink,
                                        "https://media.example${this.interstitialImage?.get(0)}",
                                        null,
                                        this.rewardId,
                                        this.nativeId,
                                        this.nativeLink,
                                        "https://media.example${this.nativeImage?.get(0)}",
                                        this.nativeIndex?.ifEmpty { "0" }?.toInt() ?: 0,
                                        this.publisherId,
                                        this.unitId,
                                        "https://media.example${this.openImage?.get(0)}",
                                        this.openLink
                                    )
                                }
                            } else {
                                MultiAdsValue.offAds(this)
                            }
                        } ?: kotlin.run {
                            MultiAdsValue.offAds(this)
                        }
                        // Reached on every success, whichever ad branch ran, so MainActivity opens
                        // once the ad values are settled.
                        openApp()
                    }

                    is Resource.Error -> {
                        // On an ads error only a toast is shown and openApp is not called, so the
                        // splash stays open.
                        Log.d(TAG, "handleResponse: error ${it.message}")
                        it.message?.let { msg ->
                            toast(msg)
                        }
                    }
                    is Resource.Loading -> {
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked. Any other result leaves readyToGo false, so the startup
        // requests never start.
        if (resultCode == RESULT_OK) {
            dialog?.dismiss()
            readyToGo.value = true
        }
    }

    private fun openApp() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }
}
