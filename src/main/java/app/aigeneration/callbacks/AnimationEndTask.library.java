/*
 * Runs one of many small callbacks chosen by kind, casting target and argument to the types that
 * kind expects, so that one Runnable class can be posted to handlers, executors and lifecycle
 * owners. The kinds cover recording commands, work-manager notifications and cancellation, audio
 * manager and audio session setup, and network-type detection. Others handle media-metrics
 * reporting, player playback-info updates and message delivery, serial-executor chaining, and view
 * removals and animations. deliverMessage and notifyAudioDisabled hold the bodies of kinds 12 and
 * 19. A kind paired with objects of the wrong types fails with ClassCastException when run.
 */
package app.aigeneration.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.WorkCancellation;
import com.brinetix.easyhefz.aigeneration.CreatedBySpeach;
import com.brinetix.easyhefz.home.view.HomeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import activitycore.LifecycleActivity;
import adapters.SectionAdapter;
import analytics.AnalyticsCollector;
import analytics.EventInvoker;
import analytics.MediaMetricsListener;
import app.ui.AnimationHost;
import app.ui.OverlayHolder;
import audio.AudioEventDispatcher;
import audio.AudioEventTask;
import audio.AudioRenderer;
import audio.AudioTrackConfig;
import audiomanager.AudioManagerHolder;
import backhandling.BackAwareActivity;
import backhandling.BackDispatcher;
import backhandling.BackObserver;
import components.ListSection;
import components.WorkGenerationalId;
import components.WorkLauncher;
import constraints.ConstraintListener;
import coroutines.CoroutineBuilders;
import effects.EffectHost;
import effects.EffectStep;
import executors.SerialExecutor;
import extractor.SeekMap;
import fragments.HostActivity;
import mediacommon.Period;
import mediacommon.Player;
import mediacommon.Timeline;
import mediasource.MediaPeriodId;
import mediasource.ProgressivePeriod;
import mediautil.ConditionVariable;
import mediautil.Consumer;
import mediautil.Diagnostics;
import mediautil.DisplayInfoCallback;
import mediautil.NetworkTypeObserver;
import mediautil.PlayerHost;
import mediautil.Util;
import playback.AudioSessionCallback;
import playback.DecoderCounters;
import playback.IntEvent;
import playback.MediaSourceHolderSnapshot;
import playback.PlaybackInfo;
import playback.PlayerException;
import playback.PlayerImpl;
import playback.PlayerInternal;
import playback.PlayerListener;
import playback.PlayerMessage;
import playback.PlaylistTimeline;
import playbackinfo.PlaybackInfoUpdate;
import renderers.AudioSinkCallback;
import runtime.Intrinsics;
import scheduling.TimeLimiter;
import shared.ExecutionListener;
import shared.StartStopToken;
import shared.WorkManagerInstance;
import shared.WorkProcessor;
import tasks.RestoreTask;
import trackers.ConstraintTracker;
import translation.ContentCaptureHandler;
import translation.TranslationHelper;

/**
 * Runnable that performs one of several small tasks, chosen by {@code kind},
 * on the given target and argument.
 */
public final class AnimationEndTask implements Runnable {
    /**
     * Kinds 0 to 28 have their own cases, and every other value goes to the default view removal.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public AnimationEndTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Calls the message target's handler with the message type and payload. The finally block
     * marks the message processed whether or not handleMessage throws. A PlayerException is logged
     * under the ExoPlayerImplInternal tag and rethrown wrapped in a RuntimeException.
     */
    private final void deliverMessage() {
        PlayerMessage message = (PlayerMessage) this.argument;
        ((PlayerInternal) target).getClass();
        try {
            if (false) {
                throw (PlayerException) null;
            }
            synchronized (message) {}
            try {
                message.target.handleMessage(message.type, message.payload);
            } finally {
                message.markAsProcessed(true);
            }
            return;
        } catch (PlayerException e) {
            Diagnostics.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends event 1013 to the player's analytics collector, timed against the period the
     * collector's queue tracker reports as playing, with an EventInvoker built from 9.
     */
    private final void notifyAudioDisabled() {
        AudioEventDispatcher dispatcher = (AudioEventDispatcher) this.target;
        DecoderCounters counters = (DecoderCounters) this.argument;
        dispatcher.getClass();
        synchronized (counters) {}
        PlayerListener listener = dispatcher.listener;
        int sdkInt = Util.SDK_INT;
        AnalyticsCollector collector = listener.player.analyticsCollector;
        collector.sendEvent(collector.generateEventTime((MediaPeriodId) collector.periodQueueTracker.playingPeriodId), 1013, new EventInvoker(9));
    }

    @Override
    public final void run() {
        // Holds the result of kind 8's detection. It starts at 9, and that value survives only
        // when subtype 20 is seen on SDK 29 or later.
        int networkType = 9;
        int step = 0;
        // Used only by kind 11; it becomes false when there is no pending discontinuity or the
        // update stays at the same position.
        boolean positionChanged = true;
        switch (kind) {
            case 0:
                {
                    String action = ((Intent) this.target).getStringExtra("EXTRA_RECORDING_ACTION");
                    if (action != null) {
                        int hashCode = action.hashCode();
                        CreatedBySpeach fragment = (CreatedBySpeach) this.argument;
                        // Each case below re-checks the action with equals after matching its
                        // hash, so a colliding string or an unknown action does nothing.
                        switch (hashCode) {
                            case -1881097171:
                                // RESUME acts only while recording and paused, and PAUSE only
                                // while recording and not paused, so repeated commands are
                                // ignored.
                                if (!action.equals("RESUME") || (!fragment.isRecording || !fragment.isPaused)) {
                                    break;
                                }
                                fragment.resumeRecording();
                                break;
                            case -1701968523:
                                {
                                    if (!action.equals("GENERATE")) {
                                        break;
                                    }
                                    // GENERATE stops an active recording first, then launches
                                    // GenerateRecordingTask in the fragment's lifecycle scope.
                                    if (fragment.isRecording) {
                                        fragment.stopRecording();
                                    }
                                    CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new GenerateRecordingTask(fragment, null), 3);
                                    break;
                                }
                            case 2555906:
                                if (!action.equals("STOP") || !fragment.isRecording) {
                                    break;
                                }
                                fragment.stopRecording();
                                break;
                            case 75902422:
                                if (!action.equals("PAUSE") || (!fragment.isRecording || fragment.isPaused)) {
                                    break;
                                }
                                fragment.pauseRecording();
                                break;
                            default:
                                break;
                        }
                    }
                    return;
                }
            case 1:
                {
                    WorkProcessor processor = (WorkProcessor) this.target;
                    WorkGenerationalId id = (WorkGenerationalId) this.argument;
                    // Listeners are notified while the processor's lock is held, so code
                    // synchronizing on that lock cannot change the list mid-iteration; each
                    // listener gets the id with false.
                    synchronized (processor.lock) {
                        for (ExecutionListener listener : (ArrayList<ExecutionListener>) processor.executionListeners) {
                            listener.onExecuted(id, false);
                        }
                    }
                    return;
                }
            // Stops the work identified by the token through the limiter's launcher, passing 3
            // along with it.
            case 2:
                ((WorkLauncher) ((TimeLimiter) this.target).launcher).stopWork((StartStopToken) this.argument, 3);
                return;
            case 3:
                {
                    // Each listener receives the tracker's currentState as read at the moment of
                    // its own call.
                    Iterator iterator = ((List) this.target).iterator();
                    while (iterator.hasNext()) {
                        ((ConstraintListener) iterator.next()).onConstraintChanged(((ConstraintTracker) this.argument).currentState);
                    }
                    return;
                }
            case 4:
                {
                    // Cancellation is keyed by the UUID's string form.
                    String id = ((UUID) this.argument).toString();
                    Intrinsics.checkNotNullExpressionValue(id, "id.toString()");
                    WorkCancellation.cancelWork((WorkManagerInstance) this.target, id);
                    return;
                }
            case 5:
                {
                    // The audio manager is stored before the condition opens, so a thread blocked
                    // on that ConditionVariable finds the static field set when it wakes.
                    AudioManagerHolder.audioManager = (AudioManager) ((Context) this.target).getSystemService("audio");
                    ((ConditionVariable) this.argument).open();
                    return;
                }
            case 6:
                {
                    AnimationHost host = (AnimationHost) this.target;
                    host.getClass();
                    Object newState = this.argument;
                    Object oldState = host.state;
                    // The new state is stored before the comparison, so it is kept even when
                    // nothing is sent; equal old and new session ids send nothing.
                    host.state = newState;
                    if (!oldState.equals(newState)) {
                        AudioSessionCallback callback = (AudioSessionCallback) host.listener;
                        callback.getClass();
                        ((Integer) oldState).getClass();
                        Integer sessionId = (Integer) newState;
                        int intValue = sessionId;
                        PlayerImpl player = callback.player;
                        player.verifyApplicationThread();
                        // The new session id goes to renderer types 1 and 2 as message 10, then
                        // listeners get event 21 with that id; a change from 5 to 7, for example,
                        // sends 7 twice and raises one event.
                        player.sendRendererMessage(1, 10, sessionId);
                        player.sendRendererMessage(2, 10, sessionId);
                        IntEvent event = new IntEvent(intValue, 1);
                        player.listeners.sendEvent(21, event);
                    }
                    return;
                }
            case 7:
                {
                    NetworkTypeObserver observer = (NetworkTypeObserver) this.target;
                    observer.getClass();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    // Wraps the observer in a kind 2 ActionReceiver and registers it for
                    // connectivity-change broadcasts on the given context.
                    ActionReceiver receiver = new ActionReceiver(2, observer);
                    ((Context) this.argument).registerReceiver(receiver, filter);
                    return;
                }
            case 8:
                {
                    NetworkTypeObserver observer = (NetworkTypeObserver) ((ActionReceiver) this.target).target;
                    observer.getClass();
                    Context context = (Context) this.argument;
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                    // The labeled blocks pick the result: break detected keeps the value just set,
                    // while leaving unavailable or finding no connectivity manager falls through
                    // to 0. A SecurityException also gives 0, and a null or disconnected active
                    // network gives 1.
                    detected: {
                        unavailable: {
                            if (connectivityManager != null) {
                                NetworkInfo activeNetworkInfo;
                                try {
                                    activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                                } catch (SecurityException e) {
                                    break unavailable;
                                }
                                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                                    networkType = 1;
                                    break detected;
                                }
                                int type = activeNetworkInfo.getType();
                                // Type 1 gives 2, type 6 gives 5, type 9 gives 7, and any other
                                // type besides 0, 4 and 5 gives 8; types 0, 4 and 5 go on to the
                                // subtype switch.
                                if (type != 0) {
                                    if (type == 1) {
                                        networkType = 2;
                                        break detected;
                                    }
                                    if (type != 4 && type != 5) {
                                        if (type != 6) {
                                            if (type != 9) {
                                                networkType = 8;
                                                break detected;
                                            }
                                            networkType = 7;
                                            break detected;
                                        }
                                        networkType = 5;
                                        break detected;
                                    }
                                }
                                // Subtypes 1 and 2 give 3; 3 to 12, 14, 15 and 17 give 4; 13 gives
                                // 5; 18 gives 2; unlisted subtypes give 6. Subtype 20 keeps 9 on
                                // SDK 29 or later, and below that the plain break leaves the
                                // switch and falls through to 0.
                                switch (activeNetworkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        networkType = 3;
                                        break detected;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkType = 4;
                                        break detected;
                                    case 13:
                                        networkType = 5;
                                        break detected;
                                    case 18:
                                        networkType = 2;
                                        break detected;
                                    case 20:
                                        if (Util.SDK_INT >= 29) {
                                            break detected;
                                        }
                                        break;
                                    default:
                                        networkType = 6;
                                        break detected;
                                }
                            }
                        }
                        networkType = 0;
                    }
                    // On SDK 31 or later a result of 5 is not reported here: a display-info
                    // callback is registered on the observer's executor and unregistered at once,
                    // and 5 is reported only if that throws. Every other result, and every result
                    // on older SDKs, is reported as detected, so type 9 on SDK 33 reports 7
                    // directly.
                    if (Util.SDK_INT >= 31 && networkType == 5) {
                        try {
                            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                            telephonyManager.getClass();
                            DisplayInfoCallback callback = new DisplayInfoCallback(observer);
                            telephonyManager.registerTelephonyCallback(observer.executor, callback);
                            telephonyManager.unregisterTelephonyCallback(callback);
                        } catch (RuntimeException e) {
                            observer.updateNetworkType(5);
                        }
                    } else {
                        observer.updateNetworkType(networkType);
                    }
                    return;
                }
            case 9:
                // Shows the bitmap through PlayerView's static showImage helper.
                PlayerView.showImage((PlayerView) this.target, (Bitmap) this.argument);
                return;
            case 10:
                {
                    HomeFragment home = (HomeFragment) this.target;
                    // The scroll needs both the pending flag and a non-empty list, and the flag is
                    // cleared even when the adapter has no items.
                    if (home.scrollToTopPending && !((List) this.argument).isEmpty()) {
                        ListSection listSection = home.listSection;
                        // A null listSection means the late-initialized property was never set,
                        // and the access throws with that property name.
                        if (listSection == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("listSection");
                            throw null;
                        }
                        if (((SectionAdapter) listSection.adapter).getItemCount() > 0) {
                            ((RecyclerView) listSection.recyclerView).scrollToPosition(0);
                        }
                        home.scrollToTopPending = false;
                    }
                    return;
                }
            case 11:
                {
                    PlayerImpl player = (PlayerImpl) this.target;
                    PlaybackInfoUpdate update = (PlaybackInfoUpdate) this.argument;
                    // Subtracts the acknowledged operations from the pending count, and the update
                    // is applied only when the count reaches zero. Earlier updates only record
                    // their discontinuity. With 3 pending, an update acking 2 leaves 1 and
                    // returns; the next one acking 1 reaches 0 and applies.
                    int remainingAcks = player.pendingOperationAcks -= update.operationAcks;
                    if (update.positionDiscontinuity) {
                        player.pendingDiscontinuityReason = update.discontinuityReason;
                        player.pendingDiscontinuity = true;
                    }
                    if (remainingAcks == 0) {
                        Timeline timeline = ((PlaybackInfo) update.playbackInfo).timeline;
                        // Going from a non-empty timeline to an empty one resets the masking
                        // window index to -1 and its position to 0.
                        if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                            player.maskingWindowIndex = -1;
                            player.maskingWindowPositionMs = 0L;
                        }
                        if (!timeline.isEmpty()) {
                            // Copies the playlist's child timelines onto the media source holders
                            // by index; checkState requires equal sizes, so a mismatch fails
                            // before any copy.
                            List list = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                            Diagnostics.checkState(list.size() == player.mediaSourceHolders.size());
                            for (int i = 0; i < list.size(); i++) {
                                ((MediaSourceHolderSnapshot) player.mediaSourceHolders.get(i)).timeline = (Timeline) list.get(i);
                            }
                        }
                        boolean pendingDiscontinuity = player.pendingDiscontinuity;
                        // -9223372036854775807L equals Long.MIN_VALUE + 1 and is passed on
                        // whenever no start position is computed.
                        long startPositionUs = -9223372036854775807L;
                        if (pendingDiscontinuity) {
                            // The same period with a requested position equal to the current
                            // discontinuity position means the position did not move, so the start
                            // position stays unset.
                            if (((PlaybackInfo) update.playbackInfo).periodId.equals(player.playbackInfo.periodId)
                                    && ((PlaybackInfo) update.playbackInfo).requestedPositionUs == player.playbackInfo.discontinuityPositionUs) {
                                positionChanged = false;
                            }
                            if (positionChanged) {
                                // For a content period in a non-empty timeline, the start is the
                                // requested position plus the period's offset in its window:
                                // 2,000,000 us plus 500,000 us gives 2,500,000 us. Ads and empty
                                // timelines use the requested position unchanged.
                                if (!timeline.isEmpty() && !((PlaybackInfo) update.playbackInfo).periodId.isAd()) {
                                    PlaybackInfo newInfo = (PlaybackInfo) update.playbackInfo;
                                    MediaPeriodId periodId = newInfo.periodId;
                                    long positionUs = newInfo.requestedPositionUs;
                                    Object periodUid = periodId.periodUid;
                                    Period period = player.period;
                                    timeline.getPeriodByUid(periodUid, period);
                                    startPositionUs = positionUs + period.positionInWindowUs;
                                } else {
                                    startPositionUs = ((PlaybackInfo) update.playbackInfo).requestedPositionUs;
                                }
                            }
                        } else {
                            startPositionUs = -9223372036854775807L;
                            positionChanged = false;
                        }
                        // The pending flag is cleared for the next batch, while the stored reason
                        // is still passed with this update.
                        player.pendingDiscontinuity = false;
                        player.updatePlaybackInfo((PlaybackInfo) update.playbackInfo, 1, positionChanged, player.pendingDiscontinuityReason, startPositionUs, -1, false);
                    }
                    return;
                }
            case 12:
                deliverMessage();
                return;
            case 13:
                {
                    LifecycleActivity activity = (HostActivity) this.target;
                    BackDispatcher dispatcher = (BackDispatcher) this.argument;
                    int flags = BackAwareActivity.ACTIVITY_FLAGS;
                    // Registers a kind 0 BackObserver, linking the dispatcher and the activity, on
                    // the activity's lifecycle registry.
                    BackObserver observer = new BackObserver(0, dispatcher, activity);
                    activity.lifecycleRegistry.addObserver(observer);
                    return;
                }
            case 14:
                {
                    // Kinds 14 to 18 each forward one platform media-metrics object to the
                    // listener's playback session, one report method per kind.
                    TrackChangeEvent event = (TrackChangeEvent) this.argument;
                    ((MediaMetricsListener) this.target).playbackSession.reportTrackChangeEvent(event);
                    return;
                }
            case 15:
                {
                    NetworkEvent event = (NetworkEvent) this.argument;
                    ((MediaMetricsListener) this.target).playbackSession.reportNetworkEvent(event);
                    return;
                }
            case 16:
                {
                    PlaybackErrorEvent event = (PlaybackErrorEvent) this.argument;
                    ((MediaMetricsListener) this.target).playbackSession.reportPlaybackErrorEvent(event);
                    return;
                }
            case 17:
                {
                    PlaybackMetrics metrics = (PlaybackMetrics) this.argument;
                    ((MediaMetricsListener) this.target).playbackSession.reportPlaybackMetrics(metrics);
                    return;
                }
            case 18:
                {
                    PlaybackStateEvent event = (PlaybackStateEvent) this.argument;
                    ((MediaMetricsListener) this.target).playbackSession.reportPlaybackStateEvent(event);
                    return;
                }
            case 19:
                notifyAudioDisabled();
                return;
            case 20:
                {
                    AudioTrackConfig config = (AudioTrackConfig) this.argument;
                    AudioEventDispatcher dispatcher = ((AudioRenderer) ((AudioSinkCallback) this.target).renderer).eventDispatcher;
                    Handler handler = dispatcher.handler;
                    // Without a handler on the dispatcher the config event is dropped; otherwise
                    // AudioEventTask kind 9 runs on that handler.
                    if (handler != null) {
                        handler.post(new AudioEventTask(dispatcher, config, 9));
                    }
                    return;
                }
            case 21:
                // Passes the content-capture handler and the translation responses to
                // TranslationHelper.
                TranslationHelper.onTranslationResponses((ContentCaptureHandler) this.target, (LongSparseArray) this.argument);
                return;
            case 22:
                {
                    Runnable task = (Runnable) this.target;
                    SerialExecutor executor = (SerialExecutor) this.argument;
                    // The finally block calls scheduleNext whether or not the task throws, and any
                    // exception still propagates after it.
                    try {
                        task.run();
                    } finally {
                        executor.scheduleNext();
                    }
                    return;
                }
            // Passes the argument to the consumer unchanged.
            case 23:
                ((Consumer) this.target).accept(this.argument);
                return;
            // Hands the seek map to the progressive period.
            case 24:
                ((ProgressivePeriod) this.target).setSeekMap((SeekMap) this.argument);
                return;
            case 25:
                {
                    // Same as kind 22 with the roles swapped: here the executor is the target and
                    // the task is the argument.
                    Runnable task = (Runnable) this.argument;
                    SerialExecutor executor = (SerialExecutor) this.target;
                    executor.getClass();
                    try {
                        task.run();
                    } finally {
                        executor.scheduleNext();
                    }
                    return;
                }
            case 26:
                {
                    RelativeLayout layout = (RelativeLayout) this.target;
                    int width = layout.getWidth();
                    float height = layout.getHeight();
                    // Posts ten EffectSteps at delays of 0, 950 and so on up to 8550 ms, using the
                    // layout size measured now.
                    for (; step < 10; step++) {
                        new Handler(Looper.getMainLooper())
                                .postDelayed(new EffectStep((EffectHost) this.argument, layout, height, width), step * 950);
                    }
                    return;
                }
            case 27:
                ((RelativeLayout) this.target).removeView((TextView) this.argument);
                return;
            case 28:
                {
                    PlayerHost host = (PlayerHost) this.target;
                    PlayerView playerView = (PlayerView) host.playerView;
                    // The player is captured before the view drops it, so RestoreTask can receive
                    // the same instance.
                    Player player = playerView != null ? playerView.getPlayer() : null;
                    PlayerView currentView = (PlayerView) host.playerView;
                    if (currentView != null) {
                        currentView.setPlayer(null);
                    }
                    OverlayHolder overlayHolder = (OverlayHolder) this.argument;
                    if (overlayHolder != null) {
                        View overlay = overlayHolder.overlay;
                        if (overlay != null) {
                            // 4 is View.INVISIBLE, which hides the overlay but keeps its layout
                            // space.
                            overlay.setVisibility(4);
                        }
                    }
                    ((HostActivity) host.activity).setRequestedOrientation(1);
                    // After portrait (1) is requested, RestoreTask runs 500 ms later with the
                    // host, the overlay holder and the captured player.
                    new Handler(Looper.getMainLooper()).postDelayed(new RestoreTask(host, overlayHolder, player, 15), 500L);
                    return;
                }
            // Removes the ImageView from the host's container.
            default:
                ((ViewGroup) ((AnimationHost) this.target).container).removeView((ImageView) this.argument);
                return;
        }
    }
}
