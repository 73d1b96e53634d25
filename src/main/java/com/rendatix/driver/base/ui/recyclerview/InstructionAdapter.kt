/*
 * Shows a list of InstructionItem entries in a single row layout, item_list, by filling in the
 * BaseRecyclerView hooks. Every position reports the same layout id as its view type, so one
 * holder class serves all rows. On each bind the holder reaches its row views through Kotlin
 * synthetic properties on itemView and sets the icon, the title and two optional text lines.
 */
package com.rendatix.driver.base.ui.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rendatix.driver.base.R
import com.rendatix.driver.base.ui.customview.InstructionItem
import com.rendatix.elke.widget.extension.visible
import kotlinx.android.synthetic.main.item_list.view.*

class InstructionAdapter(listItem: List<InstructionItem>) :
    BaseRecyclerView<InstructionItem>(listItem) {

    // Position and item are ignored, so getItemViewType always returns this one id, and the base
    // class inflates it in onCreateViewHolder.
    override fun getLayoutId(position: Int, obj: InstructionItem): Int {
        return R.layout.item_list
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return ItemListHolder(view)
    }

    inner class ItemListHolder(view: View) : RecyclerView.ViewHolder(view), Binder<InstructionItem> {

        override fun bind(data: InstructionItem) {
            itemView.run {
                imv_item_icon.setImageResource(data.instructionItemLabel.iconDrawable)
                txv_title_item.text = context.getString(data.instructionItemLabel.title)

                // Null, empty or whitespace-only descriptions hide the content view.
                if (data.description.isNullOrBlank().not()) {
                    txv_content_item.text = data.description
                    txv_content_item.visible()
                } else {
                    txv_content_item.visibility = View.GONE
                }

                // Rows are recycled, so each branch must set visibility both ways. Otherwise a row
                // reused from an item that had a footer would keep showing the old text.
                if (data.additionalDescription.isNullOrBlank().not()) {
                    txv_footer_item.text = data.additionalDescription
                    txv_footer_item.visible()
                } else {
                    txv_footer_item.visibility = View.GONE
                }
            }
        }
    }
}
