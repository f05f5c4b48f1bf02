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
     * While null, each switch follows notAllowedApps. Once change() sets it, every row shows this
     * value whatever the list holds.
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
                onChange.invoke(switchControll.isChecked, data.packageName)
            }
        }
    }

    override fun getItemCount(): Int {
        return packages.size
    }

    /**
     * Redraws every row but leaves notAllowedApps unchanged.
     */
    fun change(isEnableAll: Boolean) {
        this.isEnableAll = isEnableAll

        notifyDataSetChanged()
    }

}
