/*
 * Takes an instant as a Gregorian calendar date in the device time zone and turns it into a Jalali
 * year, month and day with integer arithmetic. It then formats that date as padded numbers.
 */
package app.helpers

import java.util.Calendar
import java.util.Locale

/** Solar Hijri (Jalali) dates as the app shows them, e.g. 1403/01/01. */
object PersianDate {

    /** The Jalali date of the instant, in the device's time zone. */
    @JvmStatic
    fun format(millis: Long): String {
        val calendar = Calendar.getInstance().apply { timeInMillis = millis }
        // Calendar.MONTH counts from 0, hence the +1 to match toJalali's 1-12 month.
        val (year, month, day) = toJalali(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return String.format(Locale.US, "%04d/%02d/%02d", year, month, day)
    }

    private val daysBeforeMonth = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)

    /** Gregorian year, month (1-12) and day to the Jalali ones. */
    fun toJalali(gy: Int, gm: Int, gd: Int): Triple<Int, Int, Int> {
        val gy2 = if (gm > 2) gy + 1 else gy
        var days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + daysBeforeMonth[gm - 1]
        var jy = -1595 + 33 * (days / 12053)
        days %= 12053
        jy += 4 * (days / 1461)
        days %= 1461
        if (days > 365) {
            jy += (days - 1) / 365
            days = (days - 1) % 365
        }
        // The first six months have 31 days and the rest have 30. Day index 0 gives 1/1, 185 gives
        // 6/31 and 186 gives 7/1.
        return if (days < 186) {
            Triple(jy, 1 + days / 31, 1 + days % 31)
        } else {
            Triple(jy, 7 + (days - 186) / 30, 1 + (days - 186) % 30)
        }
    }
}
