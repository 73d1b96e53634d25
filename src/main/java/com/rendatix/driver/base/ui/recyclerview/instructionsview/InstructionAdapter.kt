/*
 * Has the same adapter shape as the InstructionAdapter in the parent package, but binds the
 * InstructionItem type from the instructionsview package. Views are looked up by id with
 * findViewById on every bind instead of through synthetic properties.
 */
package com.rendatix.driver.base.ui.recyclerview.instructionsview

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendatix.driver.base.R
import com.rendatix.driver.base.ui.customview.instructionsview.InstructionItem
import com.rendatix.driver.base.ui.recyclerview.BaseRecyclerView
import com.rendatix.driver.base.ui.recyclerview.Binder
import com.rendatix.elke.widget.extension.visible

class InstructionAdapter(listItem: List<InstructionItem>) :
    BaseRecyclerView<InstructionItem>(listItem) {

    override fun getLayoutId(position: Int, obj: InstructionItem): Int {
        return R.layout.item_list
    }

    override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
        return ItemListHolder(view)
    }

    inner class ItemListHolder(view: View) : RecyclerView.ViewHolder(view),
        Binder<InstructionItem> {

        /**
         * findViewById runs again on every call, sometimes twice for the same view in one branch.
         * The holder caches no view references.
         */
        override fun bind(data: InstructionItem) {
            itemView.run {
                findViewById<ImageView>(R.id.imv_item_icon).setImageResource(data.instructionItemLabel.iconDrawable)
                findViewById<TextView>(R.id.txv_title_item).text = context.getString(data.instructionItemLabel.title)

                // isNullOrBlank().not() is true only for a non-null string with at least one
                // non-whitespace character. For example, " " takes the else branch, and GONE also
                // removes the line's space from the layout.
                if (data.description.isNullOrBlank().not()) {
                    findViewById<TextView>(R.id.txv_content_item).text = data.description
                    findViewById<TextView>(R.id.txv_content_item).visible()
                } else {
                    findViewById<TextView>(R.id.txv_content_item).visibility = View.GONE
                }

                // The footer follows the same rule independently, so a row can show the footer
                // without the content line, or the reverse.
                if (data.additionalDescription.isNullOrBlank().not()) {
                    findViewById<TextView>(R.id.txv_footer_item).text = data.additionalDescription
                    findViewById<TextView>(R.id.txv_footer_item).visible()
                } else {
                    findViewById<TextView>(R.id.txv_footer_item).visibility = View.GONE
                }
            }
        }
    }
}
