/*
 * Static one-line wrappers that build or configure platform objects: JobInfo content-trigger URIs
 * and builder delays, an empty MediaCodec crypto pattern, LocaleList and LocaleSpan, the default
 * display and format locales, an ICU UTC time zone and standalone capitalization on an ICU
 * DateFormat. Each passes its arguments through unchanged and keeps no state.
 */
package app.aigeneration.callbacks;

import android.app.job.JobInfo;
import android.icu.text.DateFormat;
import android.icu.text.DisplayContext;
import android.icu.util.TimeZone;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.Locale;

public abstract class AndroidCompat {
    public static JobInfo.TriggerContentUri createContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    /**
     * Both counts are zero, so the pattern has no encrypted blocks and no skipped blocks.
     */
    public static MediaCodec.CryptoInfo.Pattern createEmptyCryptoPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static LocaleList createLocaleList(Locale[] localeArr) {
        return new LocaleList(localeArr);
    }

    public static LocaleSpan createLocaleSpan(LocaleList localeList) {
        return new LocaleSpan(localeList);
    }

    /**
     * The display and format defaults are separate locale categories and can differ, so callers
     * pick the one that matches how the locale is used.
     */
    public static Locale getDisplayLocale() {
        return Locale.getDefault(Locale.Category.DISPLAY);
    }

    public static Locale getFormatLocale() {
        return Locale.getDefault(Locale.Category.FORMAT);
    }

    public static TimeZone getUtcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static void noOp() {
    }

    public static void setStandaloneCapitalization(DateFormat dateFormat) {
        dateFormat.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
    }

    public static void addContentTriggerUri(JobInfo.Builder builder, JobInfo.TriggerContentUri uri) {
        builder.addTriggerContentUri(uri);
    }

    public static void setContentTriggerMaxDelay(JobInfo.Builder builder, long delayMillis) {
        builder.setTriggerContentMaxDelay(delayMillis);
    }

    public static void setContentUpdateDelay(JobInfo.Builder builder, long delayMillis) {
        builder.setTriggerContentUpdateDelay(delayMillis);
    }
}
