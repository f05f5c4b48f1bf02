/*
 * Shows a paged list of VPN servers in a RecyclerView and, for users who are not premium, mixes in
 * native ad slots from a single configured ad network. getItemCount, getItemViewType and
 * onBindViewHolder share one layout rule built on ITEM_FEED_COUNT. Under that rule an ad slot
 * follows every block of server rows, and a list position is shifted back before the paged data is
 * read. bindData fills a server row: a server with several virtual networks expands in place to
 * show a nested AdapterState list, while a single-network server reports the user's choice through
 * onClick as a SelectedVPN. Each ad holder loads and renders its own network's ad when bound,
 * except StartApp, whose ads are fetched ahead into a list the adapter keeps.
 */
package com.privero.ccn_vpn.data.adapter

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.privero.ccn_vpn.R
import com.privero.ccn_vpn.data.model.SelectedVPN
import com.privero.ccn_vpn.data.model.servers.ServerData
import com.privero.ccn_vpn.databinding.AdsContainerBinding
import com.privero.ccn_vpn.databinding.AdsCustomBinding
import com.privero.ccn_vpn.databinding.AdsFacebookBinding
import com.privero.ccn_vpn.databinding.AdsFbContainerBinding
import com.privero.ccn_vpn.databinding.AdsGoogleBinding
import com.privero.ccn_vpn.databinding.AdsStartAppBinding
import com.privero.ccn_vpn.databinding.ItemServerBinding
import com.privero.ccn_vpn.utils.Helper
import com.privero.ccn_vpn.utils.MySharePreference
import com.privero.ccn_vpn.utils.ads.MultiAdsValue
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.startapp.sdk.ads.nativead.NativeAdPreferences
import com.startapp.sdk.ads.nativead.StartAppNativeAd
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import kotlin.math.floor
import kotlin.random.Random

/**
 * activity launches the ad click intents and serves as context for the ad SDKs; onClick receives
 * the chosen server.
 */
class AdapterServer(private val activity: Activity, private var onClick:(SelectedVPN)->Unit):PagingDataAdapter<ServerData,RecyclerView.ViewHolder>(Differ) {
   /**
    * Adapter position of the one expanded multi-network row, or -1 when no row is expanded;
    * bindData compares it with holder.absoluteAdapterPosition.
    */
   private var selectedState :Int =0
    /**
     * StartApp native ads fetched before they are needed; loadStartAppAdsList appends to this list
     * and StartAppAdsViewHolder picks from it.
     */
    private var startAppAdsList:ArrayList<NativeAdDetails> = arrayListOf()
    init {
        MySharePreference.init(activity)
        // The period is the configured number of rows per ad plus the ad slot itself, so 4 rows
        // per ad gives 5. A value of 0 leaves the period at 1, which every layout check below
        // treats as no ads.
        ITEM_FEED_COUNT = MultiAdsValue.nativePerItem()
        ITEM_FEED_COUNT += 1
        // Fetches StartApp ads early so the first ad slots have something to show.
        if (MultiAdsValue.adType() == "startApp"){
            loadStartAppAdsList(activity)
        }
        selectedState = -1
    }

    companion object{
          /**
           * This lives in the companion, so every AdapterServer shares it and each construction
           * overwrites it.
           */
          private var ITEM_FEED_COUNT = 0
        private const val AD_VIEW = 1
        private const val ITEM_VIEW = 0
    }
    /**
     * Rows are matched by id, and equality of the whole item decides whether a matched row is
     * rebound.
     */
    object Differ:DiffUtil.ItemCallback<ServerData>(){
        override fun areItemsTheSame(oldItem: ServerData, newItem: ServerData): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ServerData, newItem: ServerData): Boolean {
            return oldItem == newItem
        }

    }

    class ViewHolderServer(val binding: ItemServerBinding):RecyclerView.ViewHolder(binding.root)

    /**
     * Ad slots get the holder for the ad network configured at creation time; server slots, and ad
     * slots of any other ad type, get a ViewHolderServer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == AD_VIEW){
            when (MultiAdsValue.adType()){
                "google" ->{
                    return GoogleAdsViewHolder(AdsContainerBinding.inflate(LayoutInflater.from(parent.context),parent,false))
                }
                "facebook" ->{
                    return FacebookAdsViewHolder(AdsFbContainerBinding.inflate(LayoutInflater.from(parent.context),parent,false))
                }
                "customAd" ->{
                    return CustomAdsViewHolder(AdsCustomBinding.inflate(LayoutInflater.from(parent.context),parent,false))
                }
                "startApp" ->{
                    return StartAppAdsViewHolder(AdsStartAppBinding.inflate(LayoutInflater.from(parent.context),parent,false))
                }
                else ->return ViewHolderServer(ItemServerBinding.inflate(LayoutInflater.from(parent.context),parent,false))
            }
        }
        return ViewHolderServer(ItemServerBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For premium users and the "none" ad type, getItemViewType and getItemCount add no ad
        // slots, so position already indexes the paged data.
        if (holder.itemViewType == ITEM_VIEW){
            if (Helper.isPremiumUser()){
                bindData(position,holder as ViewHolderServer)
            }else{
                if (MultiAdsValue.adType() != "none")
                    if (ITEM_FEED_COUNT > 1){
                        // Shift the position back by the number of ad slots before it
                        val adsBefore = position/ ITEM_FEED_COUNT
                        // With ITEM_FEED_COUNT = 5, position 5 maps to item 4 and position 11
                        // (adsBefore = 2) maps to item 9.
                        val listPos = position - adsBefore
                        bindData(listPos,holder as ViewHolderServer)
                    } else
                        bindData(position,holder as ViewHolderServer)
                else
                    bindData(position,holder as ViewHolderServer)
            }
        }else if (holder.itemViewType == AD_VIEW){
            val dummyBannerImage = "https://img.lovepik.com/free_png/32/48/33/41458PIC8QFcdbCTfbt17_PIC2018.png_860.png"
            val dummyLink = "https://google.com"
            when (MultiAdsValue.adType()){
                "google" -> {
                    (holder as GoogleAdsViewHolder).bindAdData(activity)
                }
                "facebook" ->{
                    (holder as FacebookAdsViewHolder).bindAdData(holder.itemView.context)
                }
                "customAd" ->{
                    // In test mode the fixed image and link above are used. A missing configured
                    // value is passed to bindAd as an empty string.
                    val image: String? = if (MultiAdsValue.isTestMode()) dummyBannerImage else MultiAdsValue.nativeImage()
                    val link: String? = if (MultiAdsValue.isTestMode()) dummyLink else MultiAdsValue.nativeLink()
                    holder as CustomAdsViewHolder
                    holder.bindAd(activity,image ?: "",link ?: "")
                }
                "startApp" ->{
                    holder as StartAppAdsViewHolder
                    holder.bindAds(activity,startAppAdsList)
                    // After a cached ad is shown, another batch is requested so later slots have
                    // ads; loadStartAppAdsList skips the request once 10 ads are held.
                    loadStartAppAdsList(holder.itemView.context)
                }
                else ->{

                }
            }
        }

    }
    private fun bindData(position: Int,holder: ViewHolderServer){
        // getItem returns null for a placeholder that has not loaded yet, and then the holder is
        // left as it was. The call also tells Paging which position is in view, so further pages
        // can load.
        getItem(position)?.let {
            // Only the first virtual network supplies the flag, ping and server type shown on the
            // row.
            val vpn = it.virtualNetworks?.firstOrNull()
            // A server with more than one virtual network becomes an expandable group instead of a
            // server the user can pick directly.
            val haveState = (it.virtualNetworks?.size ?: 0) >1
            with(holder.binding) {
                title.text= it.name
                textPing.visibility = if (!haveState) View.VISIBLE else View.GONE
                Log.d("amar flag","onBindViewHolder: https://media.example${vpn?.country?.attachments?.getOrNull(0) ?: ""}")
                // The flag path is the first attachment of the first network's country, or an
                // empty path when there is none.
                imageFlag.load("https://media.example${vpn?.country?.attachments?.getOrNull(0) ?: ""}")
                imageMiddle.visibility = View.VISIBLE
                if (haveState){
                    imageEnd.load(R.drawable.ic_arrow_down)
                    // Holders are recycled, so the rotation is set in both branches: 180° points
                    // the arrow up on the expanded row.
                    if (selectedState == holder.absoluteAdapterPosition){
                        imageEnd.rotation = 180f
                    }else{
                        imageEnd.rotation = 0f
                    }
                    imageMiddle.load(R.drawable.ic_have_state)
                }else{
                   imageEnd.load(R.drawable.ic_radio)
                    vpn?.let {
                         // A random display value inside the server's ping range, which defaults
                         // to 10..50. The upper bound is exclusive, so a range with equal ends (or
                         // a start past the default end) shows its start.
                         val start = it.pingNumbers?.start?:10
                         textPing.text =  "${Random.nextInt(start,maxOf(it.pingNumbers?.end?:50,start+1))} ms"
                        // Reward and paid servers get a badge. Free and unknown types hide the
                        // middle image made visible earlier in this bind.
                        when(vpn.serverType){
                            "reward"->{
                                imageMiddle.load(R.drawable.ic_reward)
                            }
                            "paid" ->{
                                imageMiddle.load(R.drawable.ic_premium)
                            }
                            "free" ->{
                                imageMiddle.visibility = View.GONE
                            }
                            else ->{
                                imageMiddle.visibility = View.GONE
                            }
                        }
                    }
                }
                // The nested list is visible only on the expanded row.
                recyclerState.visibility = if (selectedState == holder.absoluteAdapterPosition) View.VISIBLE else View.GONE
                holder.itemView.setOnClickListener {
                    if (haveState){
                        // Tapping the expanded row collapses it, and tapping any other row makes
                        // that row the expanded one. The tapped row and the one that was expanded
                        // are rebound.
                        val expanded = selectedState
                        selectedState = if (selectedState == holder.absoluteAdapterPosition) -1 else holder.absoluteAdapterPosition
                        notifyItemChanged(holder.absoluteAdapterPosition)
                        if (expanded != -1 && expanded != holder.absoluteAdapterPosition) notifyItemChanged(expanded)
                    }else{
                        // The SelectedVPN falls back to id 0, uses the country name when there is
                        // no state name, and uses empty strings for other missing values.
                        onClick(SelectedVPN(
                            vpn?.id?:0,
                            vpn?.state?.name?:vpn?.country?.name?:"",
                            "https://media.example${vpn?.country?.attachments?.getOrNull(0) ?: ""}",
                            vpn?.serverType?:""
                        ))
                    }
                }
                if (haveState){
                    // Each bind sets a new AdapterState and layout manager. The lambda's vpn is
                    // the tapped nested network, not the first one, and it is reported through the
                    // same onClick with the same fallbacks.
                    val adapterState = AdapterState(it.virtualNetworks?: emptyList()){ vpn ->
                        onClick(SelectedVPN(
                            vpn.id?:0,
                            vpn.state?.name?:vpn.country?.name?:"",
                            "https://media.example${vpn.country?.attachments?.getOrNull(0) ?: ""}",
                            vpn.serverType?:""
                        ))
                    }
                    recyclerState.adapter = adapterState
                    recyclerState.layoutManager = LinearLayoutManager(holder.itemView.context)

                }
            }

        }
    }

    override fun getItemCount(): Int {
        return if (Helper.isPremiumUser()) {
            super.getItemCount()
        } else {
            // Ad slots are added only for a non-empty list and a period above 1.
            if (MultiAdsValue.adType() != "none" && (super.getItemCount())>0 && ITEM_FEED_COUNT > 1)
                // Adds one ad slot after each full block of rows that more rows follow. For
                // example, 10 servers with ITEM_FEED_COUNT = 5 give 10 + floor(9 / 4) = 12
                // positions, with ads at 4 and 9.
                super.getItemCount() + floor((super.getItemCount() - 1).toFloat() / (ITEM_FEED_COUNT - 1).toFloat()).toInt()
            else
                super.getItemCount()
        }
    }
    override fun getItemViewType(position: Int): Int {
        return if (Helper.isPremiumUser()){
            ITEM_VIEW
        }else if (MultiAdsValue.adType() == "none"){
            ITEM_VIEW
        }else if (ITEM_FEED_COUNT > 1 && (position+1)%ITEM_FEED_COUNT == 0){
            AD_VIEW
        }else{
            ITEM_VIEW
        }
    }

    class GoogleAdsViewHolder(val binding:AdsContainerBinding):RecyclerView.ViewHolder(binding.root) {
        /**
         * Each bind builds a new AdLoader and requests one native ad. The rendered ad replaces
         * whatever the container held, so a recycled holder shows its old ad until the new one
         * arrives, or keeps it if the load fails.
         */
        fun bindAdData(activity: Activity) {
            val TAG = "native ads section"

            // Test mode uses a fixed ad unit ID; otherwise the configured ID is used, or an empty
            // string if none is set.
            val adID: String = if (MultiAdsValue.isTestMode()) "ca-app-pub-3940256099942544/2247696110" else MultiAdsValue.nativeId() ?: ""
            Log.d(TAG, "bindAdData: id: $adID ")
            val adLoader = AdLoader.Builder(activity, adID).forNativeAd { nativeAd ->
                // Show the ad.
                Log.d(TAG, "bindAdData: inside ${nativeAd.icon}")
                val adView = AdsGoogleBinding.inflate(activity.layoutInflater)


                populateNativeAdView(nativeAd, adView)

                binding.addContainer.removeAllViews()
                binding.addContainer.addView(adView.root)
            }.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    Log.d(TAG, "onAdFailedToLoad: ${adError.message}")
                }
            }).build()
            val adRequest = AdRequest.Builder().build()
            adLoader.loadAd(adRequest)
        }

        /**
         * The asset views are registered on the NativeAdView root before setNativeAd is called, so
         * the SDK can track them. Each missing asset hides its view instead of showing stale
         * content.
         */
        private fun populateNativeAdView(nativeAd: NativeAd, adView: AdsGoogleBinding) {
            // Set other ad assets.
            adView.root.iconView = adView.adAppIcon
            adView.root.headlineView = adView.adHeadline
            adView.root.advertiserView = adView.adAdvertiser
            adView.root.starRatingView = adView.adStars

            if (nativeAd.icon != null) {
                adView.adAppIcon.setImageDrawable(nativeAd.icon!!.drawable)
            } else {
                adView.adAppIcon.visibility = View.GONE
            }
            if (nativeAd.headline != null) {
                adView.adHeadline.text = nativeAd.headline
            }else{
                adView.adHeadline.visibility = View.GONE
            }
            if (nativeAd.advertiser != null) {
            adView.adAdvertiser.text = nativeAd.advertiser
            }else{
                adView.adAdvertiser.visibility = View.GONE
            }
            if (nativeAd.starRating != null) {
                adView.adStars.rating = (nativeAd.starRating!!.toFloat())
            }else{
                adView.adStars.visibility = View.GONE
            }


            adView.root.setNativeAd(nativeAd)
        }
    }

    class FacebookAdsViewHolder(private val bindingMain:AdsFbContainerBinding):RecyclerView.ViewHolder(bindingMain.root) {
        private val TAG = "adapter"
        /**
         * Each bind initializes the Audience Network SDK and loads a new native ad; the ad is
         * rendered only in onAdLoaded.
         */
        fun bindAdData(context: Context){
            AudienceNetworkAds.initialize(context)
            // Test mode uses a fixed placement; otherwise the configured native ID is used, which
            // may be null.
            val id: String? = if (MultiAdsValue.isTestMode()) "IMG_16_9_LINK#YOUR_PLACEMENT_ID" else MultiAdsValue.nativeId()
            val nativeAd = com.facebook.ads.NativeAd(context, id)
            val loadAdConfig = nativeAd
                .buildLoadAdConfig()
                .withAdListener(
                    object : NativeAdListener {
                        override fun onMediaDownloaded(ad: com.facebook.ads.Ad) {
                            // Native ad finished downloading all assets
                            Log.d(TAG, "onMediaDownloaded: ")
                        }
                        override fun onError(ad: com.facebook.ads.Ad, adError: AdError?) {
                            // Native ad failed to load
                            Log.d(TAG, "onError: ${adError?.errorMessage} ")
                        }
                        override fun onAdLoaded(ad: com.facebook.ads.Ad) {
                            Log.d(TAG, "onAdLoaded: ")
                            // Callbacks for any ad other than the one created in this bind are
                            // ignored.
                            if (nativeAd != ad) {
                                return
                            }
                            inflateAd(nativeAd,context)
                        }
                        override fun onAdClicked(ad: com.facebook.ads.Ad) {
                            // Native ad clicked
                            Log.d(TAG, "onAdClicked: ")
                        }
                        override fun onLoggingImpression(ad: com.facebook.ads.Ad) {
                            // Native ad impression
                            Log.d(TAG, "onLoggingImpression: ")
                        }
                    })
                .build()
            nativeAd.loadAd(loadAdConfig)
        }
        private fun inflateAd(nativeAd: com.facebook.ads.NativeAd,context: Context) {
            // Clears the earlier interaction tracking before the ad is registered again on newly
            // inflated views.
            nativeAd.unregisterView()
            val adBinding = AdsFacebookBinding.inflate(LayoutInflater.from(context))
            // The container is cleared so a recycled holder shows only the latest ad.
            bindingMain.nativeAdContainer.removeAllViews()
            bindingMain.nativeAdContainer.addView(adBinding.root)
            // The ad choices view is inserted first in its container, after any earlier one is
            // removed.
            val adOptionsView = AdOptionsView(context, nativeAd, bindingMain.root)
            adBinding.adChoicesContainer.removeAllViews()
            adBinding.adChoicesContainer.addView(adOptionsView, 0)
            adBinding.nativeAdTitle.text = nativeAd.advertiserName
            adBinding.nativeAdBody.text = nativeAd.adBodyText
            adBinding.nativeAdSocialContext.text = nativeAd.adSocialContext
            // Only the title and the whole ad layout respond to taps; the media and icon views are
            // passed to the SDK as separate arguments.
            val clickableViews = ArrayList<View>()
            clickableViews.add(adBinding.nativeAdTitle)
            clickableViews.add(adBinding.root)
            nativeAd.registerViewForInteraction(
                adBinding.root,
                adBinding.nativeAdMedia,
                adBinding.nativeAdIcon,
                clickableViews
            )
        }
    }

    /**
     * Caps the cache: two more ads are requested only while fewer than 10 are held. The size is
     * checked when a request starts, so requests still in flight each add their ads when they
     * arrive.
     */
    private fun loadStartAppAdsList(context: Context){
        val tag = "startappNativeAds"
        if (startAppAdsList.size < 10){
            val startAppNativeAd = StartAppNativeAd(context)
            val nativePrefs = NativeAdPreferences()
            nativePrefs.adsNumber = 2
            nativePrefs.isAutoBitmapDownload = true
            nativePrefs.primaryImageSize = 3
            startAppNativeAd.loadAd(nativePrefs, object :AdEventListener{
                override fun onReceiveAd(ad: Ad) {
                    // Appends every ad this loader holds. The callback runs later, so binds made
                    // before it see the list as it was.
                    startAppAdsList.addAll(startAppNativeAd.nativeAds)
                    Log.d(tag, "onReceiveAd: ${startAppAdsList.size}")
                }

                override fun onFailedToReceiveAd(ad: Ad?) {
                    Log.d(tag, "onFailedToReceiveAd: ${ad?.errorMessage}")
                }

            })
        }

    }
    class CustomAdsViewHolder(private val binding:AdsCustomBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * The click listener is set only when link is non-null; the adapter always passes a
         * string, which may be empty. A failing intent, such as one no app can handle, is logged
         * and ignored.
         */
        fun bindAd(activity: Activity, image: String, link: String?){
            if (link != null) {
                binding.root.setOnClickListener {
                    try{
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                        activity.startActivity(intent)
                    }catch (e:Exception){
                        Log.d("TAG", "bindAd: ${e.message}")
                    }
                }
            }
            // Coil shows the placeholder while loading and the same image if the load fails.
            binding.image.load(image){
                placeholder(R.drawable.place_holder_image)
                error(R.drawable.place_holder_image)
            }
        }
    }
    class StartAppAdsViewHolder(val binding: AdsStartAppBinding):RecyclerView.ViewHolder(binding.root){
         /**
          * Shows one ad picked at random from the shared cache, so the same ad can appear in
          * several slots. An empty cache only logs, leaving the views as the recycled holder last
          * had them.
          */
         fun bindAds(activity: Activity, startAppAdsList: ArrayList<NativeAdDetails>){
             val packageName: String
             if (startAppAdsList.isNotEmpty()){
                 val randomAdIndex = Random.nextInt(0,startAppAdsList.size)
                 Log.d("startappNativAds", "bindAds: $randomAdIndex size ${startAppAdsList.size}")
                 binding.image.load(startAppAdsList[randomAdIndex].imageBitmap)
                 binding.title.text = startAppAdsList[randomAdIndex].title
                 binding.description.text = startAppAdsList[randomAdIndex].description
                  packageName = startAppAdsList[randomAdIndex].packageName
                 binding.root.setOnClickListener {
                     // The ad's app is opened in a store app first; if no activity handles the
                     // market URI, the web store page is opened instead.
                     try {
                         activity.startActivity(
                             Intent(
                                 Intent.ACTION_VIEW,
                                 Uri.parse("market://details?id=$packageName")
                             )
                         )
                     } catch (e: ActivityNotFoundException) {
                         activity.startActivity(
                             Intent(
                                 Intent.ACTION_VIEW,
                                 Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                             )
                         )

                     }
                 }
             }else{
                 Log.d("startappNativAds", "bindAds: Empty")
             }
         }
    }
}
