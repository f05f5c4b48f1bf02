/*
 * Lists subscription packages as a single-choice list. Each row shows the name, the duration and
 * the price. A tap records the row and rebinds all rows, and the rebind of the checked row reports
 * its package to onClick.
 */
package com.privero.ccn_vpn.data.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privero.ccn_vpn.data.model.subscriptionPackage.SubscriptionPackagesData
import com.privero.ccn_vpn.databinding.ItemPlanBinding

class AdapterPlansOthers : RecyclerView.Adapter<AdapterPlansOthers.ViewHolderPlans>() {
    private val list: MutableList<SubscriptionPackagesData> = mutableListOf()
    /**
     * Defaults to the first row, which is checked and reported on its first bind. Replacing the
     * list with addList leaves this index unchanged.
     */
    private var selectedPosition = 0
    var onClick: ((SubscriptionPackagesData) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderPlans {
        return ViewHolderPlans(
            ItemPlanBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun addList(subscriptionPackagesData: List<SubscriptionPackagesData>) {
        list.clear()
        list.addAll(subscriptionPackagesData)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolderPlans, position: Int) {
        val plan = list[position]
        with(holder.binding) {
            textTitle.text = plan.name
            // For example, a duration of 30 with a durationType of days shows "30 days". Null
            // fields print as the text null.
            textDuration.text = "${plan.duration} ${plan.durationType}"
            textPrice.text = "\u09f3 ${plan.price}"
        }

        holder.itemView.setOnClickListener {
            selectedPosition = holder.adapterPosition
            notifyDataSetChanged()
        }

        // Because the callback fires while binding, scrolling the checked row back into view calls
        // onClick again with the same package.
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

    class ViewHolderPlans(val binding: ItemPlanBinding) : RecyclerView.ViewHolder(binding.root)
}
