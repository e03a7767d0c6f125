package app.helpers;

// Decompiled library code merged into SettingsUiKt (navigation arg types, WorkManager, media3 text,
// Compose/coroutines internals, Guava, stdlib). It stands twice: the real libraries carry it, and
// nothing in the app calls it. Kept out of the build (build/excluded-sources.txt); the app
// composables are built from SettingsUiKt.java.

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.RelativeSizeSpan;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.F_2;
import collections.EmptyMap;
import collections.IterablesKt;
import collections.MapSizing;
import coroutines.CoroutineStates;
import coroutines.FailedResult;
import cues.SpanHolder;
import duration.TimeUnitRef;
import focus.NodeRef;
import fonts.Transform;
import functions.Action0;
import functions.Action2;
import geometry.OffsetConstants;
import geometry.Offsets;
import insets.InsetValues;
import interaction.InteractionSource;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import jvm.Checks;
import jvm.TypeChecks;
import layout.ExamObserver;
import mathutil.MathHelpers;
import navtypes.ArgType;
import navtypes.EnumType;
import navtypes.ParcelableArrayType;
import navtypes.ParcelableType;
import navtypes.SerializableArrayType;
import navtypes.SerializableType;
import navtypes.StringArgType;
import overscroll.ComposeHelpers;
import overscroll.EdgeOverscrollHandler;
import overscroll.HandleInterface;
import overscroll.NoOpHandler;
import overscroll.ScrollClips;
import overscroll.ServiceHandle;
import overscroll.ServiceLocalKey;
import platform.PlatformLocals;
import primitives.DigitTable;
import primitives.IntArrayList;
import runtime.Sentinels;
import runtime.UiComposer;
import scopes.ScopedCoroutine;
import scroll.FlingBehavior;
import scroll.GestureState;
import scroll.Orientation;
import styles.TagNode;
import support.CompatUtils;
import suspension.SuspendMarker;
import text.StringChecks;
import textmeasure.TextBoundsApi29;
import ui.ModifierNode;
import ui.UiModifier;
import uinode.NodeCoordinator;
import uinode.NodeLookup;
import unit.LayoutDir;
import work.Logger;
import work.TracedRunnable;
import work.Tracer;
import workdb.DatabasePaths;
import animation.AnimationConfig;
import animation.EnterAnim;
import animation.ExitAnim;
import animation.SizeLambda;
import animation.TransitionData;
import animation.Transitions;
import animcore.Specs;
import animcore.SpringSpec;
import animcore.Thresholds;
import graphics.ColorValue;
import material.NavItemColors;
import material.NavigationDefaults;
import material.ThemeColors;
import material.ThemeLocals;
import tokens.SizeTokens;
import ui.Alignments;
import ui.BoxAlign;
import ui.VerticalAlign;
import unit.IntOffsetValue;
import work.ComposeUtils;

public abstract class SettingsUiKt {

    /**
     * TimeUnit.convert truncates toward zero and saturates at the long limits, so 1500 ms converts
     * to 1 second.
     */
    public static final long convertDuration(long value, TimeUnitRef sourceUnit, TimeUnitRef targetUnit) {
        Checks.checkNotNullParameter(sourceUnit, "sourceUnit");
        Checks.checkNotNullParameter(targetUnit, "targetUnit");
        return targetUnit.unit.convert(value, sourceUnit.unit);
    }

    /**
     * Mixes two ARGB colors. Red, green and blue are interpolated in linear light and alpha is
     * interpolated as stored, then the result is re-encoded to sRGB. Equal inputs return early, so
     * float rounding can never alter a color blended with itself.
     */
    public static int blendColors(float fraction, int startColor, int endColor) {
        if (startColor == endColor) {
            return startColor;
        }
        // Channels are taken from the high byte down (alpha, red, green, blue) and scaled to 0..1
        // before decoding.
        float startAlpha = ((startColor >> 24) & 255) / 255.0f;
        float startRed = srgbToLinear(((startColor >> 16) & 255) / 255.0f);
        float startGreen = srgbToLinear(((startColor >> 8) & 255) / 255.0f);
        float startBlue = srgbToLinear((startColor & 255) / 255.0f);
        float endRed = srgbToLinear(((endColor >> 16) & 255) / 255.0f);
        float endGreen = srgbToLinear(((endColor >> 8) & 255) / 255.0f);
        float endBlue = srgbToLinear((endColor & 255) / 255.0f);
        float alpha = MathHelpers.lerp(((endColor >> 24) & 255) / 255.0f, startAlpha, fraction, startAlpha);
        float red = MathHelpers.lerp(endRed, startRed, fraction, startRed);
        float green = MathHelpers.lerp(endGreen, startGreen, fraction, startGreen);
        float blue = MathHelpers.lerp(endBlue, startBlue, fraction, startBlue);
        // Each channel is rounded back to 0..255 and repacked in the same byte order it was read
        // from.
        return (Math.round(alpha * 255.0f) << 24) | (Math.round(linearToSrgb(red) * 255.0f) << 16) | (Math.round(linearToSrgb(green) * 255.0f) << 8) | Math.round(linearToSrgb(blue) * 255.0f);
    }

    public static String joinToString(List list, String separator, Transform transform, int defaults) {
        if ((defaults & 1) != 0) {
            separator = ", ";
        }
        if ((defaults & 32) != 0) {
            transform = null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "");
        int size = list.size();
        int count = 0;
        for (int index = 0; index < size; index++) {
            Object next = list.get(index);
            boolean isText = true;
            count++;
            if (count > 1) {
                sb.append((CharSequence) separator);
            }
            if (transform != null) {
                ComposeHelpers.applyTransform(next);
                throw null;
            }
            if (next != null) {
                isText = next instanceof CharSequence;
            }
            if (isText) {
                sb.append((CharSequence) next);
            } else if (next instanceof Character) {
                sb.append(((Character) next).charValue());
            } else {
                sb.append((CharSequence) String.valueOf(next));
            }
        }
        sb.append((CharSequence) "");
        return sb.toString();
    }

    /**
     * Maps a navigation argument type name to its ArgType. The built-in names are matched exactly
     * and case-sensitively before any class lookup, so they always win over a class of the same
     * name. A null or empty name yields the string type.
     */
    public static ArgType resolveNavType(String type, String packageName) {
        if ("integer".equals(type)) {
            return ArgType.intType;
        }
        if ("integer[]".equals(type)) {
            return ArgType.intArrayType;
        }
        if ("List<Int>".equals(type)) {
            return ArgType.intListType;
        }
        if ("long".equals(type)) {
            return ArgType.longType;
        }
        if ("long[]".equals(type)) {
            return ArgType.longArrayType;
        }
        if ("List<Long>".equals(type)) {
            return ArgType.longListType;
        }
        if ("boolean".equals(type)) {
            return ArgType.boolType;
        }
        if ("boolean[]".equals(type)) {
            return ArgType.boolArrayType;
        }
        if ("List<Boolean>".equals(type)) {
            return ArgType.boolListType;
        }
        StringArgType stringType = ArgType.stringType;
        if ("string".equals(type)) {
            return stringType;
        }
        if ("string[]".equals(type)) {
            return ArgType.stringArrayType;
        }
        if ("List<String>".equals(type)) {
            return ArgType.stringListType;
        }
        if ("float".equals(type)) {
            return ArgType.floatType;
        }
        if ("float[]".equals(type)) {
            return ArgType.floatArrayType;
        }
        if ("List<Float>".equals(type)) {
            return ArgType.floatListType;
        }
        if ("reference".equals(type)) {
            return ArgType.referenceType;
        }
        if (type == null || type.length() == 0) {
            return stringType;
        }
        try {
            String className;
            // A leading dot means the class name is relative to the package.
            if (StringChecks.startsWith(type, ".", false) && packageName != null) {
                className = packageName.concat(type);
            } else {
                className = type;
            }
            // Example: type ".Foo[]" with packageName "p.q" loads class "p.q.Foo" and asks for its
            // array type. With a null packageName, a leading-dot name is passed to Class.forName
            // unchanged.
            boolean isArray = StringChecks.endsWith(type, "[]", false);
            if (isArray) {
                className = className.substring(0, className.length() - 2);
                Checks.checkNotNullValue(className, "substring(...)");
            }
            ArgType serializerType = createSerializerFor(Class.forName(className), isArray);
            if (serializerType != null) {
                return serializerType;
            }
            // A class that exists but has no serializer gives IllegalArgumentException. A missing
            // class surfaces as a RuntimeException wrapping ClassNotFoundException.
            throw new IllegalArgumentException((className + " is not Serializable or Parcelable.").toString());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Takes the fast path with one getTextBounds call when no MetricAffectingSpan boundary falls
     * inside [start, end). Starting the search at start - 1 makes a span that begins exactly at
     * start count as a boundary.
     */
    public static final Rect measureTextBounds(int start, int end, TextPaint textPaint, CharSequence charSequence) {
        if ((charSequence instanceof Spanned) && ((Spanned) charSequence).nextSpanTransition(start - 1, end, MetricAffectingSpan.class) != end) {
            Rect rect = new Rect();
            Rect runBounds = new Rect();
            TextPaint runPaint = new TextPaint();
            while (start < end) {
                Spanned spanned = (Spanned) charSequence;
                int nextTransition = spanned.nextSpanTransition(start, end, MetricAffectingSpan.class);
                MetricAffectingSpan[] spans = spanned.getSpans(start, nextTransition, MetricAffectingSpan.class);
                // The paint is reset from the base paint for every run so one run's span styling
                // never leaks into the next.
                runPaint.set(textPaint);
                for (MetricAffectingSpan span : spans) {
                    // Zero-length spans are skipped; they cover no characters of the run.
                    if (spanned.getSpanStart(span) != spanned.getSpanEnd(span)) {
                        span.updateMeasureState(runPaint);
                    }
                }
                // From API 29 the CharSequence overload measures directly. Older levels measure
                // the string copy, whose span styling is already applied through runPaint.
                if (Build.VERSION.SDK_INT >= 29) {
                    TextBoundsApi29.getTextBounds(runPaint, charSequence, start, nextTransition, runBounds);
                } else {
                    runPaint.getTextBounds(charSequence.toString(), start, nextTransition, runBounds);
                }
                // Runs are laid side by side: widths are summed and the vertical extent is the
                // union. The rect starts at zero, so left stays 0, top never rises above 0 and
                // bottom never falls below 0. Runs 10 and 15 wide give right = 25.
                rect.right += runBounds.width();
                rect.top = Math.min(rect.top, runBounds.top);
                rect.bottom = Math.max(rect.bottom, runBounds.bottom);
                start = nextTransition;
            }
            return rect;
        }
        Rect bounds = new Rect();
        if (Build.VERSION.SDK_INT >= 29) {
            TextBoundsApi29.getTextBounds(textPaint, charSequence, start, end, bounds);
        } else {
            textPaint.getTextBounds(charSequence.toString(), start, end, bounds);
        }
        return bounds;
    }

    public static final Tracer runTracedFuture(Tracer tracer, String label, Executor executor, Action0 block) {
        Checks.checkNotNullParameter(tracer, "tracer");
        Checks.checkNotNullParameter(label, "label");
        Checks.checkNotNullParameter(executor, "executor");
        F_2 future = new F_2(Tracer.inProgress);
        android.support.v4.media.session.b_2.E(new TracedRunnable(executor, tracer, label, block, future));
        return new Tracer();
    }

    /**
     * Moves the work database and its extra files into the no-backup directory. It does nothing
     * below API 23 or when the main database file does not exist.
     */
    public static final void migrateWorkDatabase(Context context) {
        Checks.checkNotNullParameter(context, "context");
        File databasePath = context.getDatabasePath("androidx.work.workdb");
        Checks.checkNotNullValue(databasePath, "context.getDatabasePath(WORK_DATABASE_NAME)");
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < 23 || !databasePath.exists()) {
            return;
        }
        Logger.get().debug(DatabasePaths.tag, "Migrating WorkDatabase to the no-backup directory");
        Map migrationPaths;
        if (sdk >= 23) {
            File sourcePath = context.getDatabasePath("androidx.work.workdb");
            Checks.checkNotNullValue(sourcePath, "context.getDatabasePath(WORK_DATABASE_NAME)");
            File targetPath;
            if (sdk < 23) {
                targetPath = context.getDatabasePath("androidx.work.workdb");
                Checks.checkNotNullValue(targetPath, "context.getDatabasePath(WORK_DATABASE_NAME)");
            } else {
                File noBackupFilesDir = context.getNoBackupFilesDir();
                Checks.checkNotNullValue(noBackupFilesDir, "context.noBackupFilesDir");
                targetPath = new File(noBackupFilesDir, "androidx.work.workdb");
            }
            String[] extraFiles = DatabasePaths.extraFiles;
            // The map capacity is never below 16.
            int capacity = MapSizing.mapCapacity(extraFiles.length);
            if (capacity < 16) {
                capacity = 16;
            }
            LinkedHashMap extraPaths = new LinkedHashMap(capacity);
            for (String suffix : extraFiles) {
                extraPaths.put(new File(sourcePath.getPath() + suffix), new File(targetPath.getPath() + suffix));
            }
            if (extraPaths.isEmpty()) {
                migrationPaths = Collections.singletonMap(sourcePath, targetPath);
                Checks.checkNotNullValue(migrationPaths, "singletonMap(...)");
            } else {
                // The main database is inserted after the extra files, so the LinkedHashMap order
                // renames the extra files first.
                LinkedHashMap allPaths = new LinkedHashMap(extraPaths);
                allPaths.put(sourcePath, targetPath);
                migrationPaths = allPaths;
            }
        } else {
            migrationPaths = EmptyMap.instance;
        }
        for (Map.Entry entry : (Set<Map.Entry>) migrationPaths.entrySet()) {
            File source = (File) entry.getKey();
            File target = (File) entry.getValue();
            // Missing sources are skipped. An existing target is overwritten after a warning. A
            // failed rename is only logged, and the method never throws for it.
            if (source.exists()) {
                if (target.exists()) {
                    Logger.get().warning(DatabasePaths.tag, "Over-writing contents of " + target);
                }
                String message = source.renameTo(target) ? "Migrated " + source + "to " + target : "Renaming " + source + " to " + target + " failed";
                Logger.get().debug(DatabasePaths.tag, message);
            }
        }
    }

    /**
     * Parcelable is tested first, so a class that is both Parcelable and Serializable maps to the
     * Parcelable types. Enum arrays skip the enum branch and, because every enum is Serializable,
     * become SerializableArrayType. The result is null when the class fits none of these.
     */
    public static ArgType createSerializerFor(Class cls, boolean isArray) {
        if (Parcelable.class.isAssignableFrom(cls)) {
            return isArray ? new ParcelableArrayType(cls) : new ParcelableType(cls);
        }
        if (Enum.class.isAssignableFrom(cls) && !isArray) {
            return new EnumType(cls);
        }
        if (Serializable.class.isAssignableFrom(cls)) {
            return isArray ? new SerializableArrayType(cls) : new SerializableType(cls);
        }
        return null;
    }

    /**
     * Resets size and size type to their unset markers and strips every AbsoluteSizeSpan and
     * RelativeSizeSpan. Text that is not Spanned is left untouched.
     */
    public static void clearSizeSpans(SpanHolder spanHolder) {
        spanHolder.textSize = -3.4028235E38f;
        spanHolder.textSizeType = Integer.MIN_VALUE;
        CharSequence charSequence = spanHolder.text;
        if (charSequence instanceof Spanned) {
            // Spanned text that cannot be edited is copied into a SpannableString so spans can be
            // removed; the holder keeps the copy afterwards.
            if (!(charSequence instanceof Spannable)) {
                spanHolder.text = SpannableString.valueOf(charSequence);
            }
            CharSequence spannableText = spanHolder.text;
            spannableText.getClass();
            Spannable spannable = (Spannable) spannableText;
            int length = spannable.length();
            for (Object span : spannable.getSpans(0, length, Object.class)) {
                if (span instanceof AbsoluteSizeSpan || span instanceof RelativeSizeSpan) {
                    spannable.removeSpan(span);
                }
            }
        }
    }

    /**
     * With no node, null ids give null, a single id returns the mapped node itself, and several
     * ids chain into a new node. With a node, each mapped id is chained onto it in order. Empty
     * ids leave the node as passed, null included.
     */
    public static TagNode mergeTags(TagNode node, String[] ids, Map map) {
        if (node == null) {
            if (ids == null) {
                return null;
            }
            if (ids.length == 1) {
                // This returns the shared map entry, not a new node.
                return (TagNode) map.get(ids[0]);
            }
            if (ids.length > 1) {
                node = new TagNode();
                for (String id : ids) {
                    node.chain((TagNode) map.get(id));
                }
            }
        } else if (ids != null && ids.length == 1) {
            node.chain((TagNode) map.get(ids[0]));
        } else if (ids != null && ids.length > 1) {
            for (String id : ids) {
                node.chain((TagNode) map.get(id));
            }
        }
        return node;
    }

    /**
     * The overscroll handler is remembered and rebuilt only when the context or the configuration
     * changes. Both branches open and close a group so the composition structure stays consistent
     * when the configuration appears or disappears.
     */
    public static final UiModifier applyGestureModifier(UiModifier modifier, GestureState gestureState, Orientation orientation, boolean enabled, FlingBehavior flingBehavior, InteractionSource interactionSource, UiComposer composer) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
        ServiceHandle configuration = (ServiceHandle) composer.consume(ServiceLocalKey.local);
        HandleInterface overscrollEffect;
        if (configuration != null) {
            composer.startGroup(1586021609);
            boolean invalid = composer.changed(context) | composer.changed(configuration);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Sentinels.empty) {
                remembered = new EdgeOverscrollHandler(context, configuration);
                composer.updateRememberedValue(remembered);
            }
            overscrollEffect = (EdgeOverscrollHandler) remembered;
            composer.endGroup(false);
        } else {
            composer.startGroup(1586120933);
            composer.endGroup(false);
            overscrollEffect = NoOpHandler.instance;
        }
        Orientation vertical = Orientation.Vertical;
        UiModifier clipped = modifier.then(orientation == vertical ? ScrollClips.vertical : ScrollClips.horizontal).then(overscrollEffect.modifier());
        boolean reverseDirection;
        // reverseDirection is false only for a horizontal orientation under right-to-left layout.
        if ((LayoutDir) composer.consume(PlatformLocals.layoutDirection) == LayoutDir.Rtl && orientation != vertical) {
            reverseDirection = false;
        } else {
            reverseDirection = true;
        }
        return androidx.compose.foundation.gestures.a_2.b(clipped, gestureState, orientation, overscrollEffect, enabled, reverseDirection, flingBehavior, interactionSource);
    }

    /**
     * Runs block and routes both its result and any exception it throws through completeWith, so a
     * failure is handled like a completed result rather than escaping directly.
     */
    public static final Object runCollectingResult(ScopedCoroutine scope, ScopedCoroutine receiver, Action2 block) {
        Object result;
        try {
            TypeChecks.checkArity(2, block);
            result = block.invoke(receiver, scope);
        } catch (Throwable th) {
            result = new FailedResult(th, false);
        }
        Object outcome = SuspendMarker.COROUTINE_SUSPENDED;
        // A suspended block, or a completion still waiting on children, returns the suspension
        // marker to the caller.
        if (result != outcome) {
            Object state = scope.completeWith(result);
            if (state != CoroutineStates.waitingChildren) {
                // A completion that ended in failure rethrows the original throwable unchanged.
                // Any other state is unboxed into the plain result.
                if (state instanceof FailedResult) {
                    throw sneakyThrow(((FailedResult) state).cause);
                }
                outcome = CoroutineStates.unbox(state);
            }
        }
        return outcome;
    }

    /**
     * An IntArrayList copies only its [start, end) window. Other collections throw
     * NullPointerException on a null element and ClassCastException on a non-Number, and wider
     * numbers are narrowed by intValue.
     */
    public static int[] toIntArray(Collection collection) {
        if (collection instanceof IntArrayList) {
            IntArrayList intList = (IntArrayList) collection;
            return Arrays.copyOfRange(intList.array, intList.start, intList.end);
        }
        Object[] array = collection.toArray();
        int length = array.length;
        int[] values = new int[length];
        for (int index = 0; index < length; index++) {
            Object element = array[index];
            element.getClass();
            values[index] = ((Number) element).intValue();
        }
        return values;
    }

    public static final ArrayList requireNoNullElements(List list) {
        ArrayList arrayList = new ArrayList(IterablesKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        if (!it.hasNext()) {
            return arrayList;
        }
        if (it.next() == null) {
            Checks.checkNotNullParameter(null, "<this>");
            throw null;
        }
        throw new ClassCastException();
    }

    public static final ExamObserver toRect(InsetValues insets) {
        return new ExamObserver(insets.left, insets.top, insets.right, insets.bottom);
    }

    /**
     * Parses a decimal int with an optional leading minus and returns null instead of throwing.
     * The result is null for "", for "-" alone, for any non-digit (a plus sign included), and for
     * any value outside the int range. A null argument throws from the getClass call.
     */
    public static Integer parseIntOrNull(String str) {
        str.getClass();
        Long parsed = null;
        if (!str.isEmpty()) {
            int start = str.charAt(0) == '-' ? 1 : 0;
            if (start != str.length()) {
                int index = start + 1;
                char firstChar = str.charAt(start);
                byte firstDigit = firstChar < 128 ? DigitTable.values[firstChar] : (byte) -1;
                if (firstDigit >= 0 && firstDigit < 10) {
                    // Accumulates negatively so that Long.MIN_VALUE stays representable.
                    long accumulator = -firstDigit;
                    // Bound for the multiply below: an accumulator under this value would wrap
                    // when multiplied by ten.
                    long limit = Long.MIN_VALUE / 10;
                    boolean valid = true;
                    while (index < str.length()) {
                        char nextChar = str.charAt(index);
                        index++;
                        byte digit = nextChar < 128 ? DigitTable.values[nextChar] : (byte) -1;
                        if (digit < 0 || digit >= 10 || accumulator < limit) {
                            valid = false;
                            break;
                        }
                        long shifted = accumulator * 10;
                        long digitValue = digit;
                        // Checks that subtracting the digit stays at or above Long.MIN_VALUE. For
                        // example, an accumulator of -922337203685477580 passes the multiply
                        // guard, but a following 9 would overflow here while an 8 lands exactly on
                        // Long.MIN_VALUE.
                        if (shifted < digitValue + Long.MIN_VALUE) {
                            valid = false;
                            break;
                        }
                        accumulator = shifted - digitValue;
                    }
                    if (valid) {
                        // Negative input keeps the accumulator as it is. Positive input is
                        // negated, and Long.MIN_VALUE is dropped there because its negation does
                        // not fit. "-12" gives -12 directly; "12" accumulates to -12 and is then
                        // negated to 12.
                        if (start != 0) {
                            parsed = Long.valueOf(accumulator);
                        } else if (accumulator != Long.MIN_VALUE) {
                            parsed = Long.valueOf(-accumulator);
                        }
                    }
                }
            }
        }
        // Only values that survive the long-to-int round trip are returned. "3000000000" parses as
        // a long but yields null.
        if (parsed != null && parsed.longValue() == parsed.intValue()) {
            return Integer.valueOf(parsed.intValue());
        }
        return null;
    }

    /**
     * Packs the raw bits of first into the high 32 bits and second into the low 32. Raw bits keep
     * NaN payloads intact.
     */
    public static final long packFloats(float first, float second) {
        long firstBits = Float.floatToRawIntBits(first);
        // The mask is required. A negative bit pattern such as -1.0f (0xBF800000) would
        // sign-extend to 0xFFFFFFFFBF800000 and overwrite the high half.
        long packed = (Float.floatToRawIntBits(second) & 4294967295L) | (firstBits << 32);
        int unset = OffsetConstants.unset;
        return packed;
    }

    /**
     * Hit test against the node's outer layout bounds in root coordinates. It returns false
     * whenever the node or its outer coordinator is not attached.
     */
    public static final boolean isPointInside(NodeRef nodeRef, long position) {
        if (((ModifierNode) nodeRef).node.attached) {
            NodeCoordinator coordinator = (NodeCoordinator) NodeLookup.requireLayoutNode(nodeRef).nodes.outerCoordinator;
            if (coordinator.tail.attached) {
                long size = coordinator.size;
                long origin = coordinator.localToRoot(0L);
                float left = Offsets.x(origin);
                float top = Offsets.y(origin);
                // size holds the width in its high 32 bits and the height in its low 32. Both
                // edges are inclusive, so a point exactly on the right or bottom border counts as
                // inside.
                float bottom = ((int) (size & 4294967295L)) + top;
                float pointX = Offsets.x(position);
                if (left <= pointX && pointX <= ((int) (size >> 32)) + left) {
                    float pointY = Offsets.y(position);
                    if (top <= pointY && pointY <= bottom) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * An empty argument returns the shared immutable empty list.
     */
    public static List asIntList(int... values) {
        return values.length == 0 ? Collections.EMPTY_LIST : new IntArrayList(0, values.length, values);
    }

    /**
     * Builds the message for an index already found out of range. A negative index is reported
     * first; otherwise a negative size throws IllegalArgumentException.
     */
    public static String checkIndexMessage(String desc, int index, int size) {
        if (index < 0) {
            return CompatUtils.lenientFormat("%s (%s) must not be negative", desc, Integer.valueOf(index));
        }
        if (size >= 0) {
            return CompatUtils.lenientFormat("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size));
        }
        throw new IllegalArgumentException(MathHelpers.concat(size, "negative size: "));
    }

    /**
     * Valid element indices are 0 through size - 1.
     */
    public static void checkElementIndex(int index, int size) {
        String message;
        if (index >= 0 && index < size) {
            return;
        }
        if (index < 0) {
            message = CompatUtils.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(index));
        } else {
            if (size < 0) {
                throw new IllegalArgumentException(MathHelpers.concat(size, "negative size: "));
            }
            message = CompatUtils.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Position check: index may equal size, unlike checkElementIndex.
     */
    public static void checkIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(checkIndexMessage("index", index, size));
        }
    }

    /**
     * Accepts 0 <= start <= end <= size. Example: start 2, end 1 and size 5 reports "end index (1)
     * must not be less than start index (2)".
     */
    public static void checkStartEnd(int start, int end, int size) {
        String message;
        if (start < 0 || end < start || end > size) {
            if (start < 0 || start > size) {
                message = checkIndexMessage("start index", start, size);
            } else if (end >= 0 && end <= size) {
                message = CompatUtils.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            } else {
                message = checkIndexMessage("end index", end, size);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Throws rather than truncating: 2147483648 narrows to -2147483648, fails the comparison and
     * is rejected.
     */
    public static int toIntExact(long value) {
        int result = (int) value;
        if (result == value) {
            return result;
        }
        throw new IllegalArgumentException(CompatUtils.lenientFormat("Out of range: %s", Long.valueOf(value)));
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this rethrows the given throwable as is, checked
        // or not. The declared return type is never produced.
        throw (T) thrown;
    }

    // NavigationDrawerItemDefaults.colors(selectedContainerColor, unselectedContainerColor), as inlined
    // into MenuItem (SettingsUiKt.java calls it).
    static NavItemColors drawerItemColors(UiComposer composer) {
            int defaultsToken = NavigationDefaults.token;
            long transparent = ColorValue.transparent;
            long selectedContainer = ColorValue.copyAlpha(0.3f, ((ThemeColors) composer.consume(ThemeLocals.localColors)).secondary);
            // Constant-false default-mask branches.
            if ((0xfc & 1) != 0) {
                float tokenBase = SizeTokens.base;
                selectedContainer = ThemeLocals.tokenColor(32, composer);
            }
            long unselectedContainer = (0xfc & 2) != 0 ? ColorValue.transparent : transparent;
            float sizeBase = SizeTokens.base;
            long selectedIcon = ThemeLocals.tokenColor(15, composer);
            long unselectedIcon = ThemeLocals.tokenColor(19, composer);
            long selectedText = ThemeLocals.tokenColor(15, composer);
            long unselectedText = ThemeLocals.tokenColor(19, composer);
            NavItemColors itemColors = new NavItemColors(selectedIcon, unselectedIcon, selectedText, unselectedText, selectedContainer, unselectedContainer, selectedText, unselectedText);
        return itemColors;
    }

    // fadeIn() + expandVertically(expandFrom = Bottom) and fadeOut() + shrinkVertically(shrinkTowards =
    // Bottom), as inlined into MenuItemRow (SettingsUiKt.java calls them).
    static void labelTransitions() {
            EnterAnim fadeIn = Transitions.fadeIn(null, 3);
            Object enterVisibility = Thresholds.visibility;
            long enterOffset = ComposeUtils.intOffset(1, 1);
            SpringSpec enterSpring = Specs.spring(1, new IntOffsetValue(enterOffset));
            VerticalAlign enterEdge = Alignments.bottom;
            BoxAlign enterAlign = enterEdge.equals(Alignments.top) ? Alignments.topCenter : enterEdge.equals(enterEdge) ? Alignments.bottomCenter : Alignments.center;
            SizeLambda enterSize = new SizeLambda(1, 8);
            EnterAnim enter = fadeIn.plus(new EnterAnim(new TransitionData(null, null, new AnimationConfig(enterAlign, enterSize, enterSpring), null, null, 59)));
            ExitAnim fadeOut = Transitions.fadeOut(null, 3);
            Object exitVisibility = Thresholds.visibility;
            long exitOffset = ComposeUtils.intOffset(1, 1);
            SpringSpec exitSpring = Specs.spring(1, new IntOffsetValue(exitOffset));
            VerticalAlign exitEdge = Alignments.bottom;
            BoxAlign exitAlign = exitEdge.equals(Alignments.top) ? Alignments.topCenter : exitEdge.equals(exitEdge) ? Alignments.bottomCenter : Alignments.center;
            SizeLambda exitSize = new SizeLambda(1, 9);
            androidx.compose.animation.a_2.c(selected, null, enter,
            fadeOut.plus(new ExitAnim(new TransitionData(null, null, new AnimationConfig(exitAlign, exitSize, exitSpring), null, null, 59)));
    }
}
