/*
 * Rounds each chart value to the nearest integer, with halves going upward, so 2.5 shows 3 and
 * -2.5 shows -2.
 */
package charts

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Prints chart values as whole numbers (2.6 shows as 3), for counts that must not read "1.0".
 */
class IntegerValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = Math.round(value).toString()
}
