package app.helpers;

import kotlin.text.StringsKt;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.foundation.layout.PaddingKt;
import app.compose.MangledCalls;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.NavigationDrawerItemDefaults;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.StrictMode;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.F_2;

import animation.AnimationConfig;
import animation.ColorAnimation;
import animation.EnterAnim;
import animation.ExitAnim;
import animation.SizeLambda;
import animation.TransitionData;
import animation.Transitions;

import animcore.Easing;
import animcore.Easings;
import animcore.FloatAnimations;
import animcore.Specs;
import animcore.SpringSpec;
import animcore.Thresholds;

import clicks.ItemClickLambda;

import kotlin.collections.CollectionsKt;
import collections.EmptyMap;
import collections.IterablesKt;
import collections.ListFactory;
import collections.MapSizing;

import coroutines.CoroutineStates;
import coroutines.FailedResult;

import cues.SpanHolder;

import duration.TimeUnitRef;

import focus.NodeRef;

import fonts.FontThickness;
import fonts.Transform;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import geometry.OffsetConstants;
import geometry.Offsets;

import graphics.ColorUtils;
import graphics.ColorValue;
import graphics.PathRef;

import insets.InsetValues;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;
import jvm.TypeChecks;

import kotlin.Pair;
import kotlin.Unit;


import layout.Arrangements;
import layout.BoxPolicies;
import layout.ColumnPolicies;
import layout.ColumnPolicy;
import layout.ExamObserver;
import layout.HorizontalArrangement;
import layout.RowPolicies;
import layout.RowPolicy;
import layout.WindowInsetsState;

import material.DialogComposable;
import androidx.compose.material3.DrawerState;
import material.IconComposable;
import androidx.compose.material3.NavigationDrawerItemColors;
import material.ScaffoldHost;
import material.TextComposable;
import material.TextStyleKey;
import material.TextStyleProvider;
import androidx.compose.material3.ColorScheme;
import material.ThemeLocals;

import mathutil.MathHelpers;

import measure.MeasureRule;

import app.ui4.ScopeLauncher;
import app.ui4.WaveDrawer;
import app.ui4.ScreenContentBuilder;
import app.ui4.GraphicsLayerModifier;
import app.ui4.ScreenScaffold;
import app.ui4.NavBarWrapper;
import app.ui4.BottomNavItem;
import app.ui4.IconLabelRenderer;
import app.ui4.RowBinder;
import app.ui4.DismissDragHandler;
import app.ui4.BottomNavItemLabel;
import app.ui4.NavItemsBar;
import app.ui4.TipsLoader;

import navtypes.ArgType;
import navtypes.EnumType;
import androidx.navigation.NavController;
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

import painter.PainterRef;

import platform.PlatformLocals;

import primitives.DigitTable;
import primitives.IntArrayList;

import androidx.compose.runtime.State;
import runtime.LocalKey;
import androidx.compose.runtime.CompositionLocalMap;
import runtime.ScopeHolder;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import scopes.ScopeRef;
import scopes.ScopedCoroutine;

import scroll.FlingBehavior;
import scroll.GestureState;
import scroll.Orientation;

import app.chapters.ActionLambda;
import app.settings.ui.BooleanSetterAction;
import app.settings.ui.SettingsPageContent;
import app.settings.ui.PreferenceEffectLambda;
import app.settings.ui.FontPreferenceChangeLambda;
import app.settings.ui.ListPreferenceLambda;
import app.settings.ui.OptionListContent;
import app.settings.ui.SettingsScaffoldContent;
import app.settings.ui.SettingsComposableSingletons;
import app.settings.ui.PreferenceActionLambda;
import app.settings.ui.FontSettingsContent;

import shapes.Shapes;

import styles.TagNode;

import support.CompatUtils;

import suspension.SuspendMarker;

import text.StringChecks;

import textmeasure.TextBoundsApi29;

import textstyle.TypefaceHolder;

import titles.AppearanceTitleRestart;


import ui.Alignments;
import ui.BoxAlign;
import ui.HorizontalAlign;
import ui.ModifierNode;
import ui.ModifierUtils;
import androidx.compose.ui.Modifier;
import ui.VerticalAlign;

import uinode.ComposeUiNode;
import uinode.NodeCoordinator;
import uinode.NodeFactory;
import uinode.NodeLookup;
import uinode.NodeSetter;
import uinode.NodeSetters;

import unit.DensityScale;
import unit.IntOffsetValue;
import unit.LayoutDir;

import work.ComposeUtils;
import work.Logger;
import work.TracedRunnable;
import work.Tracer;

import workdb.DatabasePaths;

public abstract class SettingsUiKt {

    /**
     * TimeUnit.convert truncates toward zero and saturates at the long limits, so 1500 ms converts
     * to 1 second.
     */
    public static final long convertDuration(long value, TimeUnitRef sourceUnit, TimeUnitRef targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        return targetUnit.unit.convert(value, sourceUnit.unit);
    }

    /**
     * Intrinsics only the upper bound. toIndex equal to size is allowed, and negative values pass.
     */
    public static final void checkFromToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * The resource stream is closed in finally even when the copy throws. closeQuietly accepts the
     * null left when opening the resource itself threw.
     */
    public static boolean copyResourceToFile(File file, Resources resources, int resId) {
        InputStream openRawResource = null;
        try {
            openRawResource = resources.openRawResource(resId);
            return copyStreamToFile(file, openRawResource);
        } finally {
            closeQuietly(openRawResource);
        }
    }

    /**
     * Truncates an existing file. Returns true only after reaching end of stream. On IOException
     * it logs and returns false, and bytes already written stay in the file. The input stream is
     * left open for the caller.
     */
    public static boolean copyStreamToFile(File file, InputStream inputStream) {
        // Disk writes are allowed only for this copy; the previous policy is restored in finally
        // on every path.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    return true;
                }
                fileOutputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(fileOutputStream);
            StrictMode.setThreadPolicy(threadPolicy);
        }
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
            if (StringsKt.startsWith(type, ".", false) && packageName != null) {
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
                Intrinsics.checkNotNullValue(className, "substring(...)");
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

    /**
     * Includes pid and tid in the name so concurrent processes and threads pick different files.
     * createNewFile fails on an existing name, so at most 100 names are tried. Returns null when
     * there is no cache dir or every attempt fails.
     */
    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int attempt = 0; attempt < 100; attempt++) {
            File file = new File(cacheDir, prefix + attempt);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException unused) {
            }
        }
        return null;
    }

    public static boolean isMediaUri(Uri uri) {
        // A null uri returns false. Scheme and authority must match exactly.
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static final Tracer runTracedFuture(Tracer tracer, String label, Executor executor, Function0 block) {
        Intrinsics.checkNotNullParameter(tracer, "tracer");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(executor, "executor");
        F_2 future = new F_2(Tracer.inProgress);
        android.support.v4.media.session.b_2.E(new TracedRunnable(executor, tracer, label, block, future));
        return new Tracer();
    }

    /**
     * Moves the work database and its extra files into the no-backup directory. It does nothing
     * below API 23 or when the main database file does not exist.
     */
    public static final void migrateWorkDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        File databasePath = context.getDatabasePath("androidx.work.workdb");
        Intrinsics.checkNotNullValue(databasePath, "context.getDatabasePath(WORK_DATABASE_NAME)");
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < 23 || !databasePath.exists()) {
            return;
        }
        Logger.get().debug(DatabasePaths.tag, "Migrating WorkDatabase to the no-backup directory");
        Map migrationPaths;
        if (sdk >= 23) {
            File sourcePath = context.getDatabasePath("androidx.work.workdb");
            Intrinsics.checkNotNullValue(sourcePath, "context.getDatabasePath(WORK_DATABASE_NAME)");
            File targetPath;
            if (sdk < 23) {
                targetPath = context.getDatabasePath("androidx.work.workdb");
                Intrinsics.checkNotNullValue(targetPath, "context.getDatabasePath(WORK_DATABASE_NAME)");
            } else {
                File noBackupFilesDir = context.getNoBackupFilesDir();
                Intrinsics.checkNotNullValue(noBackupFilesDir, "context.noBackupFilesDir");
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
                Intrinsics.checkNotNullValue(migrationPaths, "singletonMap(...)");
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
     * Maps the whole content behind uri read-only. Returns null when the resolver gives no
     * descriptor or on IOException.
     */
    public static MappedByteBuffer mapUriToBuffer(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream fileInputStream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = fileInputStream.getChannel();
                long size = channel.size();
                // The descriptor and stream are closed on return; a Java mapping stays valid after
                // its channel is closed.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException unused) {
            return null;
        }
    }

    public static void traverseParents(InputConnection inputConnection, EditorInfo editorInfo, TextView textView) {
        if (inputConnection == null || editorInfo.hintText != null) {
            return;
        }
        for (ViewParent parent = textView.getParent(); parent instanceof View; parent = parent.getParent()) {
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
     * Mutates the given list. Example: animators of 300 ms with a 100 ms delay and of 250 ms give
     * a spacer of 400 ms.
     */
    public static void playAnimatorsTogether(AnimatorSet animatorSet, ArrayList arrayList) {
        int size = arrayList.size();
        long totalDuration = 0;
        for (int index = 0; index < size; index++) {
            Animator animator = (Animator) arrayList.get(index);
            totalDuration = Math.max(totalDuration, animator.getDuration() + animator.getStartDelay());
        }
        // A no-op animator keeps the set running for the longest child.
        Animator spacer = ValueAnimator.ofInt(0, 0);
        spacer.setDuration(totalDuration);
        // The spacer goes in at index 0, ahead of the caller's animators.
        arrayList.add(0, spacer);
        animatorSet.playTogether(arrayList);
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
     * Converts value by mode: mode 0 multiplies by viewportHeight, mode 1 by lineHeight, and mode
     * 2 returns it unchanged. An unset input or any other mode yields the unset marker. Example:
     * 0.05 in mode 0 with a viewport of 800 gives 40.
     */
    public static float scaleByMode(int mode, float value, int lineHeight, int viewportHeight) {
        if (value == -3.4028235E38f) {
            return -3.4028235E38f;
        }
        float factor;
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    return -3.4028235E38f;
                }
                return value;
            }
            factor = lineHeight;
        } else {
            factor = viewportHeight;
        }
        return value * factor;
    }

    /**
     * Saturates instead of wrapping: 3000000000 becomes Integer.MAX_VALUE.
     */
    public static int toIntClamped(long value) {
        return value > 2147483647L ? Integer.MAX_VALUE : value < -2147483648L ? Integer.MIN_VALUE : (int) value;
    }

    /**
     * The overscroll handler is remembered and rebuilt only when the context or the configuration
     * changes. Both branches open and close a group so the composition structure stays consistent
     * when the configuration appears or disappears.
     */
    public static final Modifier applyGestureModifier(Modifier modifier, GestureState gestureState, Orientation orientation, boolean enabled, FlingBehavior flingBehavior, MutableInteractionSource interactionSource, Composer composer) {
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        ServiceHandle configuration = (ServiceHandle) composer.consume(ServiceLocalKey.local);
        HandleInterface overscrollEffect;
        if (configuration != null) {
            composer.startReplaceGroup(1586021609);
            boolean invalid = composer.changed(context) | composer.changed(configuration);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new EdgeOverscrollHandler(context, configuration);
                composer.updateRememberedValue(remembered);
            }
            overscrollEffect = (EdgeOverscrollHandler) remembered;
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1586120933);
            composer.endReplaceGroup();
            overscrollEffect = NoOpHandler.instance;
        }
        Orientation vertical = Orientation.Vertical;
        Modifier clipped = modifier.then(orientation == vertical ? ScrollClips.vertical : ScrollClips.horizontal).then(overscrollEffect.modifier());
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
    public static final Object runCollectingResult(ScopedCoroutine scope, ScopedCoroutine receiver, Function2 block) {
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
            Intrinsics.checkNotNullParameter(null, "<this>");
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
                        // Intrinsics that subtracting the digit stays at or above Long.MIN_VALUE. For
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

    public static final void DrawerContent(NavController navigator, String currentRoute, Function0 onCloseDrawer, Function0 onLogout, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onCloseDrawer, "onCloseDrawer");
        Intrinsics.checkNotNullParameter(onLogout, "onLogout");
        composer.startRestartGroup(-899769150);
        // The skip test covers only navigator, currentRoute and onCloseDrawer; 146 means all three
        // are unchanged. onLogout is never compared.
        if (((changed | (composer.changedInstance(navigator) ? 4 : 2) | (composer.changed(currentRoute) ? 32 : 16) | (composer.changedInstance(onCloseDrawer) ? 256 : 128)) & 0x93) == 146
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            MangledCalls.call(NavigationDrawerKt.class, "ModalDrawerSheet-afqeVBk", null, null, ((Long) MangledCalls.callOn(composer.consume(ColorSchemeKt.getLocalColorScheme()), "getSurface-0d7_KjU")).longValue(), 0L, 0.0f, null,
                    ComposableLambdaKt.rememberComposableLambda(-1634876314, true, new ScreenContentBuilder(currentRoute, context, navigator, onCloseDrawer), composer, 54), composer, 1572864, 59);
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart block re-runs this function with the same arguments and the caller's
            // changed bits.
            scopeUpdate.updateScope(new PreferenceActionLambda(navigator, currentRoute, onCloseDrawer, onLogout, changed));
        }
    }

    public static final void MenuItem(String title, int iconRes, String route, String currentRoute, Function0 onClick, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(route, "route");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        composer.startRestartGroup(-1684330737);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(iconRes) ? 32 : 16) | (composer.changed(route) ? 256 : 128) | (composer.changed(currentRoute) ? 2048 : 1024)
                | (composer.changedInstance(onClick) ? 16384 : 8192);
        // Skipping requires all five parameters to be unchanged.
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean selected = Intrinsics.areEqual(currentRoute, route);
            Modifier padding = (Modifier) MangledCalls.call(PaddingKt.class, "padding-VpY3zN4$default", Modifier.Companion, 0.0f, 4.0f, 1, null);
            long transparent = ((Long) MangledCalls.callOn(Color.Companion, "getTransparent-0d7_KjU")).longValue();
            long selectedContainer = (Long) MangledCalls.call(Color.class, "copy-wmQWz5c$default", ((Long) MangledCalls.callOn(composer.consume(ColorSchemeKt.getLocalColorScheme()), "getSecondary-0d7_KjU")).longValue(), 0.3f, 0f, 0f, 0f, 14, null);
            // The drawer item colours: the defaults, with the selected container at 30% of the secondary colour and no unselected container.
            NavigationDrawerItemColors itemColors = (NavigationDrawerItemColors) MangledCalls.callOn(NavigationDrawerItemDefaults.INSTANCE, "colors-oq7We08", selectedContainer, transparent, 0L, 0L, 0L, 0L, 0L, 0L, composer, 0, 0xfc);
            NavigationDrawerKt.NavigationDrawerItem((Function2) ComposableLambdaKt.rememberComposableLambda(-1812025910, true, new FontSettingsContent(1, title), composer, 54), selected, onClick, padding,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1135450810, true, new IconLabelRenderer(iconRes, title), composer, 54), null, null, itemColors, null, composer, dirty >> 6 & 0x380 | 0x6c06, 0x160);
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new RowBinder(title, iconRes, route, currentRoute, onClick, changed));
        }
    }

    /**
     * sRGB decoding: a linear segment up to 0.04045 and a 2.4 power curve above it. For example,
     * 0.5 decodes to about 0.214.
     */
    public static float srgbToLinear(float value) {
        if (value <= 0.04045f) {
            return value / 12.92f;
        }
        return (float) Math.pow((value + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    /**
     * The stored key is read from preferences only on the first composition. Later recompositions
     * keep the remembered state.
     */
    public static final void FontSizeSetting(SharedPreferences sharedPreferences, Function1 onFontSizeChanged, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPrefs");
        Intrinsics.checkNotNullParameter(onFontSizeChanged, "onFontSizeChanged");
        composer.startRestartGroup(496522764);
        int dirty = (composer.changedInstance(sharedPreferences) ? 4 : 2) | changed | (composer.changedInstance(onFontSizeChanged) ? 32 : 16);
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            String fallback = "medium";
            List options = CollectionsKt.listOf(new Pair[]{new Pair("x_small", "خیلی کوچک"), new Pair("small", "کوچک"), new Pair("medium", "متوسط"), new Pair("large", "بزرگ"), new Pair("x_large", "خیلی بزرگ")});
            composer.startReplaceGroup(1849434622);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
            if (remembered == empty) {
                String string = sharedPreferences.getString("pref_key_font_size", "medium");
                // "medium" is used both as the preference default and when getString returns null.
                remembered = SnapshotStateKt.mutableStateOf(string != null ? string : fallback, policy);
                composer.updateRememberedValue(remembered);
            }
            MutableState selectedKey = (MutableState) remembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            Object rememberedDialog = composer.rememberedValue();
            if (rememberedDialog == empty) {
                rememberedDialog = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(rememberedDialog);
            }
            MutableState showDialog = (MutableState) rememberedDialog;
            composer.endReplaceGroup();
            // Finds the first option whose key equals the selected key; match stays null when none
            // does.
            Iterator it = options.iterator();
            Object match;
            do {
                if (!it.hasNext()) {
                    match = null;
                    break;
                }
                match = it.next();
            } while (!Intrinsics.areEqual(((Pair) match).getFirst(), (String) selectedKey.getValue()));
            Pair pair = (Pair) match;
            String label;
            // A stored key that is not among the options shows the label of the default entry.
            if (pair == null || (label = (String) pair.second) == null) {
                label = "متوسط";
            }
            Function2 icon = SettingsComposableSingletons.fontSizeIcon;
            composer.startReplaceGroup(5004770);
            Object openValue = composer.rememberedValue();
            if (openValue == empty) {
                openValue = new BooleanSetterAction(showDialog, 0);
                composer.updateRememberedValue(openValue);
            }
            Function0 onOpen = (Function0) openValue;
            composer.endReplaceGroup();
            SettingRow("اندازه قلم", label, icon, onOpen, composer, 3462);
            if ((Boolean) showDialog.getValue()) {
                String currentValue = (String) selectedKey.getValue();
                composer.startReplaceGroup(5004770);
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new BooleanSetterAction(showDialog, 1);
                    composer.updateRememberedValue(dismissValue);
                }
                Function0 onDismiss = (Function0) dismissValue;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1224400529);
                // The select handler is rebuilt when the preferences instance or onFontSizeChanged
                // changes; (dirty & 112) == 32 tests the second parameter's changed bit.
                boolean invalid = composer.changedInstance(sharedPreferences) | ((dirty & 112) == 32);
                Object selectValue = composer.rememberedValue();
                if (invalid || selectValue == empty) {
                    FontPreferenceChangeLambda handler = new FontPreferenceChangeLambda(sharedPreferences, onFontSizeChanged, selectedKey, showDialog, 0);
                    composer.updateRememberedValue(handler);
                    selectValue = handler;
                }
                Function1 onSelect = (Function1) selectValue;
                composer.endReplaceGroup();
                OptionsDialog("انتخاب اندازه قلم", options, currentValue, onDismiss, onSelect, composer, 3126);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new PreferenceEffectLambda(sharedPreferences, onFontSizeChanged, changed, 0));
        }
    }

    /**
     * Same structure as FontSizeSetting for the font type preference, with "sans_serif" as the
     * default key.
     */
    public static final void FontTypeSetting(SharedPreferences sharedPreferences, Function1 onFontTypeChanged, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPrefs");
        Intrinsics.checkNotNullParameter(onFontTypeChanged, "onFontTypeChanged");
        composer.startRestartGroup(-1516334075);
        int dirty = (composer.changedInstance(sharedPreferences) ? 4 : 2) | changed | (composer.changedInstance(onFontTypeChanged) ? 32 : 16);
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            String fallback = "sans_serif";
            List options = CollectionsKt.listOf(new Pair[]{new Pair("sans_serif", "قلم پیش\u200cفرض (Sans-serif)"), new Pair("serif", "قلم رسمی (Serif)"), new Pair("monospace", "قلم فاصله یکسان (Monospace)"), new Pair("italic", "قلم کج (Italic)"), new Pair("bold", "قلم توپر (Bold)"), new Pair("vazirmatn", "قلم فارسی (وزیرمتن)")});
            composer.startReplaceGroup(1849434622);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
            if (remembered == empty) {
                String string = sharedPreferences.getString("pref_key_font_type", "sans_serif");
                remembered = SnapshotStateKt.mutableStateOf(string != null ? string : fallback, policy);
                composer.updateRememberedValue(remembered);
            }
            MutableState selectedKey = (MutableState) remembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            Object rememberedDialog = composer.rememberedValue();
            if (rememberedDialog == empty) {
                rememberedDialog = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(rememberedDialog);
            }
            MutableState showDialog = (MutableState) rememberedDialog;
            composer.endReplaceGroup();
            Iterator it = options.iterator();
            Object match;
            do {
                if (!it.hasNext()) {
                    match = null;
                    break;
                }
                match = it.next();
            } while (!Intrinsics.areEqual(((Pair) match).getFirst(), (String) selectedKey.getValue()));
            Pair pair = (Pair) match;
            String label;
            if (pair == null || (label = (String) pair.second) == null) {
                label = "قلم پیش\u200cفرض (Sans-serif)";
            }
            Function2 icon = SettingsComposableSingletons.fontTypeIcon;
            composer.startReplaceGroup(5004770);
            Object openValue = composer.rememberedValue();
            if (openValue == empty) {
                openValue = new BooleanSetterAction(showDialog, 2);
                composer.updateRememberedValue(openValue);
            }
            Function0 onOpen = (Function0) openValue;
            composer.endReplaceGroup();
            SettingRow("نوع قلم", label, icon, onOpen, composer, 3462);
            if ((Boolean) showDialog.getValue()) {
                String currentValue = (String) selectedKey.getValue();
                composer.startReplaceGroup(5004770);
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new BooleanSetterAction(showDialog, 3);
                    composer.updateRememberedValue(dismissValue);
                }
                Function0 onDismiss = (Function0) dismissValue;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-1224400529);
                // Rebuilt when the preferences instance or onFontTypeChanged changes.
                boolean invalid = composer.changedInstance(sharedPreferences) | (dirty & 112) == 32;
                Object selectValue = composer.rememberedValue();
                if (invalid || selectValue == empty) {
                    FontPreferenceChangeLambda handler = new FontPreferenceChangeLambda(sharedPreferences, onFontTypeChanged, selectedKey, showDialog, 1);
                    composer.updateRememberedValue(handler);
                    selectValue = handler;
                }
                Function1 onSelect = (Function1) selectValue;
                composer.endReplaceGroup();
                OptionsDialog("انتخاب نوع قلم", options, currentValue, onDismiss, onSelect, composer, 3126);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new PreferenceEffectLambda(sharedPreferences, onFontTypeChanged, changed, 1));
        }
    }

    public static final void MainMenuScreen(NavController navigator, String currentRoute, boolean showMenuBar, boolean drawerEnabled, Function0 onLogout, Function2 content, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onLogout, "onLogout");
        composer.startRestartGroup(-1371123153);
        // Skipping tests the first five parameters only. content is not compared.
        if (((changed | (composer.changedInstance(navigator) ? 4 : 2) | (composer.changed(currentRoute) ? 32 : 16) | (composer.changed(showMenuBar) ? 256 : 128) | (composer.changed(drawerEnabled) ? 2048 : 1024)
                | (composer.changedInstance(onLogout) ? 16384 : 8192)) & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DrawerState drawerState = NavigationDrawerKt.rememberDrawerState(DrawerValue.Closed, null, composer, 6, 2);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                // The coroutine scope is remembered, so drawer actions launched from callbacks
                // keep one scope across recompositions.
                CoroutineScope createdScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                CompositionScopedCoroutineScopeCanceller scopeHolder = new CompositionScopedCoroutineScopeCanceller(createdScope);
                composer.updateRememberedValue(scopeHolder);
                remembered = scopeHolder;
            }
            CoroutineScope scope = ((CompositionScopedCoroutineScopeCanceller) remembered).getCoroutineScope();
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean isRtl = (LayoutDirection) composer.consume(CompositionLocalsKt.getLocalLayoutDirection()) == LayoutDirection.Rtl;
            composer.startReplaceGroup(1849434622);
            Object rememberedDialog = composer.rememberedValue();
            SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
            if (rememberedDialog == empty) {
                rememberedDialog = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(rememberedDialog);
            }
            MutableState showDialog = (MutableState) rememberedDialog;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            Object rememberedText = composer.rememberedValue();
            if (rememberedText == empty) {
                rememberedText = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(rememberedText);
            }
            MutableState dialogText = (MutableState) rememberedText;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            Object rememberedEntries = composer.rememberedValue();
            if (rememberedEntries == empty) {
                rememberedEntries = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), policy);
                composer.updateRememberedValue(rememberedEntries);
            }
            MutableState loadedEntries = (MutableState) rememberedEntries;
            composer.endReplaceGroup();
            Unit unit = Unit.INSTANCE;
            composer.startReplaceGroup(-1633490746);
            boolean contextChanged = composer.changedInstance(context);
            Object loaderValue = composer.rememberedValue();
            if (contextChanged || loaderValue == empty) {
                loaderValue = new TipsLoader(context, loadedEntries, null);
                composer.updateRememberedValue(loaderValue);
            }
            Function2 loadEffect = (Function2) loaderValue;
            composer.endReplaceGroup();
            // Keyed on Unit, so the loading effect starts once when this enters composition and is
            // not restarted by recomposition.
            EffectsKt.LaunchedEffect(unit, loadEffect, composer, 6);
            boolean drawerOpen = drawerState.isOpen();
            composer.startReplaceGroup(-1633490746);
            boolean closeInvalid = composer.changedInstance(scope) | composer.changed(drawerState);
            Object closeValue = composer.rememberedValue();
            if (closeInvalid || closeValue == empty) {
                closeValue = new ScopeLauncher(scope, drawerState, 0);
                composer.updateRememberedValue(closeValue);
            }
            Function0 onBack = (Function0) closeValue;
            composer.endReplaceGroup();
            // The back handler is active only while the drawer is open and closes it.
            BackHandlerKt.BackHandler(drawerOpen, onBack, composer, 0, 0);
            List entries = CollectionsKt.listOf(new BottomNavItem[]{new BottomNavItem(2131231161, "review_menu", "مرور"), new BottomNavItem(2131230983, "home_menu", "خانه"), new BottomNavItem(2131231132, "modelGenerationFragment", "ساخت کارت")});
            List menuRoutes = CollectionsKt.listOf(new String[]{"home_menu", "review_menu", "modelGenerationFragment"});
            boolean onLoginScreen = Intrinsics.areEqual(currentRoute, "loginFragment");
            boolean showMenu = false;
            // The menu bar shows only when showMenuBar is set and currentRoute starts with one of
            // the menu routes. The login screen never shows it.
            if (showMenuBar && currentRoute != null && !menuRoutes.isEmpty()) {
                Iterator it = menuRoutes.iterator();
                while (it.hasNext()) {
                    if (StringsKt.startsWith(currentRoute, (String) it.next(), false)) {
                        showMenu = !onLoginScreen;
                        break;
                    }
                }
            }
            // Drawer gestures are turned off on the login screen even when drawerEnabled is set.
            boolean gesturesEnabled = drawerEnabled && !onLoginScreen;
            boolean drawerOpenNow = drawerState.isOpen();
            MangledCalls.call(NavigationDrawerKt.class, "ModalNavigationDrawer-FHprtrg", ComposableLambdaKt.rememberComposableLambda(-160369080, true, new SettingsPageContent(navigator, currentRoute, scope, drawerState, onLogout, 1), composer, 54), null, drawerState, drawerOpenNow,
                    0L,
                    ComposableLambdaKt.rememberComposableLambda(1158116045, true, new ScreenScaffold(gesturesEnabled, entries, currentRoute, scope, drawerState, context, loadedEntries, dialogText, showDialog, showMenu, navigator, content, onLoginScreen, isRtl),
                    composer, 54), composer, 196614, 18);
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new NavBarWrapper(navigator, currentRoute, showMenuBar, drawerEnabled, onLogout, content, changed));
        }
    }

    public static final void MenuItemRow(BottomNavItem item, boolean selected, Function0 onClick, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        composer.startRestartGroup(-651508771);
        int dirty = (composer.changed(item) ? 4 : 2) | changed | (composer.changed(selected) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128);
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A selected item scales to 2x and moves down 22 over 350 ms with fast-out-slow-in.
            float targetScale = selected ? 2.0f : 1.0f;
            Easing easing = Easings.fastOutSlowIn;
            State scaleState = FloatAnimations.animateFloat(targetScale, Specs.tween(350, 2, easing), "scale", composer);
            long tint;
            if (selected) {
                composer.startReplaceGroup(965309636);
                tint = ((Long) MangledCalls.callOn(composer.consume(ColorSchemeKt.getLocalColorScheme()), "getPrimary-0d7_KjU")).longValue();
            } else {
                composer.startReplaceGroup(965310893);
                tint = ((Long) MangledCalls.callOn(composer.consume(ColorSchemeKt.getLocalColorScheme()), "getOnSurfaceVariant-0d7_KjU")).longValue();
            }
            composer.endReplaceGroup();
            ColorAnimation.animate(tint, Specs.tween(300, 6, null), composer, 432, 8);
            State offsetState = FloatAnimations.animateFloat(selected ? 22.0f : 0.0f, Specs.tween(350, 2, easing), "translationY", composer);
            Modifier base = Modifier.Companion;
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.b;
            composer.startReplaceGroup(1849434622);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = new MutableInteractionSource();
                composer.updateRememberedValue(remembered);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
            composer.endReplaceGroup();
            Modifier clickable = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.a_2.c(fillWidth, interactionSource, null, false,
                    null, onClick, 28), 0.0f, 18, 0.0f, 0.0f, 13);
            composer.startReplaceGroup(5004770);
            boolean offsetChanged = composer.changed(offsetState);
            Object translateValue = composer.rememberedValue();
            if (offsetChanged || translateValue == empty) {
                translateValue = new GraphicsLayerModifier(offsetState, 0);
                composer.updateRememberedValue(translateValue);
            }
            Function1 translate = (Function1) translateValue;
            composer.endReplaceGroup();
            Modifier translated = androidx.compose.ui.graphics.a_2.a(clickable, translate);
            HorizontalAlign centerHorizontally = Alignments.centerHorizontally;
            HorizontalArrangement startArrangement = Arrangements.start;
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(centerHorizontally, composer, 48);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ModifierUtils.materialize(composer, translated);
            ComposeUiNode.companion.getClass();
            NodeFactory factory = NodeSetters.constructor;
            composer.startNode();
            // A new node is created on first insertion; otherwise the existing node is reused and
            // its setters are reapplied.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            StateFactory.applySetter(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            StateFactory.applySetter(composer, setLocalMap, columnLocals);
            NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
            // The key hash setter runs only when inserting or when the stored hash differs.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                MathHelpers.updateKeyHash(columnHash, composer, columnHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.setModifier;
            StateFactory.applySetter(composer, setModifier, columnModifier);
            Modifier iconArea = androidx.compose.foundation.layout.c_2.e(base, 48);
            composer.startReplaceGroup(5004770);
            boolean scaleChanged = composer.changed(scaleState);
            Object scaleValue = composer.rememberedValue();
            if (scaleChanged || scaleValue == empty) {
                scaleValue = new GraphicsLayerModifier(scaleState, 1);
                composer.updateRememberedValue(scaleValue);
            }
            Function1 scaleBlock = (Function1) scaleValue;
            composer.endReplaceGroup();
            Modifier iconBackground = androidx.compose.foundation.a_2.b(com.bumptech.glide.c_2.p(androidx.compose.ui.graphics.a_2.a(iconArea,
                    scaleBlock), Shapes.circle), selected ? (Long) MangledCalls.call(Color.class, "copy-wmQWz5c$default", ColorKt.Color(4291019496L), 0.7f, 0f, 0f, 0f, 14, null) : ((Long) MangledCalls.callOn(Color.Companion, "getTransparent-0d7_KjU")).longValue(), ColorUtils.rectangleShape);
            MeasureRule boxPolicy = BoxPolicies.boxPolicy(Alignments.center, false);
            int boxHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ModifierUtils.materialize(composer, iconBackground);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            StateFactory.applySetter(composer, setMeasurePolicy, boxPolicy);
            StateFactory.applySetter(composer, setLocalMap, boxLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                MathHelpers.updateKeyHash(boxHash, composer, boxHash, setKeyHash);
            }
            StateFactory.applySetter(composer, setModifier, boxModifier);
            PainterRef painter = com.bumptech.glide.c_2.L(item.iconRes, composer);
            long unspecified = ((Long) MangledCalls.callOn(Color.Companion, "getUnspecified-0d7_KjU")).longValue();
            // The home entry draws a larger icon, 35 against 26.
            Modifier iconSize = androidx.compose.foundation.layout.c_2.e(base, item.route.equals("home_menu") ? 35 : 26);
            IconComposable.icon(painter, item.label, iconSize, unspecified, composer, 3072, 0);
            // Closes the icon box node opened above.
            composer.endNode();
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
                    fadeOut.plus(new ExitAnim(new TransitionData(null, null, new AnimationConfig(exitAlign, exitSize, exitSpring), null, null, 59))), null,
                    ComposableLambdaKt.rememberComposableLambda(164439119, true, new BottomNavItemLabel(item), composer, 54), composer, 0x186c06 | dirty & 0x70);
            // Closes the column node.
            composer.endNode();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new DismissDragHandler(item, selected, onClick, changed));
        }
    }

    public static final void MenuList(List list, String currentRoute, Function1 onItemClick, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        composer.startRestartGroup(-249505706);
        int dirty = changed | (composer.changedInstance(list) ? 4 : 2) | (composer.changed(currentRoute) ? 32 : 16) | (composer.changedInstance(onItemClick) ? 256 : 128);
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1633490746);
            boolean indexInvalid = composer.changed(list) | ((dirty & 112) == 32);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The selected index is recomputed only when the list or currentRoute changes. It is
            // the first entry whose route is a prefix of currentRoute.
            if (indexInvalid || remembered == empty) {
                Iterator it = list.iterator();
                int index = 0;
                while (true) {
                    if (!it.hasNext()) {
                        index = -1;
                        break;
                    }
                    BottomNavItem entry = (BottomNavItem) it.next();
                    if (currentRoute != null && StringsKt.startsWith(currentRoute, entry.route, false)) {
                        break;
                    }
                    index++;
                }
                // No match falls back to index 0.
                remembered = index < 0 ? 0 : index;
                composer.updateRememberedValue(remembered);
            }
            int selectedIndex = ((Number) remembered).intValue();
            composer.endReplaceGroup();
            // The curve offset animates toward the selected index as a float.
            State curveOffset = FloatAnimations.animateFloat(selectedIndex, Specs.tween(350, 2, Easings.fastOutSlowIn), "curve_offset", composer);
            long surfaceTone = ThemeLocals.colorFor((ColorScheme) composer.consume(ThemeLocals.localColors), 3);
            composer.startReplaceGroup(5004770);
            boolean toneChanged = composer.changedLong(surfaceTone);
            Object toneValue = composer.rememberedValue();
            if (toneChanged || toneValue == empty) {
                long fadedTone = (Long) MangledCalls.call(Color.class, "copy-wmQWz5c$default", surfaceTone, 0.97f, 0f, 0f, 0f, 14, null);
                toneValue = new ColorValue(fadedTone);
                composer.updateRememberedValue(toneValue);
            }
            long barColor = ((ColorValue) toneValue).value;
            composer.endReplaceGroup();
            WeakHashMap insetsCache = WindowInsetsState.viewInsets;
            WindowInsetsState insets = HorizontalArrangement.windowInsets(composer);
            float bottomInset = ((DensityScale) composer.consume(PlatformLocals.density)).toDp(insets.navigationBars.current().bottom);
            // The bar is 100 tall plus the bottom navigation inset, with that inset as bottom
            // padding. An inset of 24 gives a height of 124 with 24 of padding.
            Modifier barModifier = androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a,
                    100 + bottomInset), 0.0f, 0.0f, 0.0f, bottomInset, 7);
            MeasureRule boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false);
            int boxHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ModifierUtils.materialize(composer, barModifier);
            ComposeUiNode.companion.getClass();
            NodeFactory factory = NodeSetters.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            StateFactory.applySetter(composer, setMeasurePolicy, boxPolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            StateFactory.applySetter(composer, setLocalMap, boxLocals);
            NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                MathHelpers.updateKeyHash(boxHash, composer, boxHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.setModifier;
            StateFactory.applySetter(composer, setModifier, boxModifier);
            composer.startReplaceGroup(1849434622);
            Object pathValue = composer.rememberedValue();
            // The path object is remembered and reused across draws.
            if (pathValue == empty) {
                pathValue = ColorUtils.newPath();
                composer.updateRememberedValue(pathValue);
            }
            PathRef curvePath = (PathRef) pathValue;
            composer.endReplaceGroup();
            FillElement fillMax = androidx.compose.foundation.layout.c_2.c;
            composer.startReplaceGroup(-1224400529);
            boolean drawInvalid = composer.changedInstance(list) | composer.changed(curveOffset) | composer.changedInstance(curvePath) | composer.changedLong(barColor);
            Object drawValue = composer.rememberedValue();
            if (drawInvalid || drawValue == empty) {
                drawValue = new WaveDrawer(list, curvePath, barColor, curveOffset);
                composer.updateRememberedValue(drawValue);
            }
            Function1 drawBlock = (Function1) drawValue;
            composer.endReplaceGroup();
            ComposeUtils.canvas(6, composer, drawBlock, fillMax);
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.spaceEvenly, Alignments.top, composer, 54);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ModifierUtils.materialize(composer, fillMax);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            StateFactory.applySetter(composer, setMeasurePolicy, rowPolicy);
            StateFactory.applySetter(composer, setLocalMap, rowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                MathHelpers.updateKeyHash(rowHash, composer, rowHash, setKeyHash);
            }
            StateFactory.applySetter(composer, setModifier, rowModifier);
            composer.startReplaceGroup(1374386078);
            for (BottomNavItem entry : (List<BottomNavItem>) list) {
                // Each row tests the prefix on its own, so several rows can show as selected while
                // the curve follows only the first match.
                boolean selected = currentRoute != null && StringsKt.startsWith(currentRoute, entry.route, false);
                Modifier itemModifier = ComposeHelpers.rowItemModifier();
                MeasureRule itemPolicy = BoxPolicies.boxPolicy(Alignments.topCenter, false);
                int itemHash = composer.getCompoundKeyHash();
                CompositionLocalMap itemLocals = composer.getCurrentCompositionLocalMap();
                Modifier itemMaterialized = ModifierUtils.materialize(composer, itemModifier);
                ComposeUiNode.companion.getClass();
                NodeFactory itemFactory = NodeSetters.constructor;
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(itemFactory);
                } else {
                    composer.useNode();
                }
                StateFactory.applySetter(composer, NodeSetters.setMeasurePolicy, itemPolicy);
                StateFactory.applySetter(composer, NodeSetters.setLocalMap, itemLocals);
                NodeSetter itemKeyHash = NodeSetters.setCompositeKeyHash;
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), itemHash)) {
                    MathHelpers.updateKeyHash(itemHash, composer, itemHash, itemKeyHash);
                }
                StateFactory.applySetter(composer, NodeSetters.setModifier, itemMaterialized);
                composer.startReplaceGroup(-1633490746);
                // Click lambdas are rebuilt when onItemClick or the entry changes.
                boolean clickInvalid = (dirty & 896) == 256 | composer.changed(entry);
                Object clickValue = composer.rememberedValue();
                if (clickInvalid || clickValue == empty) {
                    clickValue = new ItemClickLambda(5, onItemClick, entry);
                    composer.updateRememberedValue(clickValue);
                }
                Function0 onClick = (Function0) clickValue;
                composer.endReplaceGroup();
                MenuItemRow(entry, selected, onClick, composer, 0);
                composer.endNode();
            }
            // Closes, in order, the loop group, the row node and the box node.
            composer.endReplaceGroup();
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new NavItemsBar(list, currentRoute, onItemClick, changed));
        }
    }

    /**
     * Inverse of srgbToLinear: a linear segment up to 0.0031308, otherwise 1.055 * v^(1/2.4) -
     * 0.055. About 0.214 encodes back to 0.5.
     */
    public static float linearToSrgb(float value) {
        if (value <= 0.0031308f) {
            return value * 12.92f;
        }
        return (float) ((Math.pow(value, 0.4166666567325592d) * 1.0549999475479126d) - 0.054999999701976776d);
    }

    public static final void OptionsDialog(String title, List options, String currentValue, Function0 onDismiss, Function1 onOptionSelected, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(currentValue, "currentValue");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onOptionSelected, "onOptionSelected");
        composer.startRestartGroup(-1027284662);
        // Only currentValue and onOptionSelected are compared here. title, options and onDismiss
        // count as unchanged only through the caller's bits.
        if (((changed | (composer.changed(currentValue) ? 256 : 128) | (composer.changedInstance(onOptionSelected) ? 16384 : 8192)) & 0x2493) == 9362
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            DialogComposable.alertDialog(onDismiss, ComposableLambdaKt.rememberComposableLambda(-387945982, true, new ActionLambda(0, onDismiss), composer, 54), null,
                    ComposableLambdaKt.rememberComposableLambda(-1959941762, true, new FontSettingsContent(0, title), composer, 54),
                    ComposableLambdaKt.rememberComposableLambda(1942026589, true, new OptionListContent(options, currentValue, onOptionSelected), composer, 54), null, 0L, 0L, 0L, 0L,
                    0.0f, null, composer, 1769526, 0, 16284);
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ListPreferenceLambda(title, options, currentValue, onDismiss, onOptionSelected, changed));
        }
    }

    public static final void AppearanceTitle(int changed, Composer composer) {
        composer.startRestartGroup(1898317804);
        // Skips when the caller reports no change and skipping is allowed.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long primary = ((Long) MangledCalls.callOn(composer.consume(ColorSchemeKt.getLocalColorScheme()), "getPrimary-0d7_KjU")).longValue();
            TypefaceHolder style = ((TextStyleProvider) composer.consume(TextStyleKey.local)).titleStyle;
            FontThickness bold = FontThickness.bold;
            Modifier base = Modifier.Companion;
            float padding = 24;
            TextComposable.text("تنظیمات ظاهری",
                    androidx.compose.foundation.layout.b_2.h(base, padding, padding, padding, 8), primary, 0L, bold, 0L, null, 0L, 0, false, 0, 0,
                    style, composer, 196614, 0, 65496);
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new AppearanceTitleRestart(changed));
        }
    }

    public static final void SettingRow(String title, String value, Function2 icon, Function0 onClick, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        composer.startRestartGroup(-553268618);
        int dirty = changed | (composer.changed(value) ? 32 : 16);
        // Only value is compared here. The other parameters rely on the caller's changed bits.
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier base = Modifier.Companion;
            Modifier clickable = ModifierUtils.combine(androidx.compose.foundation.layout.c_2.a,
                    new androidx.compose.foundation.b_2(0, onClick));
            float spacing = 16;
            Modifier padded = androidx.compose.foundation.layout.b_2.f(clickable, 24, spacing);
            VerticalAlign centerVertically = Alignments.centerVertically;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ModifierUtils.materialize(composer, padded);
            ComposeUiNode.companion.getClass();
            NodeFactory factory = NodeSetters.constructor;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            StateFactory.applySetter(composer, setMeasurePolicy, rowPolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            StateFactory.applySetter(composer, setLocalMap, rowLocals);
            NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                MathHelpers.updateKeyHash(rowHash, composer, rowHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.setModifier;
            StateFactory.applySetter(composer, setModifier, rowModifier);
            Modifier iconSize = androidx.compose.foundation.layout.c_2.e(base, 36);
            MeasureRule boxPolicy = BoxPolicies.boxPolicy(Alignments.center, false);
            int boxHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ModifierUtils.materialize(composer, iconSize);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            StateFactory.applySetter(composer, setMeasurePolicy, boxPolicy);
            StateFactory.applySetter(composer, setLocalMap, boxLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                MathHelpers.updateKeyHash(boxHash, composer, boxHash, setKeyHash);
            }
            StateFactory.applySetter(composer, setModifier, boxModifier);
            icon.invoke(composer, Integer.valueOf(6));
            composer.endNode();
            ComposeUtils.spacer(composer, androidx.compose.foundation.layout.c_2.g(base, spacing));
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Alignments.start, composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ModifierUtils.materialize(composer, base);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            StateFactory.applySetter(composer, setMeasurePolicy, columnPolicy);
            StateFactory.applySetter(composer, setLocalMap, columnLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                MathHelpers.updateKeyHash(columnHash, composer, columnHash, setKeyHash);
            }
            StateFactory.applySetter(composer, setModifier, columnModifier);
            LocalKey typographyLocal = TextStyleKey.local;
            TypefaceHolder titleStyle = ((TextStyleProvider) composer.consume(typographyLocal)).itemTitleStyle;
            LocalKey colorsLocal = ThemeLocals.localColors;
            TextComposable.text(title, null, ((ColorScheme) composer.consume(colorsLocal)).onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0, 65530);
            ComposeUtils.spacer(composer, androidx.compose.foundation.layout.c_2.b(base, 2));
            TypefaceHolder valueStyle = ((TextStyleProvider) composer.consume(typographyLocal)).itemValueStyle;
            // Passes value's change bits down as the text's first parameter.
            TextComposable.text(value, null, ((ColorScheme) composer.consume(colorsLocal)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, dirty >> 3 & 0xe, 0,
                    65530);
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new PreferenceActionLambda(title, value, icon, onClick, changed));
        }
    }

    public static final void SettingsScreen(SharedPreferences sharedPreferences, Function0 onNavigateBack, Function1 onFontSizeChanged, Function1 onFontTypeChanged, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPrefs");
        Intrinsics.checkNotNullParameter(onNavigateBack, "onNavigateBack");
        Intrinsics.checkNotNullParameter(onFontSizeChanged, "onFontSizeChanged");
        Intrinsics.checkNotNullParameter(onFontTypeChanged, "onFontTypeChanged");
        composer.startRestartGroup(1484669947);
        int dirty = changed | (composer.changedInstance(sharedPreferences) ? 4 : 2) | (composer.changedInstance(onNavigateBack) ? 32 : 16);
        // The skip test needs sharedPreferences and onNavigateBack unchanged together with the
        // caller's bits for the third parameter.
        if ((dirty & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CompatUtils.backHandler(false, onNavigateBack, composer, dirty & 112, 1);
            ScaffoldHost.scaffold(null, ComposableLambdaKt.rememberComposableLambda(-195916097, true, new ActionLambda(2, onNavigateBack), composer, 54), null, null, null, 0,
                    ((Long) MangledCalls.callOn(composer.consume(ColorSchemeKt.getLocalColorScheme()), "getBackground-0d7_KjU")).longValue(), 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(-234022390, true, new SettingsScaffoldContent(sharedPreferences, onFontSizeChanged, onFontTypeChanged), composer, 54), composer,
                    805306416, 445);
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new PreferenceActionLambda(sharedPreferences, onNavigateBack, onFontSizeChanged, onFontTypeChanged, changed));
        }
    }

    /**
     * Same layout as packFloats: first in the high 32 bits, second in the low 32.
     */
    public static final long packFloatsToLong(float first, float second) {
        long firstBits = Float.floatToRawIntBits(first);
        long secondBits = Float.floatToRawIntBits(second);
        // Masking the low half keeps a negative second value from sign-extending over the first.
        return (firstBits << 32) | (4294967295L & secondBits);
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
     * Writes count comma-separated question marks: 3 gives "?,?,?". Zero or a negative count
     * writes nothing.
     */
    public static final void appendPlaceholders(StringBuilder sb, int count) {
        for (int index = 0; index < count; index++) {
            sb.append("?");
            if (index < count - 1) {
                sb.append(",");
            }
        }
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

    public static void requireNonNegative(String name, long value) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " (" + value + ") must be >= 0");
        }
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

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    /**
     * Orders null before any value. The same reference, two nulls included, compares equal without
     * calling compareTo.
     */
    public static int compareNullable(Comparable comparable, Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this rethrows the given throwable as is, checked
        // or not. The declared return type is never produced.
        throw (T) thrown;
    }
}
