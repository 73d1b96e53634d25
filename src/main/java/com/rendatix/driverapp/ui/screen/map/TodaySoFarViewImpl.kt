/*
 * Drives the map screen's card of a driver's results for today, on behalf of TodaySoFarPresenter.
 * The presenter calls showLoading, showData or showError to choose which of three panes is
 * visible. It calls expandTodaySoFar or collapseTodaySoFar to show or hide the details and relabel
 * the toggle button, and showView or hideView to toggle the whole card. Clicks on the card, the
 * toggle button or the error pane go to lambdas the presenter registers; this class stores no
 * expanded or loading flag itself. Construction looks up every child view once and applies one-off
 * styling.
 */
package com.rendatix.driverapp.ui.screen.map

import android.graphics.PorterDuff
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.CardView
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import apollo.RendatixQuery

import com.rendatix.driver.base.os.getColorCompat
import com.rendatix.driverapp.R
import com.rendatix.driverapp.legacy.util.DateTimeUtil
import com.rendatix.driverapp.legacy.util.StringUtil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class TodaySoFarViewImpl(private val view: View) : TodaySoFarPresenter.TodaySoFarView {

    /**
     * The layout passed in must contain every id below, since each lookup happens once at
     * construction and the results are reused by all later calls.
     */
    private val visibilityButton: TextView = view.findViewById(R.id.visibilityButton)
    private val finishedValueTextView: TextView = view.findViewById(R.id.finishedValueTextView)
    private val refusedValueTextView: TextView = view.findViewById(R.id.refusedValueTextView)
    private val todayDateTextView: TextView = view.findViewById(R.id.todayDateTextView)
    private val totalValueTextView: TextView = view.findViewById(R.id.totalValueTextView)
    private val contentLayout: View = view.findViewById(R.id.contentLayout)
    private val contentDivider: View = view.findViewById(R.id.contentDivider)
    private val todaySoFarLoading: View = view.findViewById(R.id.todaySoFarLoading)
    private val todaySoFarContent: View = view.findViewById(R.id.todaySoFarContent)
    private val todaySoFarError: View = view.findViewById(R.id.todaySoFarError)
    private val todaySoFarCard: CardView = view.findViewById(R.id.today_so_far)

    init {
        changeProgressBarColor()
        setupIcons()
        setupDescriptionText()
    }

    /**
     * Tints the indeterminate spinner with the active color; SRC_IN keeps the drawable's shape and
     * replaces its colors.
     */
    private fun changeProgressBarColor() {
        view.findViewById<ProgressBar>(R.id.todaySoFarProgressBar)
            .indeterminateDrawable.setColorFilter(
                view.context.getColorCompat(R.color.active),
                PorterDuff.Mode.SRC_IN
            )
    }

    private fun setupIcons() {
        refusedValueTextView.addLeftDrawable(R.drawable.ic_today_so_far_refused)
        finishedValueTextView.addLeftDrawable(R.drawable.ic_today_so_far_finished)
    }

    /**
     * TextUtils.concat keeps spans, so only the button text in the error message is colored, not
     * the description before it.
     */
    private fun setupDescriptionText() {
        val errorDescription = view.context.getString(R.string.map_screen_error_description)
        val errorDescriptionButton = view.context
            .getString(R.string.map_screen_error_description_button)
        val buttonText = errorDescriptionButton.changeColor(R.color.active)
        view.findViewById<TextView>(R.id.todaySoFarErrorDescription).text =
            TextUtils.concat(errorDescription, buttonText)
    }

    /**
     * The span covers the whole copy from 0 to length; EXCLUSIVE_EXCLUSIVE means text added later
     * at either edge does not take the color.
     */
    private fun CharSequence.changeColor(@ColorRes colorRes: Int): SpannableString {
        return SpannableString(this).apply {
            setSpan(
                ForegroundColorSpan(
                    view
                        .context.getColorCompat(colorRes)
                ),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Uses AppCompatResources so vector icons load on older platform versions; passing null for
     * the other three sides clears any top, right or bottom drawable.
     */
    private fun TextView.addLeftDrawable(@DrawableRes drawableRes: Int) {
        setCompoundDrawablesWithIntrinsicBounds(
            AppCompatResources.getDrawable(view.context, drawableRes),
            null,
            null,
            null
        )
    }

    override fun expandTodaySoFar() {
        contentLayout.visibility = View.VISIBLE
        contentDivider.visibility = View.VISIBLE
        visibilityButton.setText(R.string.map_screen_collapse_button)
    }

    /**
     * Uses GONE, not INVISIBLE, so the hidden details and divider take no space and the card
     * shrinks.
     */
    override fun collapseTodaySoFar() {
        contentLayout.visibility = View.GONE
        contentDivider.visibility = View.GONE
        visibilityButton.setText(R.string.map_screen_expand_button)
    }

    /**
     * Calls showContent first so the loading and error panes are hidden before the values are
     * filled in.
     */
    override fun showData(driverDailyPerformance: RendatixQuery.DriverDailyPerformance) {
        showContent()
        finishedValueTextView.text = driverDailyPerformance.finishedItinerariesCount().toString()
        refusedValueTextView.text = driverDailyPerformance.rejectedOffersCount().toString()
        totalValueTextView.text = StringUtil.getValueFormatted(view.context, driverDailyPerformance.totalEarnings())
        // periodStart must be non-null here, or the !! throws.
        todayDateTextView.text = convertToTitleText(driverDailyPerformance.periodStart()!!)
    }

    private fun convertToTitleText(timeStamp: Long): String {
        // The timestamp is read as seconds since the epoch, so for example 1,000 becomes 1,000,000
        // milliseconds before formatting.
        val timeStampInMills = TimeUnit.SECONDS.toMillis(timeStamp)
        // The pattern comes from string resources and the locale from DateTimeUtil, so the title's
        // wording and language follow the app's settings.
        val format = view.resources.getString(R.string.map_screen_today_date_format)
        val dateFormat = SimpleDateFormat(format, DateTimeUtil.getLocale())
        val date = Date(timeStampInMills)
        return dateFormat.format(date)
    }

    /**
     * Exactly one of the loading, content and error panes is visible after each of these three
     * methods.
     */
    override fun showLoading() {
        todaySoFarLoading.visibility = View.VISIBLE
        todaySoFarContent.visibility = View.GONE
        todaySoFarError.visibility = View.GONE
    }

    private fun showContent() {
        todaySoFarLoading.visibility = View.GONE
        todaySoFarContent.visibility = View.VISIBLE
        todaySoFarError.visibility = View.GONE
    }

    override fun showError() {
        todaySoFarLoading.visibility = View.GONE
        todaySoFarContent.visibility = View.GONE
        todaySoFarError.visibility = View.VISIBLE
    }

    /**
     * The card and the button call the same listener, and the presenter decides whether the next
     * call is expand or collapse.
     */
    override fun setExpandCollapseAction(listener: () -> Unit) {
        todaySoFarCard.setOnClickListener { listener() }
        visibilityButton.setOnClickListener { listener() }
    }

    override fun setRecoverErrorAction(listener: () -> Unit) {
        todaySoFarError.setOnClickListener { listener() }
    }

    /**
     * Hides the whole card; the inner pane and expand state are left untouched and reappear on
     * showView.
     */
    override fun hideView() {
        todaySoFarCard.visibility = View.GONE
    }

    override fun showView() {
        todaySoFarCard.visibility = View.VISIBLE
    }
}
