/*
 * Lists the bags of the current waypoint of the order stored in UserPref, under a title row with
 * the order id and a bag count. onCreateView inflates the layout and lifts the title container.
 * onActivityCreated then loads the order, binds the adapter and fills the titles, so it relies on
 * listView and the view already existing. Each row shows a long and a short form of the bag id and
 * a status icon drawn from that bag's tasks. Tapping a row hands the bag id to pickupInterface,
 * which must be set before any click.
 */
package com.rendatix.driverapp.legacy.fragment.pro

import android.app.Fragment
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.rendatix.driverapp.R
import com.rendatix.driverapp.legacy.activity.order.PickupInterface
import com.rendatix.driverapp.legacy.model.Order
import com.rendatix.driverapp.legacy.pref.UserPref
import timber.log.Timber

class PickupBagListFragment : Fragment() {

    /**
     * Given in dp and turned into pixels when applied to the title container.
     */
    private val HEADER_ELEVATION = 4f
    var pickupInterface: PickupInterface? = null

    var adapter: BagsListAdapter? = null
    var listView: AbsListView? = null

    /**
     * Shared with the adapter, whose task checks read it each time a row is bound.
     */
    var order: Order? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_package_bag_list, container, false)
        listView = view.findViewById(R.id.fragment_package_bag_list_listview) as AbsListView
        // While the adapter has no items, the list shows the android.R.id.empty view instead.
        listView!!.setEmptyView(view.findViewById(android.R.id.empty))

        val elevation = HEADER_ELEVATION
        val titleView = view.findViewById(R.id.fragment_package_bag_list_title_container) as ViewGroup
        // Converts 4dp to pixels for the current screen; at a density of 2 this gives 8px.
        titleView.elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, elevation, resources.displayMetrics)
        return view
    }

    override fun onActivityCreated(savedInstance: Bundle?) {
        super.onActivityCreated(savedInstance)

        // If no order comes back, the order!! on the next line throws.
        order = UserPref.getCurrentOrder(activity)

        val bags = order!!.currentWaypoint.bags

        adapter = BagsListAdapter(activity, R.layout.item_bag, bags)
        listView!!.adapter = adapter
        val orderTitle = view!!.findViewById(R.id.fragment_package_bag_list_title) as TextView
        orderTitle.text = "ROTA " + order!!.id

        val numBagsTitle = view!!.findViewById(R.id.fragment_package_bag_list_num_bags) as TextView
        val numBags = bags.size
        // Picks the singular only for exactly one bag: 1 gives "1 saca", while 0 or 3 give "0
        // sacas" or "3 sacas".
        if (numBags == 1) {
            numBagsTitle.text = "$numBags saca"
        } else {
            numBagsTitle.text = "$numBags sacas"
        }
    }

    companion object {

        fun newInstance(): PickupBagListFragment {
            return PickupBagListFragment()
        }
    }

    inner class BagsListAdapter(context: Context, var layoutResourceId: Int, var bags: List<String>) : ArrayAdapter<String>(context, layoutResourceId, bags) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var row = convertView
            var holder: Holder? = null
            // Any exception while binding is logged through Timber, and the row is returned as it
            // stands.
            try {
                if (row == null) {
                    val inflater = activity.layoutInflater

                    row = inflater.inflate(layoutResourceId, parent, false)
                    holder = Holder(row)

                    // The holder is kept in the tag so that recycled rows skip the findViewById
                    // lookups.
                    row!!.tag = holder
                } else {
                    holder = row.tag as Holder
                }

                val bag = bags[position]

                // The listener is reset on every bind, so a recycled row opens the bag now at its
                // position and not the one it showed before.
                row!!.setOnClickListener { pickupInterface!!.openBag(bag) }

                holder!!.bagId.text = getLongBagDisplayName(bag)
                holder!!.shortBagId.text = getShortBagDisplayName(bag)

                // Checked before the partial case; a bag with no tasks counts as all done and
                // shows the checked icon.
                if (allTasksDone(bag)) {
                    holder!!.status.visibility = View.VISIBLE
                    holder!!.status.setImageDrawable(context.resources.getDrawable(R.drawable.checked))
                } else if (atLeastOneTaskDone(bag)) {
                    holder!!.status.visibility = View.VISIBLE
                    holder!!.status.setImageDrawable(context.resources.getDrawable(R.drawable.check_incomplete))
                } else {
                    holder!!.status.visibility = View.GONE
                }
            } catch (e: Exception) {
                Timber.e(e)
            }

            return row!!
        }

        /**
         * Keeps only the last four characters when the id has at least five. For example,
         * "AB12345" gives "SACA 2345", while "1234" stays whole as "SACA 1234".
         */
        fun getShortBagDisplayName(bagId: String): String {
            val labelLength = 4
            if (bagId.length >= labelLength + 1) {
                val label = bagId.substring(bagId.length - labelLength, bagId.length)
                return "SACA $label"
            } else {
                return "SACA $bagId"
            }
        }

        // Separates the last four characters of the id with a dot
        fun getLongBagDisplayName(bagId: String): String {
            var bagId = bagId
            val labelLength = 4
            // For example, "AB12345" becomes "AB1.2345"; ids of four or fewer characters come back
            // unchanged.
            if (bagId.length >= labelLength + 1) {
                val label = bagId.substring(bagId.length - labelLength, bagId.length)
                bagId = bagId.substring(0, bagId.length - labelLength)
                bagId = "$bagId.$label"
            }
            return bagId
        }

        /**
         * Returns true as soon as the loop finds no unfinished task, including when the bag has no
         * tasks.
         */
        fun allTasksDone(bagId: String): Boolean {
            val bagTasks = order!!.currentWaypoint.getTasksOfBag(bagId)
            for (task in bagTasks) {
                if (!task.isDone) {
                    return false
                }
            }
            return true
        }

        /**
         * Returns false when the bag has no tasks.
         */
        fun atLeastOneTaskDone(bagId: String): Boolean {
            val bagTasks = order!!.currentWaypoint.getTasksOfBag(bagId)
            for (task in bagTasks) {
                if (task.isDone) {
                    return true
                }
            }
            return false
        }

        /**
         * Looks up each child view of a row once, when that row is first inflated.
         */
        inner class Holder(view: View) {
            var bagId: TextView
            var shortBagId: TextView
            var status: ImageView
            var viewPackages: View

            init {
                bagId = view.findViewById(R.id.item_bag_id) as TextView
                viewPackages = view.findViewById(R.id.item_bag_view_packages_button)
                shortBagId = view.findViewById(R.id.item_bag_id_short) as TextView

                status = view.findViewById(R.id.item_bag_status) as ImageView
            }

        }
    }
}
