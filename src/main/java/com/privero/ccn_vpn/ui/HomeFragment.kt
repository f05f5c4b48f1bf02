/*
 * Main VPN screen: it binds to and starts OurVpnService, lets the user drag a button up to connect
 * or down to disconnect, and shows status, traffic counters, the public IP and a navigation
 * drawer. When the service connects, onServiceConnected restores vpnStart, isWireGuard, tunnel,
 * backend and the selected server, then sets isServiceCreated so the view's observer can reattach
 * to a running tunnel. A connect runs through notification permission, premium or ad gating and
 * viewModel.connectVpn; the response's configuration type sends it to WireGuard (GoBackend plus
 * the service) or to OpenVPN (OpenVpnApi). Status comes back through the local "connectionState"
 * broadcast and tunnel state callbacks and ends in setStatus, which drives the UI. topPos and
 * basePos are only meaningful after the first layout pass, and tunnel and backend must be assigned
 * before disconnectWireguard uses them.
 */
package com.privero.ccn_vpn.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.privero.ccn_vpn.R
import com.privero.ccn_vpn.data.factory.ViewModelFactory
import com.privero.ccn_vpn.data.model.SelectedVPN
import com.privero.ccn_vpn.data.model.connect.Configuration
import com.privero.ccn_vpn.data.model.connect.ConnectVpnData
import com.privero.ccn_vpn.data.network.Resource
import com.privero.ccn_vpn.data.repository.ExploreRepository
import com.privero.ccn_vpn.data.services.OurVpnService
import com.privero.ccn_vpn.data.viewModel.ExploreViewModel
import com.privero.ccn_vpn.databinding.FragmentHomeBinding
import com.privero.ccn_vpn.utils.Helper
import com.privero.ccn_vpn.utils.MySharePreference
import com.privero.ccn_vpn.utils.ads.Ads
import com.privero.ccn_vpn.utils.appName
import com.privero.ccn_vpn.utils.openAnyWebsite
import com.privero.ccn_vpn.utils.share
import com.privero.ccn_vpn.utils.toast
import com.privero.ccn_vpn.wirguard.WgTunnel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.wireguard.android.backend.GoBackend
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Interface
import com.wireguard.config.Peer
import de.blinkt.openvpn.OpenVpnApi
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.OpenVPNThread
import de.blinkt.openvpn.core.VpnStatus
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HomeFragment : Fragment(), ServiceConnection {
    /**
     * Holds the binding only between onCreateView and onDestroyView; reading binding outside that
     * window throws on the !! in the getter.
     */
    private var _binding: FragmentHomeBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the selected server and the LiveData responses outlive this
     * fragment's view and are shared with other fragments using activityViewModels.
     */
    private val viewModel: ExploreViewModel by activityViewModels { ViewModelFactory(ExploreRepository(requireContext())) }
    private lateinit var ads: Ads
    /**
     * Null until onServiceConnected and again after onServiceDisconnected; calls on it use ?. and
     * are skipped while it is null.
     */
    private var ourVpnService: OurVpnService? = null
    /**
     * Distance from the finger to the button's top at ACTION_DOWN, so the button keeps its grip
     * point while dragged.
     */
    private var dragOffsetY = 0f
    /**
     * Resting (disconnected) y of the button, measured once on layout; 0f means not measured yet.
     */
    private var basePos = 0f
    /**
     * Connected y of the button, derived from basePos so the gap above the button at the top
     * equals the gap below it at rest.
     */
    private var topPos = 0f
    /**
     * Previous drag percentage, used only to tell whether the current move goes down or up.
     */
    private var oldPosition = 0f
    /**
     * The fragment's own view of whether a tunnel is up, seeded from the service flag and OpenVPN
     * status and then kept by setStatus and the connect and disconnect paths.
     */
    private var vpnStart: Boolean = false
    /**
     * Chooses the engine for disconnecting and for retrying a connect after the VPN consent
     * result.
     */
    private var isWireGuard = true
    /**
     * Becomes true once the service is bound; being LiveData observed with viewLifecycleOwner, the
     * true value is replayed to each new view.
     */
    private var isServiceCreated = MutableLiveData(false)
    /**
     * Becomes true after the first measurement, so the button is only placed at topPos once topPos
     * holds a real value.
     */
    private var isButtonMeasured = MutableLiveData(false)

    /**
     * Rebuilt on every connectWireguard call.
     */
    lateinit var interfaceBuilder: Interface.Builder
    lateinit var peerBuilder: Peer.Builder

    /**
     * lateinit: assigned in connectWireguard or copied from the service in onServiceConnected;
     * reading them before either throws, which is why disconnectWireguard first checks
     * OurVpnService.vpnStart.
     */
    lateinit var tunnel: WgTunnel
    lateinit var backend: GoBackend
    /**
     * Configuration from the latest connect response, kept so the VPN consent callback can retry
     * the same connect.
     */
    private var config: Configuration? = null

    /**
     * Redirect data from the connect response, used once on the first CONNECTED that follows it.
     */
    private var redirectUrl: String? = null
    private var isRedirectAllow = false
    /**
     * Set for each connect response and cleared after the first CONNECTED or when the view is
     * destroyed, so the report and redirect appear at most once per request.
     */
    private var redirect = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Asks for the current IP each time the screen comes back, since it may have changed while
        // paused.
        viewModel.updateIp()
        // The receiver is registered only while resumed, so broadcasts sent while paused never
        // reach it.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(broadcastReceiver, IntentFilter("connectionState"))
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Preferences are initialised before the bind, since onServiceConnected and the views read
        // them.
        MySharePreference.init(requireContext())
        val intent = Intent(context, OurVpnService::class.java)
        // Binding with BIND_AUTO_CREATE and also starting the service means it keeps running after
        // the unbind in onDestroy, so a tunnel outlives this fragment. onServiceConnected arrives
        // later on the main thread, possibly after onViewCreated.
        requireActivity().bindService(intent, this, Context.BIND_AUTO_CREATE)
        requireActivity().startService(intent)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started again for every view creation; repeated starts reach the same running service.
        requireActivity().startService(Intent(requireContext(), OurVpnService::class.java))
        // A recreated view, for example after returning from a drawer destination, starts with the
        // drawer closed.
        if (binding.layoutDrawer.isDrawerOpen(GravityCompat.START)) binding.layoutDrawer.closeDrawer(
            GravityCompat.START
        )

        // Banner set up once per view; the returned Ads object also serves the reward and
        // interstitial ads used when connecting.
        ads = binding.bannerAds.initMultiBanner(requireActivity())

        // Runs when the service connects, or at once for a new view if it connected earlier, since
        // the true value is replayed.
        isServiceCreated.observe(viewLifecycleOwner) {
            if (it) {
                Log.d(
                    TAG,
                    "onViewCreated have service: ${OurVpnService.vpnStart}"
                )
                // This relies on tunnel and backend having been taken from the service in
                // onServiceConnected. The stateChange listener is re-attached so tunnel events
                // reach this view and not one that no longer exists. A tunnel stopped while there
                // was no view is read here, as onServiceConnected reads it.
                vpnStart = OurVpnService.vpnStart || OpenVPNService.getStatus().isNotEmpty()
                if (OurVpnService.vpnStart) {
                    wireGuardTunnelStatus(backend.getState(tunnel))
                    tunnel.stateChange = OnViewCreatedStatusListener(this)
                }
                Log.d(
                    TAG,
                    "onServiceConnected: ${MySharePreference.read("old", "")} and ${viewModel.selectedVpn.value?.id} vpn connect ${OurVpnService.vpnStart}"
                )

                // "old" holds the id of the server last picked at random or last connected. If the
                // current selection differs, for example "12" saved and 15 selected from the
                // server list, any running tunnel is stopped so the user connects afresh. With no
                // selection the template yields "null", which differs from any saved id.
                if (MySharePreference.read("old", "") != "${viewModel.selectedVpn.value?.id}") {
                    if (OurVpnService.vpnStart) disconnectWireguard()
                    if (OpenVPNService.getStatus().isNotEmpty()) disconnectOpenVpn()
                }
            }
        }
        isButtonMeasured.observe(viewLifecycleOwner) {
            if (it) {
                // Only a running VPN moves the button to its top position; otherwise it stays
                // where the layout placed it.
                if (vpnStart) binding.btnMain.y = topPos
            }
        }

        // Shows OpenVPN's current status straight away instead of waiting for the next broadcast.
        showOpenVpnStatus()
        // Gives the OpenVPN library's log cache the app's cache directory.
        VpnStatus.initLogCache(requireContext().cacheDir)
        handleButton()
        handleNavDrawer()
        handleResponse()
    }

    private fun handleButton() {
        // The global layout listener fires on every layout pass and is never removed. The basePos
        // check makes the measurement happen once: with track height 600, button height 100 and
        // basePos 450, topPos = 600 - (100 + 450) = 50.
        binding.btnTrack.viewTreeObserver.addOnGlobalLayoutListener {
            if (basePos == 0f) {
                basePos = binding.btnMain.y
                topPos = binding.btnTrack.height - (binding.btnMain.height + basePos)
                isButtonMeasured.value = true
            }
            Log.d(TAG, "handleButton: base :$basePos top: $topPos")
            // Skipped when the binding is already cleared; otherwise the touch listener is
            // installed again on every layout pass.
            if (_binding != null) buttonDragControl()
        }

        binding.btnSubscription.setOnClickListener { findNavController().navigate(R.id.plansFragment) }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun buttonDragControl() {
        binding.btnMain.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Storing the offset keeps the button under the same point of the finger
                    // instead of snapping its top to the finger.
                    dragOffsetY = view.y - event.rawY
                }

                MotionEvent.ACTION_UP -> {
                    val y: Float = event.rawY + dragOffsetY
                    // Release position as a percentage of basePos, measured from topPos; below 50
                    // counts as the connect end. With topPos 50 and basePos 450, release at y 200
                    // gives 33.3 and connects, while y 300 gives 55.6 and takes the disconnect
                    // path.
                    if (((y - topPos) * 100) / basePos < 50f) {
                        binding.btnMain.y = topPos
                        // Without a selected server the button is returned to rest and the user is
                        // told to choose one.
                        if (viewModel.selectedVpn.value != null) connectOrDisconnect(true) else {
                            disconnectUi()
                            toast(requireContext(), "Please Select VPN first")
                        }
                    } else {
                        binding.btnMain.y = basePos
                        // Only acts if vpnStart is true; otherwise the button simply returns to
                        // rest.
                        connectOrDisconnect(false)
                    }
                    // Both indicator lines go back to black after every release.
                    binding.lineIndicatorBottom.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(requireContext(), R.color.black)
                    )
                    binding.lineIndicatorTop.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(requireContext(), R.color.black)
                    )
                }

                MotionEvent.ACTION_MOVE -> {
                    val y: Float = event.rawY + dragOffsetY
                    val percentage = (((y - topPos) * 100) / basePos)
                    Log.d(TAG, "buttonDragControl: percentage - > $percentage")
                    // The button follows the finger only strictly between the two positions and
                    // keeps its last in-range y outside them.
                    if (y > topPos && y < basePos) binding.btnMain.y = y
                    // A rising percentage means moving down toward disconnect (bottom line red);
                    // otherwise it is moving up toward connect (top line green).
                    if (percentage > oldPosition) {
                        binding.lineIndicatorBottom.backgroundTintList =
                            ColorStateList.valueOf(Color.RED)
                        binding.lineIndicatorTop.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(requireContext(), R.color.black)
                        )
                    } else {
                        binding.lineIndicatorBottom.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(requireContext(), R.color.black)
                        )
                        binding.lineIndicatorTop.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(requireContext(), R.color.green)
                        )
                    }
                    oldPosition = percentage
                }
            }
            // Consuming every event means the button never receives click events.
            return@setOnTouchListener true
        }
    }

    /**
     * With startVpn true it connects only when not already running; with false it asks for
     * confirmation only when running; every other case does nothing.
     */
    private fun connectOrDisconnect(startVpn: Boolean) {
        Log.d(TAG, "connectOrDisconnect: startVpn:$startVpn vpn status:$vpnStart")
        if (startVpn) {
            if (!vpnStart) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On Android 13 and later, without notification permission it requests it and
                    // stops here; the permission callback calls this method again after a grant.
                    if (requireContext().checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        notificationPermissionActivityResult.launch(Manifest.permission.POST_NOTIFICATIONS)
                        return
                    }
                }
                val vpn = viewModel.selectedVpn.value
                Log.d(TAG, "connectOrDisconnect: ${vpn?.serverType}")
                if (vpn != null) {
                    Log.d(
                        TAG,
                        "connectOrDisconnect: ${vpn.id} type: ${Helper.isPremiumUser()}"
                    )
                    // Premium users connect straight away. Others depend on serverType: "paid" is
                    // refused with a plans prompt, "reward" connects from the reward ad's
                    // callback, and anything else connects from the interstitial callback, which
                    // resets the UI when isShow is false.
                    if (Helper.isPremiumUser()) {
                        //premium user
                        Log.d(TAG, "connectOrDisconnect: premium")
                        loadingUi()
                        viewModel.connectVpn(vpn.id)
                    } else {
                        //non-premium user
                        Log.d(TAG, "connectOrDisconnect: ene aiche")
                        when (vpn.serverType) {
                            "paid" -> {
                                // show re charge needed dialog
                                disconnectUi()
                                Helper.showMessage(
                                    requireContext(),
                                    layoutInflater,
                                    getString(R.string.premium_alert),
                                    true,
                                    false,
                                    R.drawable.ic_premium
                                ) { findNavController().navigate(R.id.plansFragment) }
                            }

                            "reward" -> {
                                // show reward ad
                                Log.d(TAG, "connectOrDisconnect: reward")
                                ads.showRewardAd {
                                    loadingUi()
                                    viewModel.connectVpn(vpn.id)
                                }
                            }

                            else -> {
                                // normal vpn
                                Log.d(TAG, "connectOrDisconnect: free")
                                ads.showInterstitialAds { isShow ->
                                    if (isShow) {
                                        viewModel.connectVpn(vpn.id)
                                        loadingUi()
                                    } else disconnectUi()
                                }
                            }
                        }
                    }
                } else toast(requireContext(), "Please select VPN first")
            }
        } else {
            // The drag already moved the button to rest, so "No" puts it back at the top; the
            // dialog can't be cancelled, so one of the two buttons must be chosen.
            if (vpnStart) {
                val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
                dialogBuilder.setTitle(getString(R.string.disconnect_message))
                dialogBuilder.setNegativeButton(getString(R.string.no)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    binding.btnMain.y = topPos
                }
                dialogBuilder.setPositiveButton(getString(R.string.yes)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    Log.d("VPNDISCONNECT", "handleBtnConnect: $isWireGuard")
                    // isWireGuard picks which engine to stop.
                    if (isWireGuard) disconnectWireguard() else disconnectOpenVpn()
                }
                dialogBuilder.setCancelable(false)
                dialogBuilder.show()
            }
        }
    }

    fun wireGuardTunnelStatus(state: Tunnel.State?) {
        // Tunnel callbacks may arrive off the main thread. This posts to Main within the view's
        // lifecycle scope, so the work is cancelled when the view is destroyed; with no view the
        // state is read again when the next view is created.
        // The states map to setStatus's: UP to CONNECTED, DOWN to DISCONNECTED, TOGGLE to WAIT.
        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(Dispatchers.Main) {
            if (state != null) wireGuardTunnelStatusBlock(state, this@HomeFragment) else loadingUi()
        }
    }

    private fun connectOpenVpn(config: Configuration) {
        // prepare returns an Intent when the user must still grant VPN consent; after RESULT_OK
        // the callback calls this again with the saved config.
        val intent = VpnService.prepare(context)
        if (intent != null) {
            vpnPermissionActivityResult.launch(intent)
        } else {
            try {
                // The server is saved so onServiceConnected can rebuild the selection when the
                // fragment is recreated while OpenVPN is still running.
                MySharePreference.apply {
                    write("s_id", "${viewModel.selectedVpn.value?.id}")
                    write("s_name", viewModel.selectedVpn.value?.name)
                    write("s_flag", viewModel.selectedVpn.value?.flag)
                    write("s_type", viewModel.selectedVpn.value?.serverType)
                }
                // The engine is started here, inside the try, so a config it refuses shows the
                // message below.
                OpenVpnApi.startVpn(
                    requireContext(),
                    config.key,
                    getString(R.string.app_name) + " - " + viewModel.selectedVpn.value?.name,
                    config.username,
                    config.password
                )
                // Set before any CONNECTED broadcast arrives, so dragging down while connecting
                // already opens the disconnect dialog.
                vpnStart = true
            } catch (e: Exception) {
                toast(requireContext(), "Configuration mismatch!")
                e.printStackTrace()
                Log.e(TAG, "connectOpenVpn: ", e)
                disconnectUi()
            }
        }
    }

    private fun disconnectOpenVpn() {
        try {
            // The UI is reset straight away through setStatus rather than waiting for a broadcast;
            // if stop throws, the exception is only printed and neither vpnStart nor the UI
            // changes.
            OpenVPNThread.stop()
            vpnStart = false
            setStatus(DISCONNECTED)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // VPN Status BroadCast Implement
    private var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                setStatus(intent.getStringExtra("state"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                var duration = intent.getStringExtra("duration")
                var byteIn = intent.getStringExtra("byteIn")
                var byteOut = intent.getStringExtra("byteOut")
                // Missing extras fall back to a zero time and zero traffic, so the counters always
                // get a value.
                if (duration == null) duration = "00:00:00"
                if (byteIn == null) byteIn = "0.0"
                if (byteOut == null) byteOut = "0.0"
                updateConnectionStatus(duration, byteIn, byteOut)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun showOpenVpnStatus() {
        // A status that matches none of the constants leaves the UI unchanged.
        setStatus(OpenVPNService.getStatus())
    }

    @SuppressLint("SetTextI18n")
    fun updateConnectionStatus(duration: String, downloadSpeed: String, uploadSpeed: String) {
        binding.apply {
            textTimeCount.text = duration
            textDownloadSpeed.text = downloadSpeed
            textUploadSpeed.text = uploadSpeed
        }
    }

    private fun handleResponse() {
        // A random server is only handled when nothing is selected; onServiceConnected requests
        // one in the same case when no tunnel is running.
        if (viewModel.selectedVpn.value == null) {
            val replayedRandomVpnServer = viewModel.randomVpnServerResponse.value
            viewModel.randomVpnServerResponse.observe(viewLifecycleOwner) { response ->
                when {
                    // A response held before this view observed (an earlier view's) is ignored.
                    response === replayedRandomVpnServer -> {}
                    response is Resource.Error -> {}
                    response is Resource.Loading -> {}
                    response is Resource.Success -> {
                        response.data?.let { data ->
                            data.data?.let { randomVpn ->
                                MySharePreference.write("old", randomVpn.id.toString())
                                // A null id becomes 0, the name falls back from state to country,
                                // and a null serverType becomes an empty string, which later takes
                                // the free path with an interstitial ad.
                                viewModel.selectedVpn.value =
                                    SelectedVPN(
                                        randomVpn.id ?: 0,
                                        randomVpn.state?.name ?: randomVpn.country?.name.toString(),
                                        "https://vpnserver.example" + (randomVpn.country?.attachments?.getOrNull(0) ?: ""),
                                        randomVpn.serverType ?: ""
                                    )
                                // Auto-connect only happens for premium users who have turned it
                                // on.
                                if (MySharePreference.getAutoConnect() && Helper.isPremiumUser()) randomVpn.id?.let {
                                    viewModel.connectVpn(
                                        it
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        viewModel.selectedVpn.observe(viewLifecycleOwner) { selectedVPN ->
            Log.d(TAG, "handleResponse random vpn 2 $selectedVPN")
            // The selection is handed to the service so it can give it back when the fragment is
            // recreated while WireGuard runs.
            ourVpnService?.selectedVPN = selectedVPN
            binding.textAddress.text = selectedVPN.name
        }

        val replayedConnectVpn = viewModel.connectVpnResponse.value
        viewModel.connectVpnResponse.observe(viewLifecycleOwner) { response ->
            when {
                response === replayedConnectVpn -> {}
                // Same look as disconnectUi, except that the progress animations are left as they
                // are, and a message shows the server's error.
                response is Resource.Error -> {
                    binding.layoutTime.visibility = View.GONE
                    binding.animationView.visibility = View.VISIBLE
                    binding.animationView.setAnimation(R.raw.animation_sleepy)
                    binding.animationView.playAnimation()
                    binding.indicatorBottom.imageTintList = ColorStateList.valueOf(Color.RED)
                    binding.indicatorTop.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.card_bg))
                    binding.btnMain.y = basePos
                    Helper.showMessage(
                        requireContext(), layoutInflater, response.message, onClick = HandleResponseEmptyAction
                    )
                    Log.d(TAG, "connect vpn response ${response.message}")
                }

                response is Resource.Loading -> {
                    loadingUi()
                }

                response is Resource.Success -> {
                    Log.d(TAG, "handleResponse 1 : ${response.data?.message}")
                    response.data?.let { data ->
                        data.data?.let { connectData ->
                            MySharePreference.write("old", "${viewModel.selectedVpn.value?.id}")
                            checkWhichVpn(connectData)
                        }
                    }
                }
            }
        }

        // The IP request is asynchronous; the result arrives through the ipAddress observer below.
        viewModel.updateIp()
        viewModel.ipAddress.observe(viewLifecycleOwner) { ip ->
            binding.textIpAddress.text = ip
        }
    }

    /**
     * Resting look: sleepy animation, red bottom indicator, button at basePos, traffic animations
     * paused.
     */
    private fun disconnectUi() {
        binding.layoutTime.visibility = View.GONE
        binding.animationView.visibility = View.VISIBLE
        binding.animationView.setAnimation(R.raw.animation_sleepy)
        binding.animationView.playAnimation()
        binding.indicatorBottom.imageTintList = ColorStateList.valueOf(Color.RED)
        binding.indicatorTop.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.card_bg))
        binding.btnMain.y = basePos
        binding.animationUploadProgress.pauseAnimation()
        binding.animationDownloadProgress.pauseAnimation()
    }

    /**
     * Only swaps in the loading animation; button position and indicators stay as they were.
     */
    private fun loadingUi() {
        binding.layoutTime.visibility = View.GONE
        binding.animationView.visibility = View.VISIBLE
        binding.animationView.setAnimation(R.raw.animation_loading)
        binding.animationView.playAnimation()
    }

    /**
     * Records the redirect data and config, arms the report and redirect, then picks the engine by
     * config type. The first log still shows the previous config's type.
     */
    private fun checkWhichVpn(connectVpnData: ConnectVpnData) {
        isRedirectAllow = connectVpnData.needRedirect ?: false
        redirectUrl = connectVpnData.redirectUrl
        Log.d(TAG, "checkWhichVpn:2 ${config?.type}")
        config = connectVpnData.configuration
        redirect = true
        Log.d(TAG, "checkWhichVpn: ${config?.type}")
        when (config?.type) {
            "wire_guard" -> {
                isWireGuard = true
                connectWireguard(config!!)
            }

            "open_vpn" -> {
                isWireGuard = false
                connectOpenVpn(config!!)
            }

            else -> {
                toast(requireContext(), "Invalid Vpn Server!")
                binding.layoutTime.visibility = View.GONE
                binding.animationView.visibility = View.VISIBLE
                binding.animationView.setAnimation(R.raw.animation_sleepy)
                binding.animationView.playAnimation()
                binding.indicatorBottom.imageTintList = ColorStateList.valueOf(Color.GREEN)
                binding.indicatorTop.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.card_bg))
                binding.btnMain.y = basePos
            }
        }
    }

    /**
     * A new builder, backend and tunnel are made on every call, and the state listener is attached
     * before the consent check. If consent is needed, the method ends after launching the request
     * and the callback calls it again with the saved config.
     */
    private fun connectWireguard(config: Configuration) {
        interfaceBuilder = Interface.Builder()
        peerBuilder = Peer.Builder()
        backend = GoBackend(requireActivity())
        tunnel = WgTunnel()
        // Apps listed in notAllowedApps are excluded on the interface builder; with none, nothing
        // is excluded.
        if (MySharePreference.notAllowedApps.isNullOrEmpty().not()) {
            interfaceBuilder.excludeApplications(MySharePreference.notAllowedApps)
        }
        tunnel.stateChange = OnViewCreatedStatusListener(this)
        val vpnIntent = GoBackend.VpnService.prepare(requireActivity())
        if (vpnIntent != null) vpnPermissionActivityResult.launch(vpnIntent)
        else {
            try {

                // The connect block runs in GlobalScope, outside the fragment's lifecycle, and the
                // service calls below don't wait for it. The try covers only the launch and the
                // service calls, so failures inside the coroutine never reach the catch.
                GlobalScope.launch { connectWireguardBlock(config, this@HomeFragment) }
                // The service keeps tunnel and backend so onServiceConnected can hand them back to
                // a later instance of this fragment.
                ourVpnService?.setWireguardConfig(tunnel, backend)
                ourVpnService?.startVpn(
                    isWireGuard, viewModel.selectedVpn.value
                )
            } catch (e: Exception) {
                Helper.showMessage(
                    requireContext(), layoutInflater, "Configuration mismatch!", onClick = ConnectWireguardEmptyAction
                )
                e.printStackTrace()
            }
            // The connected look is shown straight after starting, including when the catch has
            // run.
            binding.layoutTime.visibility = View.VISIBLE
            binding.animationView.visibility = View.GONE
            binding.indicatorTop.imageTintList = ColorStateList.valueOf(Color.GREEN)
            binding.indicatorBottom.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.card_bg))
            binding.btnMain.y = topPos
        }
    }

    private fun disconnectWireguard() {
        // OurVpnService.vpnStart guards the lateinit tunnel and backend, which are only assigned
        // once a WireGuard connect or service restore has happened.
        if (OurVpnService.vpnStart) {
            backend.setState(tunnel, Tunnel.State.DOWN, null)
            ourVpnService?.stopVpn()
        } else {
            Log.d(TAG, "disconnectWireguard: VPN already disconnected")
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, before it is started, as the Activity Result API requires.
     */
    private val notificationPermissionActivityResult =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGrant ->
            if (isGrant) {
                toast(requireContext(), "Permission Granted You can connect now")
                loadingUi()
                // After a grant the connect attempt starts again from the top.
                connectOrDisconnect(true)
            } else {
                Helper.showMessage(
                    requireContext(),
                    layoutInflater,
                    getString(R.string.vpn_permission_alert),
                    true,
                    false,
                    onClick = NotificationPermissionEmptyAction
                )
            }
        }


    /**
     * VPN consent result: on OK it retries with the engine chosen by isWireGuard and the saved
     * config; with no config nothing happens.
     */
    private val vpnPermissionActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                config?.let {
                    if (isWireGuard) connectWireguard(it) else connectOpenVpn(it)
                }
            } else {
                toast(requireContext(), "You have to give permission for connect VPN")
            }
        }

    //handleNavBar functions
    private fun handleNavDrawer() {
        // Toggles the drawer from its start edge.
        binding.btnDrawer.setOnClickListener {
            if (binding.layoutDrawer.isDrawerOpen(GravityCompat.START)) binding.layoutDrawer.closeDrawer(
                GravityCompat.START
            ) else binding.layoutDrawer.openDrawer(GravityCompat.START)
        }
        binding.btnContactUs.setOnClickListener {
            binding.layoutDrawer.closeDrawer(GravityCompat.START)
            findNavController().navigate(R.id.action_homeFragment_to_contactUsFragment)
        }
        binding.btnPrivateBrowser.setOnClickListener {
            binding.layoutDrawer.closeDrawer(GravityCompat.START)
            findNavController().navigate(R.id.action_homeFragment_to_privateBrowserFragment)
        }
        binding.btnRefer.setOnClickListener {
            binding.layoutDrawer.closeDrawer(GravityCompat.START)
            findNavController().navigate(R.id.referFragment)
        }
        binding.btnServerList.setOnClickListener {
            binding.layoutDrawer.closeDrawer(GravityCompat.START)
            findNavController().navigate(R.id.serversFragment)
        }
        binding.btnBuyPremium.setOnClickListener {
            binding.layoutDrawer.closeDrawer(GravityCompat.START)
            findNavController().navigate(R.id.plansFragment)
        }
        binding.btnFilterApp.setOnClickListener {
            binding.layoutDrawer.closeDrawer(GravityCompat.START)
            findNavController().navigate(R.id.action_homeFragment_to_filterApplicationFragment)
        }
        binding.btnRateUs.setOnClickListener {
            binding.layoutDrawer.closeDrawer(GravityCompat.START)
            Helper.showReview(requireContext())
        }
        binding.btnShare.setOnClickListener {
            // The share link comes from the "play_store" preference; a null or empty value only
            // shows a toast.
            val shareLink = MySharePreference.read("play_store", "")
            Log.d(TAG, "handleNavDrawer: $shareLink")
            if (!shareLink.isNullOrEmpty()) requireContext().share(
                "Download fastest vpn app " + requireContext().appName() + ". \n $shareLink "
            )
            else toast(requireContext(), "Share link invalid")
        }
        // The premium entry is hidden for premium users; this is checked once per view creation.
        binding.btnBuyPremium.isVisible = !Helper.isPremiumUser()
        binding.btnNavSetting.setOnClickListener {
            binding.layoutDrawer.closeDrawer(GravityCompat.START)
            findNavController().navigate(R.id.settingFragment)
        }
    }

    /**
     * Maps connection state strings to UI and vpnStart; callers include the broadcast receiver,
     * showOpenVpnStatus and disconnectOpenVpn. Null and unrecognised strings are ignored.
     */
    fun setStatus(connectionState: String?) {
        Log.d(TAG, "setStatus: $topPos $connectionState")
        if (connectionState != null) {
            when (connectionState) {
                DISCONNECTED -> {
                    vpnStart = false
                    // Resets OpenVPN's stored status so later reads no longer see the old state.
                    OpenVPNService.setDefaultStatus()
                    viewModel.updateIp()
                    disconnectUi()
                }

                CONNECTED -> {
                    vpnStart = true
                    viewModel.updateIp()
                    binding.textVpnStatus.text = "Connected"
                    binding.layoutTime.visibility = View.VISIBLE
                    binding.animationView.visibility = View.GONE
                    binding.indicatorTop.imageTintList = ColorStateList.valueOf(Color.GREEN)
                    binding.indicatorBottom.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.card_bg))
                    binding.btnMain.y = topPos
                    binding.animationUploadProgress.playAnimation()
                    binding.animationDownloadProgress.playAnimation()
                    // The report appears only after a connect request from this view;
                    // Random.nextInt(30, 90) passes a value from 30 to 89.
                    if (redirect) {
                        Helper.showConnectionReport(
                            requireContext(),
                            viewModel.selectedVpn.value?.name,
                            viewModel.selectedVpn.value?.flag,
                            config?.type,
                            Random.nextInt(30, 90).toString(),
                            viewModel,
                            viewLifecycleOwner
                        )
                    }

                    // The redirect opens only for non-premium users, when the server allows it,
                    // the URL is non-empty and it hasn't already been used for this request.
                    if (!Helper.isPremiumUser()) {
                        if (isRedirectAllow) {
                            if (redirectUrl.isNullOrEmpty().not() && redirect) {
                                redirect = false
                                Log.d(TAG, "checkWhichVpn3: ${config?.type}")
                                requireContext().openAnyWebsite(redirectUrl ?: "")
                            }
                        }
                    }
                    // The report and redirect follow one connect request only.
                    redirect = false
                }

                // Reconnecting, authenticating, waiting and no network all show the loading
                // animation only.
                RECONNECTING -> {
                    loadingUi()
                }

                AUTH -> {
                    loadingUi()
                }

                WAIT -> {
                    loadingUi()
                }

                NONETWORK -> {
                    loadingUi()
                }

                // Authentication failure shows a message but leaves vpnStart and the button as
                // they are.
                AUTH_FAILED -> {
                    Helper.showMessage(
                        requireContext(),
                        layoutInflater,
                        "Open Vpn Authentication Failed",
                        onClick = SetStatusEmptyAction
                    )
                }
            }
        }
    }

    companion object {
        private const val TAG = "HomeFragment"

        /**
         * The state strings expected in the broadcast's "state" extra and from
         * OpenVPNService.getStatus.
         */
        const val AUTH = "AUTH"
        const val WAIT = "WAIT"
        const val CONNECTED = "CONNECTED"
        const val AUTH_FAILED = "AUTH_FAILED"
        const val DISCONNECTED = "DISCONNECTED"
        const val RECONNECTING = "RECONNECTING"
        const val NONETWORK = "NONETWORK"
    }

    /**
     * The binder is cast to OurVpnService.MyBinder, which throws if a different binder arrives.
     * The method restores the engine flag, whether a tunnel is running and the selection, then
     * sets isServiceCreated last so the view's observer reads fields already assigned here.
     */
    override fun onServiceConnected(name: ComponentName?, iBinder: IBinder) {
        val binder = iBinder as OurVpnService.MyBinder
        ourVpnService = binder.currentService()
        isWireGuard = ourVpnService!!.isWireGuard
        vpnStart = OurVpnService.vpnStart || OpenVPNService.getStatus().isNotEmpty()
        // open vpn
        if (OpenVPNService.getStatus().isNotEmpty()) {
            // A non-empty OpenVPN status overrides the service's WireGuard flag.
            isWireGuard = false
        }

        if (vpnStart) {
            // With WireGuard running, the service's tunnel and backend are reused so disconnecting
            // and the listener set in onViewCreated act on the live tunnel.
            if (ourVpnService!!.isWireGuard && OurVpnService.vpnStart) {
                Log.d(TAG, "onServiceConnected: ekhane 2")
                tunnel = ourVpnService!!.tunnel
                backend = ourVpnService!!.backend
                if (viewModel.selectedVpn.value == null) {
                    Log.d(TAG, "onServiceConnected: ekhane 3")
                    viewModel.selectedVpn.value = ourVpnService!!.selectedVPN
                }
            } else {
                Log.d(TAG, "onServiceConnected: ekhane 4")
                if (viewModel.selectedVpn.value == null) {
                    // rebuild the selected server from the saved preferences
                    viewModel.selectedVpn.value = SelectedVPN(
                        MySharePreference.read("s_id", "0")?.toInt() ?: 0,
                        MySharePreference.read("s_name", "").toString(),
                        MySharePreference.read("s_flag", "").toString(),
                        MySharePreference.read("s_type", "").toString()
                    )
                }
            }

        } else {
            if (viewModel.selectedVpn.value == null) {
                Log.d(TAG, "onServiceConnected: ekhane")
                // No tunnel and no selection: a random server is requested, and handleResponse's
                // observer handles the reply.
                viewModel.randomVpnServer()
            }

        }
        isServiceCreated.value = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the bind in onCreate; the service keeps running because it was also started.
        requireActivity().unbindService(this)
    }

    override fun onServiceDisconnected(componentName: ComponentName?) {
        // Later ?. calls on the service become no-ops until it binds again.
        ourVpnService = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing redirect stops a later view from showing a report or redirect for a request
        // made from this one; releasing the binding lets the view be collected.
        redirect = false
        _binding = null
    }

}
