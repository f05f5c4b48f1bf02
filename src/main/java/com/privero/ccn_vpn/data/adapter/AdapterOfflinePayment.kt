/*
 * Shows one image per offline payment entry, loaded with Coil from the entry's first attachment
 * path. addList replaces the whole list and redraws every row, so callers pass the full set each
 * time.
 */
package com.privero.ccn_vpn.data.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.privero.ccn_vpn.data.model.offlinePayment.OfflinePaymentData
import com.privero.ccn_vpn.databinding.ItemOfflinePaymentBinding

class AdapterOfflinePayment :
    RecyclerView.Adapter<AdapterOfflinePayment.ViewHolderOfflinePayment>() {

    private val list = mutableListOf<OfflinePaymentData>()

    fun addList(data: List<OfflinePaymentData>) {
        list.apply {
            clear()
            addAll(data)
        }
        notifyDataSetChanged()
    }


    class ViewHolderOfflinePayment(val binding: ItemOfflinePaymentBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderOfflinePayment {
        val inflater = LayoutInflater.from(parent.context)

        val binding = ItemOfflinePaymentBinding.inflate(inflater, parent, false)
        return ViewHolderOfflinePayment(binding)
    }

    override fun onBindViewHolder(holder: ViewHolderOfflinePayment, position: Int) {
        val data = list[position]

        // The first attachment is appended to a fixed host. With no attachments or a null list,
        // getOrNull gives null and the template writes the text null into the URL.
        holder.binding.image.load("https://backend.example${data.attachments?.getOrNull(0)}")

    }

    override fun getItemCount(): Int {
        return list.size
    }
}
