/*
 * Shows flashcard review statistics as charts, using a StatisticsViewModel built from the
 * application's FlashcardRepository through FlashcardViewModelFactory. Each time summaryLive emits
 * a card list, updateCharts derives four numbers, and setupSummaryChart draws each one as a single
 * bar. Choosing an item in the spinner calls loadChartData, and filterLive then restyles the three
 * bar charts with a shared title and labels. updatesLive restyles the two line charts. All
 * observers are tied to viewLifecycleOwner, so they run only while the binding exists.
 */
package com.brinetix.easyhefz.drawer.statics

import aistudio.actions.BackPressCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.graphics.toColorInt
import charts.IntegerValueFormatter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.brinetix.easyhefz.data.WordApplication
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.data.flashcard.repository.FlashcardRepository
import databinding.FragmentStatisticsChartsBinding
import factory.FlashcardViewModelFactory
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import viewmodel.StatisticsViewModel

class StatisticsChartsFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment drops its reference to the
     * view hierarchy while the view is gone.
     */
    @JvmField var _binding: FragmentStatisticsChartsBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView. Reading it outside that range throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: StatisticsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentStatisticsChartsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registering against viewLifecycleOwner removes the callback when the view is destroyed,
        // so a recreated view does not stack a second callback.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(12, this))
        val application = requireActivity().application as WordApplication
        // Throws ClassCastException if the repository holder's value is not a FlashcardRepository.
        val repository = application.repository.value as FlashcardRepository
        val factory = FlashcardViewModelFactory(repository)

        // ساخت ViewModel با کلید پیش‌فرض نام کلاس
        val provider = ViewModelProvider.create(viewModelStore, factory, defaultViewModelCreationExtras)
        // The key built below uses the provider's default-key format, so a plain
        // get(StatisticsViewModel::class) on this store returns the same instance, and that
        // instance outlives configuration changes.
        val modelClass = StatisticsViewModel::class
        // qualifiedName is null only for local or anonymous classes.
        val canonicalName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", modelClass)

        // 1. کارتهای خلاصه
        viewModel.summaryLive.observe(viewLifecycleOwner) { flashcards ->
            updateCharts(flashcards)
        }

        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The cast requires the spinner adapter to hold String items, otherwise it throws
                // ClassCastException.
                val filterType = binding.spinner.selectedItem as String
                viewModel.loadChartData(filterType)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        viewModel.filterLive.observe(viewLifecycleOwner) { data ->
            setupBarChart(binding.chartReviewsByPart, data.title, data.labels)
            // All three bar charts receive the same title and labels from one emission.
            setupBarChart(binding.chartReviewsByDivision, data.title, data.labels)
            setupBarChart(binding.chartReviewsByHizb, data.title, data.labels)
        }

        viewModel.updatesLive.observe(viewLifecycleOwner) { data ->
            setupLineChart(binding.chartMemoryScore, data.title, null)
            // Labels are passed as null, so setupLineChart leaves the x-axis formatter unchanged.
            setupLineChart(binding.chartAverageLevel, data.title, null)
        }

    }

    /**
     * Called on every summaryLive emission. Each of the four summary charts has its data replaced,
     * so repeated emissions redraw the charts rather than adding bars.
     */
    private fun updateCharts(list: List<Flashcard>) {
        // Review dates are compared as plain strings, which works only while they are stored in
        // the same yyyy-MM-dd form as ISO_LOCAL_DATE.
        val todayStr = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)

        // 1. کارت‌های سررسید امروز
        val userCardsToday = list.filter { card ->
            card.isForReview && (
                    (card.day1 == todayStr && !card.isDay1ReviewDone) ||
                            (card.day3 == todayStr && !card.isDay3ReviewDone) ||
                            (card.day7 == todayStr && !card.isDay7ReviewDone) ||
                            (card.day15 == todayStr && !card.isDay15ReviewDone) ||
                            (card.day30 == todayStr && !card.isDay30ReviewDone)
                    )
        }.size
        // A card counts once even when two of its stages fall due today.
        setupSummaryChart(binding.todayChart, userCardsToday.toFloat(), "کارت‌های سررسید امروز", "#00BCD4".toColorInt())

        // 2. کل کارت‌های مرور شده
        val totalReviewed = list.sumOf {
            // Each card adds between 0 and 5. For example, a card with only its day1 and day3
            // reviews done adds 2.
            var count = 0
            if (it.isDay1ReviewDone) count++
            if (it.isDay3ReviewDone) count++
            if (it.isDay7ReviewDone) count++
            if (it.isDay15ReviewDone) count++
            if (it.isDay30ReviewDone) count++
            count
        }
        setupSummaryChart(binding.reviewedChart, totalReviewed.toFloat(), "کل کارت‌های مرور شده", "#673AB7".toColorInt())

        // 3. متوسط مرور روزانه
        val oldestDateStr = list.minByOrNull { it.addedDate }?.addedDate
        val today = LocalDate.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

        // تعداد روزها از قدیمی‌ترین کارت (حداقل ۱)
        var days = 1L
        val actualAvg = if (oldestDateStr != null) {
            try {
                val oldestDate = LocalDate.parse(oldestDateStr, formatter)
                // The range is at least one day, so cards added today do not divide by zero. For
                // example, an oldest card 10 days old with 25 reviews gives 2.5. A parse failure
                // yields 0 and leaves days at 1.
                days = ChronoUnit.DAYS.between(oldestDate, today).coerceAtLeast(1)
                totalReviewed.toFloat() / days
            } catch (_: Exception) { 0f }
        } else { 0f }

        setupSummaryChart(binding.averageChart, actualAvg, "متوسط مرور روزانه (واقعی)", "#FF5722".toColorInt())

        // 4. حجم کاری تخمینی (با محدودیت 30 روز)
        val maxEstimationDays = 30L
        // Cards added on this cutoff day are still counted, because the filter below uses
        // !isBefore.
        val oneMonthAgo = today.minusDays(maxEstimationDays)

        // ۱. شمارش حفظ‌های جدید در یک ماه گذشته
        val newMemorizedLastMonth = list.filter { card ->
            try {
                // Cards whose dates cannot be parsed are left out of the count rather than failing
                // the whole calculation.
                val addedDate = LocalDate.parse(card.addedDate, formatter)
                // فقط حفظ‌های ۳۰ روز اخیر در نظر گرفته می‌شوند
                !addedDate.isBefore(oneMonthAgo)
            } catch (_: Exception) { false }
        }.size

        // ۲. محدود کردن بازه زمانی برای محاسبه میانگین
        // اگر کمتر از یک ماه است، از واقعیت استفاده می‌کنیم.
        val estimationDays = days.coerceAtMost(maxEstimationDays).toFloat()

        // ۳. تخمین زدن حجم کار
        // فرمول: میانگین ورود جدید × ۵
        val newLoad = if (estimationDays > 0f) newMemorizedLastMonth / estimationDays else 0f // میانگین ورود جدید
        val qualityFactor = 5f

        // For example, 12 new cards with days = 60 gives 12 / 30 = 0.4 and an estimate of 2.0.
        // With days = 6 it gives 12 / 6 = 2 and an estimate of 10.
        val smartSM2Estimation = newLoad * qualityFactor

        // 5. نمایش در نمودار
        setupSummaryChart(binding.targetChart, smartSM2Estimation, "حجم کاری تخمینی (هدف)", "#E91E63".toColorInt())
    }

    companion object {
        /**
         * Sets only appearance and axis labels and attaches no data, so the chart shows noDataText
         * until it receives a data set.
         */
        private fun setupBarChart(chart: BarChart, noDataText: String, labels: ArrayList<String>) {
            chart.description.isEnabled = false
            chart.setTouchEnabled(true)
            chart.isDragEnabled = true
            chart.setScaleEnabled(true)
            chart.setPinchZoom(false)
            chart.setBackgroundColor(Color.WHITE)
            chart.setNoDataText(noDataText)

            // 1. پایین کشیدن راهنما (Legend)
            val l = chart.legend
            l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            l.orientation = Legend.LegendOrientation.HORIZONTAL
            l.setDrawInside(false)
            l.textSize = 12f

            // 2. ایجاد فضای خالی در پایین نمودار
            chart.setExtraOffsets(0f, 5f, 0f, 20f)

            val xAxis = chart.xAxis
            xAxis.setDrawGridLines(false)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            // Granularity 1 keeps one label per whole x index, and the formatter maps index i to
            // labels[i].
            xAxis.granularity = 1f
            xAxis.valueFormatter = IndexAxisValueFormatter(labels)
            // A label whose index has no entry in labels is not shown by IndexAxisValueFormatter.
            xAxis.labelCount = labels.size

            chart.axisLeft.axisMinimum = 0f
            chart.axisRight.isEnabled = false
            chart.setFitBars(true)
            // invalidate forces a redraw with the new settings after the animation starts.
            chart.animateY(1500)
            chart.invalidate()
        }

        private fun setupLineChart(chart: LineChart, noDataText: String, labels: ArrayList<String>?) {
            chart.description.isEnabled = false
            chart.setTouchEnabled(true)
            chart.isDragEnabled = true
            chart.setScaleEnabled(true)
            chart.setPinchZoom(true)
            chart.setBackgroundColor(Color.WHITE)
            chart.setNoDataText(noDataText) // تنظیم متن شماتیک

            // 1. پایین کشیدن راهنما (Legend)
            val l = chart.legend
            l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            l.orientation = Legend.LegendOrientation.HORIZONTAL
            l.setDrawInside(false)
            l.textSize = 12f

            // 2. ایجاد فضای خالی در پایین نمودار
            chart.setExtraOffsets(0f, 5f, 0f, 20f)

            val xAxis = chart.xAxis
            xAxis.setDrawGridLines(false)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.granularity = 1f

            labels?.let {
                xAxis.valueFormatter = IndexAxisValueFormatter(it)
                // The formatter is set only when labels are given; otherwise the previous or
                // default x-axis formatting stays.
                xAxis.labelCount = it.size
            }

            chart.axisLeft.axisMinimum = 0f
            chart.axisRight.isEnabled = false
            chart.animateX(1500)
            chart.invalidate()
        }

        /**
         * Draws one bar at x = 0 with height value and uses label as the legend text. Touch is
         * disabled, so the bar cannot be zoomed or dragged.
         */
        fun setupSummaryChart(chart: BarChart, value: Float, label: String, color: Int) {
            chart.description.isEnabled = false
            chart.setTouchEnabled(false)
            chart.setBackgroundColor(Color.WHITE)
            chart.setNoDataText("داده‌ای موجود نیست.")

            // The x-axis is hidden because a single bar has no category to label.
            chart.xAxis.isEnabled = false
            chart.axisRight.isEnabled = false

            val leftAxis = chart.axisLeft
            leftAxis.setDrawGridLines(false)

            // جلوگیری از نمایش اعداد اعشاری (مثلاً 1.0 یا 2.5) در محور عمودی
            leftAxis.axisMinimum = 0f
            // A step of 1 keeps the vertical axis ticks on whole numbers.
            leftAxis.granularity = 1f

            val entries = listOf(BarEntry(0f, value))
            val dataSet = BarDataSet(entries, label).apply {
                this.color = color
                valueTextColor = Color.BLACK
                valueTextSize = 12f
                valueFormatter = IntegerValueFormatter()
            }

            chart.data = BarData(dataSet).apply {
                // کاهش عرض میله‌ها
                barWidth = 0.5f
            }

            // Pads the x-range by half a bar on each side so the bar at x = 0 is not clipped at
            // the edges.
            chart.setFitBars(true)

            // تنظیمات راهنما (Legend)
            val l = chart.legend
            l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            l.orientation = Legend.LegendOrientation.HORIZONTAL
            l.setDrawInside(false)
            l.textSize = 12f

            // ایجاد فضای خالی در پایین نمودار
            chart.setExtraOffsets(0f, 5f, 0f, 20f)

            // The animation replays every time new summary data arrives.
            chart.animateY(1000)
            chart.invalidate()
        }
    }

}
