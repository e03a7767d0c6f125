/*
 * Gathers many small, unrelated strategy implementations in one class, with the kind field
 * choosing the variant in the few methods that switch on it. onResultReceived and
 * onProfileCompressed log profile-installer results unless kind is 3. create builds a
 * ProfileBuilder for kind 18 and a SHA-256 digester otherwise, and toString names kind 22
 * "RectangleShape". The other methods ignore kind and act alike for every instance, many of them
 * as fixed answers or empty bodies. Static helpers compute a tab indicator rectangle and create a
 * MediaCodec inside a trace section, and createAdapter uses the latter to configure and start a
 * codec.
 */
package app.flashcard.view;

import media.Format;

import display.DisplayUtils;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Looper;
import android.os.Trace;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import helpers.DialogManager;

import codec.CodecFactory;

import playback.RendererFactory;

import profiles.ProfileBuilder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import shapes.RectOutline;
import shapes.Outline;
import shapes.Shape;

import loaders.DataFetcher;
import loaders.Loader;
import loaders.Registry;
import loaders.StreamSource;
import loaders.ModelLoaderWrapper;

import tracks.TrackSelector;
import tabs.TabView;
import bindings.DictionaryBinding;
import sinks.DigestSink;
import factories.Factory;
import app.home.tasks.HomeFragmentAction;
import engine.FormatHolder;
import decoder.DecoderInputBuffer;
import geometry.Direction;
import geometry.Scale;

public class MediaHelper implements drm.MediaSourceFactory, TrackSelector, CodecFactory, codec.CodecAdapterFactory, cache.CacheKeyFactory, pools.ObjectPoolFactory, RendererFactory, DigestSink, Factory, Shape, hashing.PoolFactory, Loader {
    // Selects which of the merged behaviours this instance provides.
    public final int kind;

    private final void onStatus(int i, Serializable serializable) {
    }

    private final void reset() {
    }

    public MediaHelper(int i) {
        this.kind = i;
    }

    /**
     * Both arguments are ignored; the instance gets kind 0, which takes the default branch in
     * every switch.
     */
    public MediaHelper(FullscreenController fullscreenController, HomeFragmentAction homeFragmentAction) {
        this.kind = 0;
    }

    /**
     * Returns an empty RectF for a null view, a rectangle centred on the tab's content for a
     * TabView while tabLayout.Q is false, and the view's full layout bounds in every other case.
     */
    public static RectF computeIndicatorRect(TabLayout tabLayout, View view) {
        if (view == null) {
            return new RectF();
        }
        if (!tabLayout.Q && (view instanceof TabView)) {
            TabView tabView = (TabView) view;
            int contentWidth = tabView.getContentWidth();
            int contentHeight = tabView.getContentHeight();
            // The content width is raised to at least 24 dp in pixels, so a narrow label still
            // gets an indicator at least that wide.
            int dpToPx = (int) DisplayUtils.dpToPx(tabView.getContext(), 24);
            if (contentWidth < dpToPx) {
                contentWidth = dpToPx;
            }
            int left = tabView.getLeft();
            int right = tabView.getRight();
            int top = tabView.getTop();
            int bottom = tabView.getBottom();
            // Example: a tab spanning 100 to 300 with content width 80 centres at 200 and gives
            // left 160 and right 240; top is the vertical centre minus half the content height.
            int i = (left + right) / 2;
            int i2 = (top + bottom) / 2;
            int i3 = contentWidth / 2;
            int i4 = i2 - (contentHeight / 2);
            return new RectF(i - i3, i4, i3 + i, (i / 2) + i2);
        }
        return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /**
     * The codec name comes from the binding's codecInfo, and the trace section is named
     * "createCodec:" plus that name, so each creation shows up per codec in a system trace.
     */
    public static MediaCodec createCodec(DictionaryBinding dictionaryBinding) throws IOException {
        String str = ((codec.CodecInfoHolder) dictionaryBinding.codecInfo).name;
        Trace.beginSection("createCodec:" + str);
        MediaCodec createByCodecName = MediaCodec.createByCodecName(str);
        Trace.endSection();
        return createByCodecName;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public drm.Result prepareSession(drm.Request request, Format format) {
        return drm.Result.EMPTY;
    }

    public int mapLevel(int i) {
        return i == 7 ? 6 : 3;
    }

    /**
     * Builds rectangles for both views and moves only the drawable's left and right edges, each
     * passed through animation.Interpolation.lerp with fraction f between the first and second
     * view's value; the drawable keeps its own top and bottom. A null view contributes an empty
     * RectF, whose edges are 0.
     */
    public void updateIndicatorBounds(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        RectF computeIndicatorRect = computeIndicatorRect(tabLayout, view);
        RectF computeIndicatorRect2 = computeIndicatorRect(tabLayout, view2);
        drawable.setBounds(animation.Interpolation.lerp(f, (int) computeIndicatorRect.left, (int) computeIndicatorRect2.left), drawable.getBounds().top, animation.Interpolation.lerp(f, (int) computeIndicatorRect.right, (int) computeIndicatorRect2.right), drawable.getBounds().bottom);
    }

    @Override
    public void release() {
    }

    @Override
    public MediaCodecInfo getCodecInfoAt(int i) {
        return MediaCodecList.getCodecInfoAt(i);
    }

    @Override
    public void onResultReceived(int i, Serializable serializable) {
        // Kind 3 drops every result silently.
        switch (this.kind) {
            case 3:
                return;
            default:
                String str = "";
                // Codes not listed here, such as 0 or 9, leave str empty and are logged at debug
                // level with an empty message.
                switch (i) {
                    case 1:
                        str = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        str = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        str = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        str = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        str = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        str = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 10:
                        str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                }
                // Codes 6, 7 and 8 are logged as errors with serializable cast to Throwable, so
                // for these codes the payload must be a Throwable or null, or the cast throws
                // ClassCastException.
                if (i == 6 || i == 7 || i == 8) {
                    Log.e("ProfileInstaller", str, (Throwable) serializable);
                    return;
                } else {
                    Log.d("ProfileInstaller", str);
                    return;
                }
        }
    }

    @Override
    public Object create() {
        // Kind 18 yields a ProfileBuilder; every other kind, including 0, gets a new Digester over
        // its own SHA-256 MessageDigest on each call.
        switch (this.kind) {
            case 18:
                return new ProfileBuilder();
            default:
                try {
                    return new hashing.Digester(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public File getFile(cache.Key key) {
        return null;
    }

    @Override
    public sessions.ApiRepository acquireSession(drm.Request request, Format format) {
        // Formats without DRM init data get no session; every other format gets a new session
        // object on each call.
        if (format.drmInitData == null) {
            return null;
        }
        return new sessions.ApiRepository(new drm.Decoder(new drm.Allocator(), 6001));
    }

    @Override
    public void put(cache.Key key, DialogManager dialogManager) {
    }

    @Override
    public codec.CodecAdapter createAdapter(DictionaryBinding dictionaryBinding) throws IOException {
        MediaCodec mediaCodec = null;
        try {
            mediaCodec = createCodec(dictionaryBinding);
            Trace.beginSection("configureCodec");
            // Without an output surface, request a detached surface where supported.
            mediaCodec.configure((MediaFormat) dictionaryBinding.mediaFormat, (Surface) dictionaryBinding.surface, (MediaCrypto) dictionaryBinding.crypto, ((Surface) dictionaryBinding.surface) != null ? 0 : ((codec.CodecInfoHolder) dictionaryBinding.codecInfo).detachedSurfaceSupported && platform.Util.sdkInt >= 35 ? 8 : 0);
            Trace.endSection();
            Trace.beginSection("startCodec");
            mediaCodec.start();
            Trace.endSection();
            return new app.helpers.AlarmHelper(mediaCodec, (DialogManager) dictionaryBinding.dialogManager);
        } catch (IOException | RuntimeException e) {
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            throw e;
        }
    }

    @Override
    public void update(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

    @Override
    public DataFetcher build(Registry registry) {
        // Asks the registry for the StreamSource-to-InputStream loader and wraps it with mode 1.
        return new ModelLoaderWrapper(registry.build(StreamSource.class, InputStream.class), 1);
    }

    @Override
    public void attach(Looper looper, events.Listener listener) {
    }

    @Override
    public Bitmap get(int i, int i2, Bitmap.Config config) {
        // Both get and getDirty allocate a new bitmap on every call, so nothing is reused between
        // calls; recycle frees the given bitmap, which must not be drawn afterwards.
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public Bitmap getDirty(int i, int i2, Bitmap.Config config) {
        return Bitmap.createBitmap(i, i2, config);
    }

    @Override
    public void recycle(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public void clear() {
    }

    @Override
    public boolean isFeatureRequired(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int i) {
        // Ignores formatHolder and i, overwrites the buffer's flags with 4 instead of adding to
        // them, and returns -4. With isReady always true and skipData always 0, reads never wait
        // and never skip anything.
        decoderInputBuffer.flags = 4;
        return -4;
    }

    @Override
    public Outline createOutline(long j, Direction direction, Scale scale) {
        // Direction and scale are ignored, and only j feeds the outline's bounds.
        return new RectOutline(android.support.v4.media.session.b_2.h(0L, j));
    }

    @Override
    public void onProfileCompressed() {
        // As in onResultReceived, kind 3 stays silent and every other kind logs at debug level.
        switch (this.kind) {
            case 3:
                return;
            default:
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 22:
                return "RectangleShape";
            default:
                return super.toString();
        }
    }

    @Override
    public void trimMemory(int i) {
    }

    @Override
    public int getCryptoType(Format format) {
        // 1 when the format carries DRM init data, 0 when it does not.
        return format.drmInitData != null ? 1 : 0;
    }

    @Override
    public boolean isFeatureSupported(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // True only for the exact pair "secure-playback" and "video/avc"; the capabilities
        // argument is never consulted, and isFeatureRequired answers false for everything.
        return "secure-playback".equals(str) && "video/avc".equals(str2);
    }

    @Override
    public void teardown() {
    }

    @Override
    public int skipData(long j) {
        return 0;
    }

    @Override
    public void flush() {
    }
}
