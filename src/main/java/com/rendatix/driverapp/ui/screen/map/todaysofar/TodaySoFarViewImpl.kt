/*
 * Drives the "today so far" card on the map screen, which switches between loading, content and
 * error panels, expands or collapses its details and fills them with the driver's daily numbers.
 * The constructor looks up every child view once, then init tints the spinner, sets icons and the
 * error text and starts in the content state with today's date as the title. The presenter calls
 * showLoading, showData or showError to move between panels and registers the click actions that
 * feed back into it.
 */
package com.rendatix.driverapp.ui.screen.map.todaysofar

import android.graphics.PorterDuff
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView

import apollo.RendatixQuery

import com.rendatix.driver.base.os.getColorCompat
import com.rendatix.driverapp.R
import com.rendatix.driverapp.legacy.util.DateTimeUtil
import com.rendatix.driverapp.legacy.util.StringUtil
import com.rendatix.driverapp.legacy.util.SysUtil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Holds no state beyond view references, so the presenter decides whether the card is expanded and
 * calls expandTodaySoFar or collapseTodaySoFar to match.
 */
class TodaySoFarViewImpl(private val view: View) :
    TodaySoFarPresenter.TodaySoFarView {

    private val visibilityButton = view.findViewById<TextView>(R.id.visibilityButton)
    private val finishedValueTextView = view.findViewById<TextView>(R.id.finishedValueTextView)
    private val refusedValueTextView = view.findViewById<TextView>(R.id.refusedValueTextView)
    private val todayDateTextView = view.findViewById<TextView>(R.id.todayDateTextView)
    private val totalValueTextView = view.findViewById<TextView>(R.id.totalValueTextView)
    /**
     * This id comes from the incident module's R class rather than this app's R.
     */
    private val contentLayout = view.findViewById<View>(com.rendatix.driver.incident.R.id.contentLayout)
    private val contentDivider: View = view.findViewById(R.id.contentDivider)

    /**
     * Loading, content and error panels; showLoading, showContent and showError each leave exactly
     * one of them visible.
     */
    private val todaySoFarLoading = view.findViewById<View>(R.id.todaySoFarLoading)
    private val todaySoFarContent = view.findViewById<View>(R.id.todaySoFarContent)
    private val todaySoFarError = view.findViewById<View>(R.id.todaySoFarError)
    private val todaySoFarCard = view.findViewById<CardView>(R.id.today_so_far)

    /**
     * showContent runs last so the card opens on the content panel with the current date as its
     * title before any data arrives.
     */
    init {
        changeProgressBarColor()
        setupIcons()
        setupDescriptionText()
        showContent()
    }

    /**
     * SRC_IN keeps the spinner drawable's shape and alpha but replaces its color with the active
     * color.
     */
    private fun changeProgressBarColor() {
        view.findViewById<ProgressBar>(R.id.todaySoFarProgressBar)
            .indeterminateDrawable.setColorFilter(
                view.context.getColorCompat(R.color.active), PorterDuff.Mode.SRC_IN
            )
    }

    private fun setupIcons() {
        addLeftDrawable(refusedValueTextView, R.drawable.ic_today_so_far_refused)
        addLeftDrawable(finishedValueTextView, R.drawable.ic_today_so_far_finished)
    }

    /**
     * Builds the error text as the plain first string followed by the second string in the active
     * color; TextUtils.concat keeps the span of the colored part.
     */
    private fun setupDescriptionText() {
        val first = view.context.getString(R.string.map_screen_error_description)
        val second = view.context.getString(R.string.map_screen_error_description_button)
        val lastChangedColor = changeColor(second, R.color.active)
        view.findViewById<TextView>(R.id.todaySoFarErrorDescription).text =
            TextUtils.concat(first, lastChangedColor)
    }

    /**
     * The span runs from 0 to the full length, so every character gets the color resolved from
     * R.color.active.
     */
    private fun changeColor(text: CharSequence, @ColorRes colorId: Int): SpannableString {
        val contentSpan = SpannableString(text)
        val color = view.context.getColorCompat(R.color.active)

        contentSpan.setSpan(
            ForegroundColorSpan(color),
            0,
            contentSpan.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return contentSpan
    }

    /**
     * Puts the drawable on the left at its intrinsic size and clears the other three sides.
     */
    private fun addLeftDrawable(textView: TextView, @DrawableRes drawableRes: Int) {
        textView.setCompoundDrawablesWithIntrinsicBounds(
            AppCompatResources.getDrawable(
                view.context,
                drawableRes
            ), null, null, null
        )
    }

    /**
     * The button label always names the opposite action, so it reads "collapse" while the details
     * are shown.
     */
    override fun expandTodaySoFar() {
        contentLayout.visibility = View.VISIBLE
        contentDivider.visibility = View.VISIBLE
        visibilityButton.setText(R.string.map_screen_collapse_button)
    }


    override fun collapseTodaySoFar() {
        contentLayout.visibility = View.GONE
        contentDivider.visibility = View.GONE
        visibilityButton.setText(R.string.map_screen_expand_button)
    }

    /**
     * showContent also writes today's date into the title, so the periodStart title must be set
     * after it or it would be overwritten.
     */
    override fun showData(driverDailyPerformance: RendatixQuery.DriverDailyPerformance) {
        showContent()
        finishedValueTextView.text = driverDailyPerformance.finishedItinerariesCount().toString()
        refusedValueTextView.text = driverDailyPerformance.rejectedOffersCount().toString()
        totalValueTextView.text =
            StringUtil.getValueFormatted(view.context, driverDailyPerformance.totalEarnings())
        todayDateTextView.text =
            convertToTitleText(driverDailyPerformance.periodStart())
    }

    // timeStamp is in seconds; falls back to the current time when absent
    private fun convertToTitleText(timeStamp: Int?): String {
        // Seconds become milliseconds; for example, 90 gives Date(90000). With no timestamp, a
        // current time of 12345 ms becomes 12 s and then 12000 ms, which drops the sub-second
        // part.
        val toLong = TimeUnit.SECONDS.toMillis(
            timeStamp?.toLong() ?: TimeUnit.MILLISECONDS.toSeconds(Date().time)
        )
        val todayPattern = view.resources.getString(R.string.map_screen_today_date_format)
        return SimpleDateFormat(todayPattern, DateTimeUtil.getLocale()).format(Date(toLong))
    }

    override fun showLoading() {
        todaySoFarLoading.visibility = View.VISIBLE
        todaySoFarContent.visibility = View.GONE
        todaySoFarError.visibility = View.GONE
    }

    /**
     * Resets the title to the current time every time it runs, so a later showData call is what
     * replaces it with the period start.
     */
    private fun showContent() {
        todaySoFarLoading.visibility = View.GONE
        todaySoFarContent.visibility = View.VISIBLE
        todaySoFarError.visibility = View.GONE
        todayDateTextView.text =
            convertToTitleText(SysUtil.getCurrentTime(view.context).toInt())
    }

    override fun showError() {
        todaySoFarLoading.visibility = View.GONE
        todaySoFarContent.visibility = View.GONE
        todaySoFarError.visibility = View.VISIBLE
    }

    /**
     * The card and the button share one listener, so tapping either one toggles the same way.
     */
    override fun setExpandCollapseAction(listener: () -> Unit) {
        todaySoFarCard.setOnClickListener { listener() }
        visibilityButton.setOnClickListener { listener() }
    }

    /**
     * Tapping anywhere on the error panel triggers the recovery action, usually a reload by the
     * presenter.
     */
    override fun setRecoverErrorAction(listener: () -> Unit) {
        todaySoFarError.setOnClickListener {
            listener()
        }
    }

    /**
     * Hides the whole card, including whichever panel was showing.
     */
    override fun hideView() {
        todaySoFarCard.visibility = View.GONE
    }

    override fun showView() {
        todaySoFarCard.visibility = View.VISIBLE
    }

}
