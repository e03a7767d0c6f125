/*
 * Holds two untyped slots, first and second, whose contents are fixed by kind, which each
 * constructor sets; every method casts those slots to the types its own constructor stored, so a
 * method only works on a holder built for it. The reactive callbacks forward to a downstream
 * callback kept in first. The transport-stream path parses table bytes into a scratch bit reader
 * and registers section readers on the extractor. The int-array methods keep a position table
 * filled with -1 and, in second, entries whose positions move with it. Other paths compute hex
 * digests through a pool and cache, build codec adapters, run database queries, merge window
 * insets and accumulate view-to-window matrices.
 */
package app.helpers

import android.animation.Animator
import android.animation.AnimatorSet
import android.graphics.Rect
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.HandlerThread
import android.os.Trace
import android.view.Surface
import android.view.View
import android.view.WindowInsetsAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.u_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.work.impl.WorkDatabase_Impl

import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.Profile
import com.microsoft.signalr.G_2

import actions.ErrorAction
import adapters.SourceWrapper
import arraymap.SmallArrayMap
import bitstream.BitReader
import bytes.ByteChunk
import bytes.ChunkBuffer
import bytes.ChunkOptions
import cacheutil.BoundedCache
import cacheutil.ClassTripleKey
import cacheutil.HexChars
import callbacks.CallbackBox
import codecadapter.AsyncCodecAdapter
import codecconfig.AdapterConfiguration
import contract.SharedCallback
import digests.DigestHolder
import disposable.DisposableHandle
import exceptions.CombinedException
import extractoroutput.OutputTarget
import factories.SharedFactory
import fatal.FatalErrors
import insets.InsetsDispatch
import insets.InsetsListener
import insets.InsetsSnapshot
import insetvalues.InsetValues
import json.JsonEscapes
import keys.CacheKey
import layoutmath.MatrixMath
import layoutmath.WindowMatrixCalculator
import loudness.LoudnessHelper
import matrixops.MatrixOps
import mediacodec.CodecAdapterFactory
import mediacodec.CodecCallback
import mediacodec.CodecInfo
import mediacodec.ThreadSupplier
import mediautil.ByteReader
import mediautil.Platform
import mediautil.TimestampShifter
import model.ModelSource
import pools.PoolFactory
import reactive.CompletableCallback
import reactive.ObserverCallback
import recycler.FullSpanEntry
import room.BaseDatabase
import room.PooledQuery
import saving.SaveScope
import saving.ValueSaver
import source.SourceEntries
import source.SourceEntry
import transport.SectionAssembler
import transport.SectionConsumer
import transport.TrackIdSource
import transport.TransportStreamExtractor
import tsreader.ProgramMapReader

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.IdentityHashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

class MixedHolder :
    InsetsListener,
    WindowMatrixCalculator,
    CompletableCallback,
    ObserverCallback,
    SectionConsumer,
    ValueSaver,
    CodecAdapterFactory,
    SharedCallback {
    /**
     * Chooses how first and second are interpreted: onSubscribe and onError branch on 4, toString
     * on 23, and the int-only constructor on 19 and 24.
     */
    @JvmField
    val kind: Int
    /**
     * Owned state or downstream target for the current kind, replaced in place by ensureCapacity
     * and cleared by nothing but reset's fill.
     */
    @JvmField
    var first: Any? = null
    /**
     * Second value for the current kind; reset sets it to null, and the range methods skip their
     * list work while it is null.
     */
    @JvmField
    var second: Any? = null

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Stores the two values swapped, whatever reversed holds.
     */
    constructor(kind: Int, first: Any?, second: Any?, reversed: Boolean) {
        this.kind = kind
        this.first = second
        this.second = first
    }

    constructor(kind: Int, bare: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 22 is what getOrCreateProfile expects: first must be the AppDatabase.
     */
    constructor(database: AppDatabase, lifecycleComponent: u_2) {
        this.kind = 22
        this.first = database
        this.second = lifecycleComponent
    }

    constructor(workDb: WorkDatabase_Impl) {
        this.kind = 0
        this.first = workDb
        // The insert adapter is built over the same database object that first holds.
        this.second = InsertAdapter(workDb, 0)
    }

    /**
     * The layout argument is not stored; only the list view and text view are kept.
     */
    constructor(layout: LinearLayout, recyclerView: RecyclerView, textView: TextView) {
        this.kind = 7
        this.first = recyclerView
        this.second = textView
    }

    constructor(database: BaseDatabase) {
        this.kind = 17
        this.first = database
        // Members of this set are matched by reference identity, so two equal but distinct objects
        // are both kept.
        val set: MutableSet<Any?> = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
        this.second = set
    }

    constructor(animation: Animation) {
        this.kind = 8
        this.first = animation
        this.second = null
    }

    /**
     * Kind 8 holds either a plain Animation in first or, here, the animator wrapped in a new
     * AnimatorSet in second; one of the two slots is null.
     */
    constructor(animator: Animator) {
        this.kind = 8
        this.first = null
        val set = AnimatorSet()
        this.second = set
        set.play(animator)
    }

    constructor(bounds: WindowInsetsAnimation.Bounds) {
        this.kind = 23
        // Kind 23 keeps the lower and upper bounds converted to InsetValues, which toString
        // prints.
        this.first = InsetValues.fromPlatform(bounds.lowerBound)
        this.second = InsetValues.fromPlatform(bounds.upperBound)
    }

    constructor(source: ModelSource) {
        this.kind = 9
        this.second = source
        // The wrapper built from the source goes in first, and the raw source is kept in second.
        this.first = SourceWrapper(source)
    }

    constructor(entry: SourceEntry, values: IntArray) {
        this.kind = 12
        this.first = SourceEntries.wrap(entry)
        this.second = values
    }

    constructor(pager: ViewPager) {
        this.kind = 1
        this.second = pager
        // The Rect is scratch space that onApplyWindowInsets overwrites on every call.
        this.first = Rect()
    }

    constructor(extractor: TransportStreamExtractor) {
        this.kind = 11
        this.second = extractor
        // A 4-byte buffer holds exactly one program entry of the association table that consume
        // reads.
        this.first = BitReader(ByteArray(4), 4)
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            19 -> {
                // Kind 19 pairs a bounded digest cache in first with a thread-safe pool of digest
                // holders in second, used by digestCached and digestHex.
                this.first = BoundedCache(1000L)
                this.second = PoolFactory.threadSafe(10, SharedFactory(25))
            }
            24 -> {
                // Kind 24 keeps an atomic reference and a small map that putMultiKeyEntry fills
                // under the map's lock.
                this.first = AtomicReference<Any>()
                this.second = SmallArrayMap<Any?, Any?>(0)
            }
            else -> {
                this.first = Rect()
                this.second = Rect()
            }
        }
    }

    constructor(matrix: FloatArray) {
        // The passed array is scratch matrix storage for transformToRoot, and the two-int array
        // receives getLocationInWindow output.
        this.kind = 3
        this.first = matrix
        this.second = IntArray(2)
    }

    // Reads a program association table and registers a reader for every program map PID.
    override fun consume(r: ByteReader) {
        // Only sections whose table id is 0 and whose section-syntax bit (top bit of the second
        // byte) is set are parsed; anything else returns without change.
        if (r.readUnsignedByte() != 0 || (r.readUnsignedByte() and 0x80) == 0) return
        // Skips the remaining fixed header bytes so the reader sits on the first 4-byte program
        // entry.
        r.skipBytes(6)
        // Each entry is 4 bytes, so the count is bytesLeft divided by 4, with any leftover bytes
        // ignored.
        val bytesLeft = r.bytesLeft() / 4
        val holder = second as TransportStreamExtractor
        val sectionData = first as BitReader
        for (index in 0 until bytesLeft) {
            r.readBytes(sectionData.data, 0, 4)
            // Rewinding lets the same 4-byte buffer be parsed for every entry.
            sectionData.setPosition(0)
            val programNumber = sectionData.readBits(16)
            // Three bits between the program number and the PID are skipped.
            sectionData.skipBits(3)
            // Program number 0 is skipped, so its 13 bits are consumed without registering a
            // reader.
            if (programNumber == 0) {
                sectionData.skipBits(13)
            } else {
                val pid = sectionData.readBits(13)
                // A PID that already has a reader is not registered twice, so remainingPmts counts
                // distinct new program maps.
                if (holder.payloadReaders.get(pid) == null) {
                    holder.payloadReaders.put(pid, SectionAssembler(ProgramMapReader(holder, pid)))
                    holder.remainingPmts++
                }
            }
        }
        // Dropping the PID 0 reader once the table is read means later packets on that PID are no
        // longer routed here.
        holder.payloadReaders.remove(0)
    }

    override fun onSubscribe(handle: DisposableHandle) {
        when (kind) {
            // Kind 4 forwards to a completable downstream; every other kind treats first as an
            // observer.
            4 -> (first as CompletableCallback).onSubscribe(handle)
            else -> (first as ObserverCallback).onSubscribe(handle)
        }
    }

    override fun onError(e: Throwable) {
        when (kind) {
            4 -> {
                // For kind 4 the incoming error is not passed on: the downstream completes
                // normally unless the check below throws.
                val downstream = first as CompletableCallback
                // The error action does no work here; only its presence is checked.
                val throwable = try {
                    (second as ErrorAction).javaClass
                    null
                } catch (th: Throwable) {
                    // Fatal throwables propagate from here; any other one is combined with the
                    // original error and sent downstream as one exception.
                    FatalErrors.throwIfFatal(th)
                    CombinedException(e, th)
                }
                if (throwable != null) {
                    downstream.onError(throwable)
                } else {
                    downstream.onComplete()
                }
            }
            else -> (first as ObserverCallback).onError(e)
        }
    }

    override fun onComplete() {
        (first as CompletableCallback).onComplete()
    }

    /**
     * Deliberately a no-op: this consumer needs no timestamps, output or track ids.
     */
    override fun initialize(adjuster: TimestampShifter, output: OutputTarget, idSource: TrackIdSource) {
        // ignore
    }

    override fun onApplyWindowInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        // Dispatches the insets to every child and keeps the smallest values any child reports.
        var insets = insets
        // Insets are first applied to the view itself; if that consumes them, the children are
        // never visited.
        insets = InsetsDispatch.onApplyWindowInsets(view, insets)
        if (insets.impl.isConsumed()) {
            return insets
        }
        // The rect starts at the incoming insets, so each side can only shrink as children report
        // smaller values.
        val r = first as Rect
        r.left = insets.leftInset()
        r.top = insets.topInset()
        r.right = insets.rightInset()
        r.bottom = insets.bottomInset()
        val pager = second as ViewPager
        for (i in 0 until pager.childCount) {
            // Each child gets the same original insets, not what an earlier child returned.
            var newInsets = InsetsDispatch.dispatchApplyWindowInsets(pager.getChildAt(i), insets)
            r.left = Math.min(newInsets.leftInset(), r.left)
            r.top = Math.min(newInsets.topInset(), r.top)
            r.right = Math.min(newInsets.rightInset(), r.right)
            r.bottom = Math.min(newInsets.bottomInset(), r.bottom)
        }
        // Example: incoming top 80, children report top 80 and 0, so the returned insets carry top
        // 0.
        return insets.replaceInsets(r.left, r.top, r.right, r.bottom)
    }

    override fun calculateMatrixToWindow(view: View, fs: FloatArray) {
        // Resetting first is required because transformToRoot only multiplies into fs and never
        // clears it.
        MatrixOps.reset(fs)
        transformToRoot(view, fs)
    }

    override fun save(b: SaveScope, o: Any?): Any? {
        // First must hold a two-argument function; its result is returned unchanged as the saved
        // value.
        return (first as (SaveScope, Any?) -> Any?).invoke(b, o)
    }

    // Hex string of the key's digest, computed with a pooled message digest.
    fun digestHex(f: CacheKey): String {
        // Casts second to an object pool, so this only works for kind 19; the holder goes back to
        // the pool in the finally block even when digesting throws.
        val instance = (second as ObjectPool).acquire() as DigestHolder
        try {
            f.updateDigest(instance.messageDigest)
            val mDigestBytes = instance.messageDigest.digest()
            val mDigestChars = HexChars.buffer
            // The hex buffer is shared, so writing it and copying it into a String both happen
            // under its lock.
            synchronized(mDigestChars) {
                for (i in mDigestBytes.indices) {
                    val byte = mDigestBytes[i]
                    val isize = i * 2
                    // Each byte gives two chars, high nibble then low: byte 0xAB writes digits[10]
                    // then digits[11] at positions 2i and 2i+1.
                    mDigestChars[isize] = HexChars.digits[(byte.toInt() and 0xFF) ushr 4]
                    mDigestChars[isize + 1] = HexChars.digits[byte.toInt() and 0x0F]
                }
                return String(mDigestChars)
            }
        } finally {
            (second as ObjectPool).release(instance)
        }
    }

    fun reset() {
        (first as IntArray?)?.let { Arrays.fill(it, -1) }
        second = null
    }

    @Throws(IOException::class)
    override fun createAdapter(s: AdapterConfiguration): AsyncCodecAdapter {
        val name = (s.codecInfo as CodecInfo).name
        var codec: MediaCodec? = null
        var codecAdapter: AsyncCodecAdapter? = null
        try {
            // The trace section covers only codec and adapter creation, not configuration.
            Trace.beginSection("createCodec:" + name)
            codec = MediaCodec.createByCodecName(name)
            // The callback runs on the thread from the second supplier, while the adapter is given
            // the thread from the first.
            val callback = CodecCallback(codec, (second as ThreadSupplier).get() as HandlerThread?)
            codecAdapter = AsyncCodecAdapter(codec, (first as ThreadSupplier).get() as HandlerThread?, callback, s.loudnessHelper as LoudnessHelper?)
            Trace.endSection()
            val surface = s.surface as Surface?
            var flags = 0
            // A non-null surface always configures with flags 0.
            if (surface == null) {
                val model = s.codecInfo as CodecInfo
                // 8 configures the codec with a detached surface (API 35 and later).
                if (model.detachedSurfaceSupported && Platform.sdkInt >= 35) {
                    flags = 8
                }
            }
            // Configures and starts the adapter with the format, surface, crypto and chosen flags;
            // a failure here reaches the catch with the adapter already built.
            AsyncCodecAdapter.initialize(codecAdapter, s.mediaFormat as MediaFormat?, surface, s.crypto as MediaCrypto?, flags)
            return codecAdapter
        } catch (e: Exception) {
            // Before the adapter exists only the bare codec is released; after that the adapter is
            // released instead, and the exception is rethrown either way.
            if (codecAdapter == null) {
                codec?.release()
            } else {
                codecAdapter.release()
            }
            throw e
        }
    }

    fun ensureCapacity(i: Int) {
        val array = first as IntArray?
        if (array == null) {
            // A fresh table gets at least 11 slots: i = 3 gives max(3, 10) + 1 = 11, all set to
            // -1.
            val newSize = Math.max(i, 10) + 1
            first = IntArray(newSize)
            Arrays.fill(first as IntArray, -1)
        } else if (i >= array.size) {
            var newSize = array.size
            // Doubling until the size exceeds i: size 11 with i = 30 grows to 22, then 44.
            while (newSize <= i) {
                newSize *= 2
            }
            val dest = IntArray(newSize)
            System.arraycopy(array, 0, dest, 0, array.size)
            first = dest
            // Only the newly added tail (11 to 43 in that example) is filled with -1; copied
            // values stay.
            Arrays.fill(first as IntArray, array.size, (first as IntArray).size, -1)
        }
    }

    fun getWorkSpecIdsByPrerequisite(id: String): ArrayList<String> {
        val acquire = PooledQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        acquire.bindString(1, id)
        val workDb = first as WorkDatabase_Impl
        // Checked before the query runs against the work database held in first.
        workDb.assertNotSuspendingTransaction()
        val query = com.bumptech.glide.c_2.Q(workDb, acquire)
        try {
            // The list is presized to the cursor's row count and filled from column 0 of each row.
            val result = ArrayList<String>(query.count)
            while (query.moveToNext()) {
                result.add(query.getString(0))
            }
            return result
        } finally {
            // Cursor and pooled statement are both released on success and on failure.
            query.close()
            acquire.release()
        }
    }

    override fun onNext(o: Any?) {
        val downstream = first as ObserverCallback
        // The callback in second runs before forwarding; if it throws a non-fatal error,
        // downstream gets onError and the item is not delivered.
        try {
            ((second as CallbackBox).callback as G_2).a(o)
        } catch (th: Throwable) {
            FatalErrors.throwIfFatal(th)
            downstream.onError(th)
            return
        }
        downstream.onNext(o)
    }

    fun digestCached(f: CacheKey): String {
        val cache = first as BoundedCache
        var digest_hex: String? = null
        synchronized(cache) {
            // Lookup holds the cache lock only briefly; a miss computes the digest outside the
            // lock, so two threads may compute the same key.
            digest_hex = cache.get(f) as String?
        }
        if (digest_hex == null) {
            digest_hex = digestHex(f)
        }
        synchronized(cache) {
            // The value is put back on every call, both after a miss and after a hit.
            cache.put(f, digest_hex)
        }
        return digest_hex!!
    }

    fun insertRange(i: Int, i2: Int) {
        val array = first as IntArray?
        if (array != null && i < array.size) {
            // Positions at and beyond the array size are left unchanged by the early check, so
            // only inserts inside the table shift anything.
            ensureCapacity(i + i2)
            val source = first as IntArray
            // Example: size 20, i = 5, i2 = 2 moves slots 5..17 to 7..19, dropping the last two
            // values, and the fill then sets 5 and 6 to -1.
            System.arraycopy(source, i, source, i + i2, source.size - (i + i2))
            Arrays.fill(first as IntArray, i, i + i2, -1)
            // Shift the recorded entries that sit at or after the insertion point.
            (second as ArrayList<FullSpanEntry>?)?.let { list ->
                var index = list.size - 1
                while (index >= 0) {
                    val entries = second as ArrayList<FullSpanEntry>
                    val obj = entries[index]
                    if (obj.position >= i) {
                        // With i = 5 and i2 = 2, an entry at 5 moves to 7 while one at 4 stays.
                        obj.position += i2
                    }
                    index--
                }
            }
        }
    }

    fun removeRange(i: Int, i2: Int) {
        val array = first as IntArray?
        if (array != null && i < array.size) {
            ensureCapacity(i + i2)
            val source = first as IntArray
            // Example: size 20, i = 5, i2 = 2 moves slots 7..19 down to 5..17, and the fill clears
            // 18 and 19 to -1.
            System.arraycopy(source, i + i2, source, i, source.size - (i + i2))
            Arrays.fill(first as IntArray, (first as IntArray).size - i2, (first as IntArray).size, -1)
            // Drop entries inside the removed range and shift the ones after it.
            (second as ArrayList<FullSpanEntry>?)?.let { list ->
                var index = list.size - 1
                // Walking from the end keeps removeAt from skipping the element that slides into
                // the removed index.
                while (index >= 0) {
                    val obj = (second as ArrayList<FullSpanEntry>)[index]
                    if (obj.position >= i) {
                        // Entries at 5 or 6 are removed in that example; those at 7 or later move
                        // down by 2.
                        if (obj.position < i + i2) {
                            (second as ArrayList<FullSpanEntry>).removeAt(index)
                        } else {
                            obj.position -= i2
                        }
                    }
                    index--
                }
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 23 prints its bounds; other kinds fall back to Object's toString.
            23 -> "Bounds{lower=" + (first as InsetValues) + " upper=" + (second as InsetValues) + "}"
            else -> super.toString()
        }
    }

    fun putMultiKeyEntry(cls: Class<*>, cls2: Class<*>, cls3: Class<*>, list: List<*>) {
        // The map is locked for the put, so concurrent callers on the same holder do not
        // interleave writes.
        synchronized(second as SmallArrayMap<Any?, Any?>) {
            (second as SmallArrayMap<Any?, Any?>).put(ClassTripleKey(cls, cls2, cls3), list)
        }
    }

    // Accumulates into fs the transform from the view's coordinates up to the window.
    fun transformToRoot(view: View, fs: FloatArray) {
        // Recursing to the root first means fs is built from the window down to this view.
        val parent = view.parent
        // The scratch matrix in first is overwritten at every level, so one holder must not run
        // this from two threads at once.
        val m = first as FloatArray
        if (parent is View) {
            transformToRoot(parent, fs)
            // Each level applies the view's own negative scroll and then its left/top offset
            // inside its parent.
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            MatrixOps.reset(m)
            MatrixOps.translate(m, scrollX, scrollY)
            MatrixMath.multiply(fs, m)

            val left = view.left.toFloat()
            val top = view.top.toFloat()
            MatrixOps.reset(m)
            MatrixOps.translate(m, left, top)
            MatrixMath.multiply(fs, m)
        } else {
            // At the root, whose parent is not a View, the window location from
            // getLocationInWindow replaces the left/top offset.
            val location = second as IntArray
            view.getLocationInWindow(location)
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            MatrixOps.reset(m)
            MatrixOps.translate(m, scrollX, scrollY)
            MatrixMath.multiply(fs, m)
            MatrixOps.reset(m)
            MatrixOps.translate(m, location[0].toFloat(), location[1].toFloat())
            MatrixMath.multiply(fs, m)
        }
        val matrix = view.matrix
        // A view's own transform is multiplied in only when it is not the identity.
        if (!matrix.isIdentity) {
            MatrixOps.setFrom(m, matrix)
            MatrixMath.multiply(fs, m)
        }
    }

    companion object {
        @JvmStatic
        suspend fun getOrCreateProfile(holder: MixedHolder): Int {
            val db = holder.first as AppDatabase
            val existingProfile = db.profileDao().getProfile()
            // An existing profile is reused, so the defaults are inserted only when none is
            // stored.
            if (existingProfile != null) {
                return existingProfile.profileId
            }

            // All three timestamps share one string in the default locale's formatting, taken once
            // before the insert.
            val currentDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
            val defaultProfile = Profile(
                username = "default_user",
                email = "default@example.com",
                phoneNumber = "0911",
                isEmailVerified = false,
                emailVerificationCode = null,
                emailVerificationSentAt = null,
                currentStreakDays = 0,
                longestStreakDays = 0,
                totalSessions = 0,
                totalCantoReviewed = 0,
                totalWordReviewed = 0,
                studyStartedDate = null,
                lastStudyDate = null,
                preferredLanguage = "fa",
                activeMadaniIndicator = "system",
                createdAt = currentDate,
                updatedAt = currentDate,
                lastModified = currentDate
            )
            db.profileDao().insertProfile(defaultProfile)

            val newProfile = db.profileDao().getProfile()
            // The id is read back after inserting; if that read returns null the method returns 1.
            return newProfile?.profileId ?: 1
        }

        @JvmStatic
        fun toJsonArray(vararg strs: String): MixedHolder {
            try {
                // One chunk is kept per input string, in input order.
                val sepArr = arrayOfNulls<ByteChunk>(strs.size)
                val buffer = ChunkBuffer()
                for (i in strs.indices) {
                    val s = strs[i]
                    val escapes = JsonEscapes.replacementChars
                    // Writes the opening quote byte (34); the closing one is written after the
                    // content.
                    buffer.writeByte(34)
                    var last = 0
                    var pos = 0
                    val length = s.length
                    while (pos < length) {
                        val charAt = s[pos]
                        var strEscaped: String? = null
                        if (charAt.code < 128) {
                            // ASCII characters with no entry in the replacement table are skipped
                            // here and later copied in bulk with their neighbours.
                            strEscaped = escapes[charAt.code]
                            if (strEscaped == null) {
                                pos++
                                continue
                            }
                        } else if (charAt == '\u2028') {
                            // The two line and paragraph separators are escaped even though they
                            // are not ASCII; other non-ASCII characters pass through unchanged.
                            strEscaped = "\\u2028"
                        } else if (charAt == '\u2029') {
                            strEscaped = "\\u2029"
                        } else {
                            pos++
                            continue
                        }
                        // Unescaped text since the last escape is flushed first: an escape at
                        // position 3 with last = 0 writes chars 0..2, then the replacement, and
                        // sets last to 4.
                        if (last < pos) {
                            buffer.writeUtf8Range(s, last, pos)
                        }
                        buffer.writeUtf8(strEscaped!!)
                        last = pos + 1
                        pos++
                    }
                    // Copies whatever text follows the final escape.
                    if (last < length) {
                        buffer.writeUtf8Range(s, last, length)
                    }
                    buffer.writeByte(34)
                    buffer.readByte()
                    // Each string's bytes are taken out as their own chunk before the next string
                    // is written.
                    sepArr[i] = buffer.readChunk(buffer.size)
                }
                // The result is a kind 14 holder with a copy of the input array and the options
                // built from the chunks.
                return MixedHolder(14, strs.clone(), ChunkOptions.of(sepArr))
            } catch (e: IOException) {
                // Any IOException from the in-memory buffer is rethrown as an AssertionError.
                throw AssertionError(e)
            }
        }
    }
}
