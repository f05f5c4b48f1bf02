package com.privero.ccn_vpn.data.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.privero.ccn_vpn.data.model.InstalledApplication
import com.privero.ccn_vpn.databinding.ItemFilterAppBinding

class AdapterFilterApplication(
    private val packages: List<InstalledApplication>,
    private val notAllowedApps: ArrayList<String>,
    private val onChange: (Boolean, String) -> Unit
) :
    RecyclerView.Adapter<AdapterFilterApplication.ViewHolderFilterApplication>() {

    /**
     * While null, each switch follows notAllowedApps. change() sets it and brings the list in
     * line with it; a switch's own change clears it again.
     */
    private var isEnableAll: Boolean? = null

    class ViewHolderFilterApplication(val binding: ItemFilterAppBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolderFilterApplication {
        val inflater = LayoutInflater.from(parent.context)

        val binding = ItemFilterAppBinding.inflate(inflater, parent, false)
        return ViewHolderFilterApplication(binding)
    }

    override fun onBindViewHolder(holder: ViewHolderFilterApplication, position: Int) {

        val data: InstalledApplication = packages[position]

        holder.binding.apply {
            appTitle.text = data.name

            appLogo.load(data.icon)

            if (isEnableAll != null) {
                switchControll.isChecked = isEnableAll!!
            } else {
                // Checked unless the package name appears in notAllowedApps.
                switchControll.isChecked =
                    notAllowedApps.find { it == data.packageName } == null
            }


            // The switch has already toggled when the click arrives, so isChecked is the new
            // state. The listener is set again on each bind, so a recycled row reports its current
            // package.
            switchControll.setOnClickListener {
                // The list follows the switch, so a rebound row shows what was stored.
                isEnableAll = null
                notAllowedApps.remove(data.packageName)
                if (!switchControll.isChecked) notAllowedApps.add(data.packageName)
                onChange.invoke(switchControll.isChecked, data.packageName)
            }
        }
    }

    override fun getItemCount(): Int {
        return packages.size
    }

    /**
     * Redraws every row, with notAllowedApps holding none or all of the packages.
     */
    fun change(isEnableAll: Boolean) {
        this.isEnableAll = isEnableAll
        notAllowedApps.clear()
        if (!isEnableAll) packages.forEach { notAllowedApps.add(it.packageName) }

        notifyDataSetChanged()
    }

}
