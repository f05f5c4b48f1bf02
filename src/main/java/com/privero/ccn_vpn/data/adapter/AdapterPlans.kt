/*
 * Shows SkuDetails plans as a single-choice list with one radio button checked. A tap on a row
 * stores its position and redraws every row. Binding the selected row checks its radio and passes
 * that plan to onClick. As a result, onClick fires on every redraw of that row, including the
 * first layout, where position 0 is selected by default.
 */
package com.privero.ccn_vpn.data.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.anjlab.android.iab.v3.SkuDetails
import com.privero.ccn_vpn.databinding.ItemPlanBinding
import org.json.JSONException
import org.json.JSONObject

class AdapterPlans : RecyclerView.Adapter<AdapterPlans.ViewHolderPlans>() {
    private var selectedPosition = 0

    private var list = mutableListOf<SkuDetails>()
    var onClick: ((SkuDetails) -> Unit)? = null

    fun addList(data: List<SkuDetails>) {

        list.apply {
            clear()
            addAll(data)
        }

        notifyDataSetChanged()
    }


    class ViewHolderPlans(val binding: ItemPlanBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderPlans {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPlanBinding.inflate(inflater, parent, false)
        return ViewHolderPlans(binding)
    }

    override fun onBindViewHolder(holder: ViewHolderPlans, position: Int) {
        val data = list[position]


        holder.binding.apply {


            textTitle.text = getTitle(data.responseData)
            // Subscription periods are ISO 8601 duration codes. The known ones get a label, and
            // any other code is shown raw; for example, P2M stays P2M.
            textDuration.text = when (data.subscriptionPeriod) {
                "P1M" -> "1 Month"
                "P3M" -> "3 Month"
                "P6M" -> "6 Month"
                "P1W" -> "1 Week"
                "P4W" -> "4 Week"
                "P1Y" -> "1 Year"
                else -> data.subscriptionPeriod
            }
            textPrice.text = data.priceText

        }

        holder.itemView.setOnClickListener {
            selectedPosition = holder.adapterPosition
            notifyDataSetChanged()
        }
        if (selectedPosition == position) {
            onClick?.invoke(list[selectedPosition])
            holder.binding.imageRadio.isChecked = true
        } else {
            holder.binding.imageRadio.isChecked = false
        }
    }

    /**
     * Reads the name field from the plan's raw JSON. If parsing fails or the field is missing, the
     * row shows Json Error plus the exception message instead of throwing.
     */
    private fun getTitle(responseData: String): String {
        var title = ""
        try {
            val jsonObj = JSONObject(responseData)
            title = jsonObj.getString("name")
        } catch (e: JSONException) {
            title = "Json Error " + e.message
        }
        return title
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
