/*
 * Callback that turns data delivered to the statistics screen into UI, with the kind fixed at
 * construction choosing one of three paths in invoke. Kind 0 fills a spinner with a fixed first
 * entry followed by the sorted, distinct categories of the given card sets. Kind 1 rebuilds four
 * charts from a flashcard list: reviews per day over a week and over a month, review cards per
 * stage, and cards added per month. It then hands the list to the fragment's updateCharts. Any
 * other kind draws one summary bar from an Integer total. Every path reaches its views through the
 * fragment's binding.
 */
package app.stats;

import app.ui.ReminderController;

import app.lang.Unit;

import app.collections.ArraysKt;
import app.collections.CollectionUtils;
import app.collections.EmptyList;
import app.collections.IterablesKt;
import app.collections.ListFactory;

import android.content.Context;
import android.graphics.Color;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import app.internal.Intrinsics;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.brinetix.easyhefz.data.flashcard.entity.CardSet;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;
import com.brinetix.easyhefz.drawer.statics.StatisticsChartsFragment;

import j$.time.LocalDate;
import j$.time.format.DateTimeFormatter;
import j$.time.format.TextStyle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import app.functions.Function1;

public final class StatsUpdater implements Function1 {
    /**
     * Selects the branch in invoke and never changes for an instance.
     */
    public final int kind;
    public final StatisticsChartsFragment fragment;

    public StatsUpdater(StatisticsChartsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        StatisticsChartsFragment fragment0 = this.fragment;
        Iterator it;
        // 0: category spinner, 1: flashcard charts, otherwise: total card count
        switch (this.kind) {
            case 0:
                List list = (List) p0;
                // The spinner path expects a list and checks it as non-null before reading
                // categories.
                Intrinsics.checkNotNull(list);
                Iterable iterable = list;
                ArrayList categoryNames = new ArrayList(IterablesKt.sizeOrDefault(iterable, 10));
                for (CardSet cardSet : (Iterable<CardSet>) iterable) {
                    categoryNames.add(cardSet.getCategory());
                }
                // Duplicate categories collapse to one entry and the rest follow natural String
                // order, so sets in categories B, A, B yield A, B.
                List categories = CollectionUtils.sorted(CollectionUtils.distinct(categoryNames));
                // The fixed entry always sits at position 0, so spinner position i greater than 0
                // corresponds to categories.get(i - 1).
                List items = CollectionUtils.plus(ListFactory.listOf(new String[]{"\u0647\u0645\u0647 \u062f\u0633\u062a\u0647\u200c\u0647\u0627"}), categories);
                Context context = fragment0.h0();
                // Uses the fragment's context and the platform's simple spinner layouts for the
                // closed view and the drop-down rows.
                ArrayAdapter arrayAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, items);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ReminderController binding = fragment0.binding;
                Intrinsics.checkNotNull(binding);
                ((Spinner) binding.reminderDao).setAdapter(arrayAdapter);
                return unit;
            case 1:
                List flashcards = (List) p0;
                // A null list is treated like an empty one, so it takes the clearing branch below.
                if (flashcards == null) {
                    flashcards = EmptyList.INSTANCE;
                }
                // With no cards, each chart gets null data and is invalidated, so bars and lines
                // from an earlier list disappear; updateCharts still runs with an empty list.
                if (flashcards.isEmpty()) {
                    ReminderController binding2 = fragment0.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((BarChart) binding2.alarmHelper).setData((BarData) null);
                    ReminderController binding3 = fragment0.binding;
                    Intrinsics.checkNotNull(binding3);
                    ((BarChart) binding3.alarmHelper).invalidate();
                    ReminderController binding4 = fragment0.binding;
                    Intrinsics.checkNotNull(binding4);
                    ((LineChart) binding4.settingsStore).setData((LineData) null);
                    ReminderController binding5 = fragment0.binding;
                    Intrinsics.checkNotNull(binding5);
                    ((LineChart) binding5.settingsStore).invalidate();
                    ReminderController binding6 = fragment0.binding;
                    Intrinsics.checkNotNull(binding6);
                    ((BarChart) binding6.navigator).setData((BarData) null);
                    ReminderController binding7 = fragment0.binding;
                    Intrinsics.checkNotNull(binding7);
                    ((BarChart) binding7.navigator).invalidate();
                    ReminderController binding8 = fragment0.binding;
                    Intrinsics.checkNotNull(binding8);
                    ((LineChart) binding8.preferences).setData((LineData) null);
                    ReminderController binding9 = fragment0.binding;
                    Intrinsics.checkNotNull(binding9);
                    ((LineChart) binding9.preferences).invalidate();
                    fragment0.updateCharts(EmptyList.INSTANCE);
                } else {
                    ReminderController binding10 = fragment0.binding;
                    Intrinsics.checkNotNull(binding10);
                    BarChart weeklyChart = (BarChart) binding10.alarmHelper;
                    // Seeds the seven days ending today with zero, so days without reviews still
                    // get a bar and only dates inside this window are counted.
                    LocalDate today = LocalDate.now();
                    LinkedHashMap weeklyCounts = new LinkedHashMap();
                    for (int i = 0; i < 7; i++) {
                        weeklyCounts.put(today.minusDays((long) i), 0);
                    }
                    it = flashcards.iterator();
                    while (it.hasNext()) {
                        Flashcard flashcard = (Flashcard) it.next();
                        // Each card contributes up to five review dates; null ones are dropped,
                        // and a date repeated within one card counts once per occurrence.
                        for (String dateText : (ArrayList<String>) ArraysKt.filterNotNull(new String[]{flashcard.getDay1(), flashcard.getDay3(), flashcard.getDay7(), flashcard.getDay15(), flashcard.getDay30()})) {
                            try {
                                // Strings must parse as ISO dates; any that fail are skipped by
                                // the empty catch.
                                LocalDate localDate = LocalDate.parse(dateText);
                                // Dates outside the window are ignored, so a card with a day1 date
                                // of today and a day3 date ten days back adds 1 to today's bar
                                // only.
                                if (weeklyCounts.containsKey(localDate)) {
                                    Object value = weeklyCounts.get(localDate);
                                    Intrinsics.checkNotNull(value);
                                    weeklyCounts.put(localDate, Integer.valueOf(((Number) value).intValue() + 1));
                                }
                            } catch (Exception unused) {
                            }
                        }
                    }
                    ArrayList entries = new ArrayList();
                    ArrayList labels = new ArrayList();
                    int i2 = 0;
                    // Sorting puts the oldest day at x=0 and today at x=6, whatever the insertion
                    // order, which started with today.
                    for (Object dayKey : CollectionUtils.sorted((Iterable) weeklyCounts.keySet())) {
                        int i3 = i2 + 1;
                        // Guards against the index wrapping negative; with seven keys it cannot
                        // trip.
                        if (i2 < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        LocalDate localDate2 = (LocalDate) dayKey;
                        Object value2 = weeklyCounts.get(localDate2);
                        Intrinsics.checkNotNull(value2);
                        entries.add(new BarEntry((float) i2, ((Number) value2).intValue()));
                        // Axis labels are short weekday names in the fa locale, one per bar, in
                        // the same order as the entries.
                        labels.add(localDate2.getDayOfWeek().getDisplayName(TextStyle.SHORT, new Locale("fa")));
                        i2 = i3;
                    }
                    // Data set built from the seven bar entries, with a fixed label, color and a
                    // value text size of 10.
                    BarDataSet barDataSet = new BarDataSet(entries, "\u06a9\u0627\u0631\u062a\u200c\u0647\u0627\u06cc \u0633\u0631\u0631\u0633\u06cc\u062f \u0634\u062f\u0647 \u062f\u0631 \u0647\u0641\u062a\u0647 \u0627\u062e\u06cc\u0631");
                    barDataSet.setColor(Color.parseColor("#4CAF50"));
                    barDataSet.setValueTextColor(-16777216);
                    barDataSet.setValueTextSize(10.0f);
                    BarData barData = new BarData(new IBarDataSet[]{barDataSet});
                    // Bars sit one x unit apart, so a width of 0.6 leaves a gap of 0.4 between
                    // neighbours.
                    barData.setBarWidth(0.6f);
                    weeklyChart.setData(barData);
                    // Called after the data is set, with a fixed text argument and the weekday
                    // labels.
                    StatisticsChartsFragment.setupBarChart(weeklyChart, "\u062f\u0627\u062f\u0647\u200c\u0627\u06cc \u0628\u0631\u0627\u06cc \u0645\u0631\u0648\u0631 \u0647\u0641\u062a\u06af\u06cc \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a.", labels);
                    ReminderController binding11 = fragment0.binding;
                    Intrinsics.checkNotNull(binding11);
                    LineChart dailyChart = (LineChart) binding11.settingsStore;
                    // Same counting as the weekly chart but over 30 days, so after sorting today
                    // sits at x=29.
                    LocalDate currentDate = LocalDate.now();
                    LinkedHashMap dailyCounts = new LinkedHashMap();
                    for (int i4 = 0; i4 < 30; i4++) {
                        dailyCounts.put(currentDate.minusDays((long) i4), 0);
                    }
                    it = flashcards.iterator();
                    while (it.hasNext()) {
                        Flashcard flashcard = (Flashcard) it.next();
                        for (String dateText : (ArrayList<String>) ArraysKt.filterNotNull(new String[]{flashcard.getDay1(), flashcard.getDay3(), flashcard.getDay7(), flashcard.getDay15(), flashcard.getDay30()})) {
                            try {
                                LocalDate localDate3 = LocalDate.parse(dateText);
                                if (dailyCounts.containsKey(localDate3)) {
                                    Object value3 = dailyCounts.get(localDate3);
                                    Intrinsics.checkNotNull(value3);
                                    dailyCounts.put(localDate3, Integer.valueOf(((Number) value3).intValue() + 1));
                                }
                            } catch (Exception unused2) {
                            }
                        }
                    }
                    ArrayList entries2 = new ArrayList();
                    Iterator iterator2 = CollectionUtils.sorted((Iterable) dailyCounts.keySet()).iterator();
                    int i5 = 0;
                    while (iterator2.hasNext()) {
                        Object dayKey = iterator2.next();
                        int i6 = i5 + 1;
                        if (i5 < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        Object value4 = dailyCounts.get((LocalDate) dayKey);
                        Intrinsics.checkNotNull(value4);
                        // One point per day in date order; unlike the weekly chart, no labels are
                        // collected.
                        entries2.add(new Entry((float) i5, ((Number) value4).intValue()));
                        i5 = i6;
                    }
                    LineDataSet lineDataSet = new LineDataSet(entries2, "\u06a9\u0627\u0631\u062a\u200c\u0647\u0627\u06cc \u0633\u0631\u0631\u0633\u06cc\u062f \u0634\u062f\u0647 \u062f\u0631 \u0645\u0627\u0647 \u0627\u062e\u06cc\u0631");
                    lineDataSet.setColor(Color.parseColor("#2196F3"));
                    lineDataSet.setValueTextColor(-16777216);
                    lineDataSet.setDrawCircles(true);
                    lineDataSet.setCircleColor(Color.parseColor("#2196F3"));
                    lineDataSet.setLineWidth(2.0f);
                    // Cubic Bezier mode draws a smoothed curve through the 30 points, with a
                    // circle at each one.
                    lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                    dailyChart.setData(new LineData(new ILineDataSet[]{lineDataSet}));
                    // The line chart setup gets null in place of a label list.
                    StatisticsChartsFragment.setupLineChart(dailyChart, "\u062f\u0627\u062f\u0647\u200c\u0627\u06cc \u0628\u0631\u0627\u06cc \u067e\u06cc\u0634\u0631\u0641\u062a \u0631\u0648\u0632\u0627\u0646\u0647 \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a.", null);
                    ReminderController binding12 = fragment0.binding;
                    Intrinsics.checkNotNull(binding12);
                    BarChart boxChart = (BarChart) binding12.navigator;
                    // Six buckets: index 0 holds review cards with no stage done, and 1 to 5 hold
                    // the highest finished stage among day 1, 3, 7, 15 and 30.
                    int[] boxCounts = new int[6];
                    Iterable allCards = flashcards;
                    ArrayList reviewCards = new ArrayList();
                    // Only cards flagged for review enter the stage chart; the other three charts
                    // use the whole list.
                    for (Object card : allCards) {
                        if (((Flashcard) card).isForReview()) {
                            reviewCards.add(card);
                        }
                    }
                    Iterator it3 = reviewCards.iterator();
                    while (it3.hasNext()) {
                        Flashcard flashcard = (Flashcard) it3.next();
                        // Checks run from the latest stage down, so a card with day 30 done lands
                        // in bucket 5 even if earlier flags are unset.
                        if (flashcard.isDay30ReviewDone()) {
                            boxCounts[5] = boxCounts[5] + 1;
                        } else if (flashcard.isDay15ReviewDone()) {
                            boxCounts[4] = boxCounts[4] + 1;
                        } else if (flashcard.isDay7ReviewDone()) {
                            boxCounts[3] = boxCounts[3] + 1;
                        } else if (flashcard.isDay3ReviewDone()) {
                            boxCounts[2] = boxCounts[2] + 1;
                        } else if (flashcard.isDay1ReviewDone()) {
                            boxCounts[1] = boxCounts[1] + 1;
                        } else {
                            boxCounts[0] = boxCounts[0] + 1;
                        }
                    }
                    ArrayList entries3 = new ArrayList();
                    // Six labels, one per bucket, in bucket order.
                    List labels2 = ListFactory.arrayListOf(new String[]{"\u062c\u0639\u0628\u0647 \u06f1", "\u062c\u0639\u0628\u0647 \u06f2", "\u062c\u0639\u0628\u0647 \u06f3", "\u062c\u0639\u0628\u0647 \u06f4", "\u062c\u0639\u0628\u0647 \u06f5", "\u06cc\u0627\u062f\u06af\u0631\u0641\u062a\u0647"});
                    int i7 = 0;
                    int i8 = 0;
                    // i7 indexes the counts and i8 is the x position; they advance together, so
                    // bucket k is drawn at x=k.
                    while (i7 < 6) {
                        entries3.add(new BarEntry((float) i8, boxCounts[i7]));
                        i7++;
                        i8++;
                    }
                    BarDataSet barDataSet2 = new BarDataSet(entries3, "\u062a\u0639\u062f\u0627\u062f \u06a9\u0627\u0631\u062a \u062f\u0631 \u0647\u0631 \u062c\u0639\u0628\u0647");
                    barDataSet2.setColor(Color.parseColor("#FF9800"));
                    barDataSet2.setValueTextColor(-16777216);
                    barDataSet2.setValueTextSize(10.0f);
                    BarData barData2 = new BarData(new IBarDataSet[]{barDataSet2});
                    // Width 0.7 with bars one unit apart leaves a gap of 0.3.
                    barData2.setBarWidth(0.7f);
                    boxChart.setData(barData2);
                    StatisticsChartsFragment.setupBarChart(boxChart, "\u062f\u0627\u062f\u0647\u200c\u0627\u06cc \u0628\u0631\u0627\u06cc \u062a\u0648\u0632\u06cc\u0639 \u062c\u0639\u0628\u0647\u200c\u0647\u0627 \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a.", labels2);
                    ReminderController binding13 = fragment0.binding;
                    Intrinsics.checkNotNull(binding13);
                    LineChart monthlyChart = (LineChart) binding13.preferences;
                    // Added dates are read as yyyy-MM-dd and reduced to yyyy-MM keys, so cards
                    // added in the same month share one point.
                    DateTimeFormatter pattern = DateTimeFormatter.ofPattern("yyyy-MM-dd");
                    DateTimeFormatter pattern2 = DateTimeFormatter.ofPattern("yyyy-MM");
                    LocalDate date = LocalDate.now();
                    LinkedHashMap monthlyCounts = new LinkedHashMap();
                    // Keys for the current month and the five before it; only year and month are
                    // kept, so the day minusMonths lands on does not matter.
                    for (int monthOffset = 0; monthOffset < 6; monthOffset++) {
                        monthlyCounts.put(date.minusMonths((long) monthOffset).format(pattern2), 0);
                    }
                    Iterator it4 = flashcards.iterator();
                    while (it4.hasNext()) {
                        try {
                            // A null or malformed added date throws inside the try and the card is
                            // left out; months outside the six-month window are ignored too.
                            String addedMonth = LocalDate.parse(((Flashcard) it4.next()).getAddedDate(), pattern).format(pattern2);
                            if (monthlyCounts.containsKey(addedMonth)) {
                                Object value5 = monthlyCounts.get(addedMonth);
                                Intrinsics.checkNotNull(value5);
                                monthlyCounts.put(addedMonth, Integer.valueOf(((Number) value5).intValue() + 1));
                            }
                        } catch (Exception unused3) {
                        }
                    }
                    // Zero-padded yyyy-MM strings sort chronologically as text, so the oldest
                    // month is at x=0 and the current one at x=5.
                    Iterable sortedMonths = CollectionUtils.sorted(CollectionUtils.toList((Iterable) monthlyCounts.keySet()));
                    ArrayList entries4 = new ArrayList();
                    ArrayList labels3 = new ArrayList();
                    int i9 = 0;
                    for (Object monthKey : sortedMonths) {
                        int i10 = i9 + 1;
                        if (i9 < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        String month = (String) monthKey;
                        Object value6 = monthlyCounts.get(month);
                        Intrinsics.checkNotNull(value6);
                        entries4.add(new Entry((float) i9, ((Number) value6).intValue()));
                        // Appending -01 turns the key into a first-of-month date; its short month
                        // name in the fa locale becomes the label.
                        labels3.add(LocalDate.parse(month + "-01").getMonth().getDisplayName(TextStyle.SHORT, new Locale("fa")));
                        i9 = i10;
                    }
                    LineDataSet lineDataSet2 = new LineDataSet(entries4, "\u06a9\u0627\u0631\u062a\u200c\u0647\u0627\u06cc \u062c\u062f\u06cc\u062f \u0627\u0636\u0627\u0641\u0647 \u0634\u062f\u0647");
                    lineDataSet2.setColor(Color.parseColor("#9C27B0"));
                    lineDataSet2.setValueTextColor(-16777216);
                    lineDataSet2.setDrawCircles(true);
                    lineDataSet2.setCircleColor(Color.parseColor("#9C27B0"));
                    lineDataSet2.setLineWidth(2.0f);
                    lineDataSet2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                    monthlyChart.setData(new LineData(new ILineDataSet[]{lineDataSet2}));
                    StatisticsChartsFragment.setupLineChart(monthlyChart, "\u062f\u0627\u062f\u0647\u200c\u0627\u06cc \u0628\u0631\u0627\u06cc \u06a9\u0627\u0631\u062a\u200c\u0647\u0627\u06cc \u062c\u062f\u06cc\u062f \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a.", labels3);
                    // The fragment receives the full list, not just review cards, after all four
                    // charts are set.
                    fragment0.updateCharts(flashcards);
                }
                return unit;
            default:
                Integer num = (Integer) p0;
                // A null total is drawn as 0.
                int total = num != null ? num.intValue() : 0;
                ReminderController binding14 = fragment0.binding;
                Intrinsics.checkNotNull(binding14);
                // Draws on the chart held in binding.callback, with the total, a fixed label and a
                // fixed color.
                StatisticsChartsFragment.setupSummaryChart((BarChart) binding14.callback, total, "\u062a\u0639\u062f\u0627\u062f \u06a9\u0644 \u06a9\u0627\u0631\u062a\u200c\u0647\u0627", Color.parseColor("#795548"));
                return unit;
        }
    }
}
