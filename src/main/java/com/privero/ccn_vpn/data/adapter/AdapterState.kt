package com.privero.ccn_vpn.data.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.privero.ccn_vpn.R
import com.privero.ccn_vpn.data.model.servers.VirtualNetwork
import com.privero.ccn_vpn.databinding.ItemSubServerBinding
import kotlin.random.Random

class AdapterState(
    private val virtualNetworks: List<VirtualNetwork>,
    private var onClick: (VirtualNetwork) -> Unit,
) : RecyclerView.Adapter<AdapterState.ViewHolderState>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderState {
        return ViewHolderState(
            ItemSubServerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolderState, position: Int) {
        val item = virtualNetworks[position]
        with(holder.binding) {
            // Shows the state name, falling back to the country name when there is no state or
            // state name.
            title.text = item.state?.name ?: item.country?.name
            // The upper bound is exclusive, so a range with equal ends (or a start past the default
            // end) shows its start. With the defaults, the ping is 10 to 49 ms, and it is drawn
            // again on each rebind.
            val start = item.pingNumbers?.start ?: 10
            textPing.text = "${Random.nextInt(start, maxOf(item.pingNumbers?.end ?: 50, start + 1))} ms"

            // Free servers and a null type hide the badge. Paid and reward servers load their own
            // icon, shown again on a row that hid it for a free one.
            imageMiddle.isGone = false
            when (item.serverType) {
                "free" -> imageMiddle.isGone = true
                "paid" -> imageMiddle.load(R.drawable.ic_premium)
                "reward" -> imageMiddle.load(R.drawable.ic_reward)
                null -> imageMiddle.isGone = true
            }
        }
        holder.itemView.setOnClickListener {
            onClick(item)
        }

    }

    override fun getItemCount(): Int {
        return virtualNetworks.size
    }

    class ViewHolderState(val binding: ItemSubServerBinding) :
        RecyclerView.ViewHolder(binding.root)
}
