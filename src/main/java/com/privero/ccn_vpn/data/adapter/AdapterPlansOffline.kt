/*
 * Shows offline payment options as a single-choice list. addList replaces the rows. Tapping a row
 * moves the checked radio to it and rebinds every row, and binding then passes the checked item to
 * onClick.
 */
package com.privero.ccn_vpn.data.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.privero.ccn_vpn.data.model.offlinePayment.OfflinePaymentData
import com.privero.ccn_vpn.databinding.ItemOfflinePaymentBinding

class AdapterPlansOffline : RecyclerView.Adapter<AdapterPlansOffline.ViewHolderPlans>() {
    private val list: MutableList<OfflinePaymentData> = mutableListOf()
    /**
     * Starts at 0, so the first row is checked and reported as soon as it binds. addList keeps
     * this value, so an index past a shorter new list checks no row.
     */
    private var selectedPosition = 0
    var onClick: ((OfflinePaymentData) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderPlans {
        return ViewHolderPlans(
            ItemOfflinePaymentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun addList(offlinePayments: List<OfflinePaymentData>) {
        list.clear()
        list.addAll(offlinePayments)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolderPlans, position: Int) {
        val plan = list[position]
        with(holder.binding) {
            textTitle.text = plan.title
            // The first attachment path is appended to the host. A null or empty list puts the
            // text null there instead.
            image.load("https://media.example${plan.attachments?.getOrNull(0)}")
        }

        holder.itemView.setOnClickListener {
            selectedPosition = holder.adapterPosition
            notifyDataSetChanged()
        }

        // The callback runs during binding, so it fires again each time the checked row is
        // rebound, not only on taps.
        if (selectedPosition == position) {
            onClick?.invoke(list[selectedPosition])
            holder.binding.imageRadio.isChecked = true
        } else {
            holder.binding.imageRadio.isChecked = false
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolderPlans(val binding: ItemOfflinePaymentBinding) :
        RecyclerView.ViewHolder(binding.root)
}
