/*
 * Wraps many callback interfaces in one class: `kind` is an integer tag fixed at construction, and
 * `target` is the object that each method casts to whatever type it needs. A method whose cast
 * does not match the stored target throws ClassCastException. The constructors choose the tag and
 * build the target, and `createTarget` supplies defaults by tag. The methods fall into a few
 * groups: byte-stream readers, profile-installer result logging, binding query arguments, menu and
 * popup callbacks, child-edge measurement and codec-string parsing.
 */
package app.chapters

import E3.H_2
import F.L_2
import android.app.Application
import android.content.res.AssetManager
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.Toolbar
import androidx.profileinstaller.ProfileInstallReceiver
import h3.K_2
import h3.a0_2
import h3.b0_2
import h3.z0_2
import app.review.card.G_2
import java.io.InputStream
import java.io.Serializable
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList
import o7.F_2
import o7.O_2
import app.ui3.E0_2
import app.ui3.T0_2
import app.ui3.X_2

// Shared callback implementation: `kind` selects the behaviour and `target` holds the wrapped object.
@Suppress("UNCHECKED_CAST")
open class DelegatingCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : T0_2, f3.d_2, g2.c_2, z0_2, E4.a_2, k2.c_2, r3.e_2, n4.s_2, n4.a_2, E0_2, q4.l, h4.g_2, q.v_2, X_2, q.i_2 {

    /**
     * The Byte parameter only selects this overload, and the target comes from createTarget. For
     * example, index 26 yields a fresh 4-byte ByteBuffer.
     */
    constructor(b: Byte, index: Int) : this(index, createTarget(index))

    constructor(context: Application) : this(10, context)

    /**
     * Tag 9 wraps a zero-filled IntArray of `size` entries, which incrementTableCounts later reads
     * and replaces.
     */
    constructor(size: Int) : this(9, F_2.c(IntArray(size)))

    suspend fun collect(collector: A.z_2): Nothing = (target as O_2).a(collector)

    /**
     * Runs a retry loop that rebuilds the whole array and repeats until ref.i accepts replacing
     * the exact array that was read. For example, [0,2,5] with ids {1,7} becomes [0,3,5], and ids
     * outside the range are ignored.
     */
    fun incrementTableCounts(tableIds: Set<Int>) {
        if (tableIds.isEmpty()) return
        val ref = target as O_2
        while (true) {
            val current = ref.value as IntArray
            val new = current.size.let { size -> IntArray(size) { i -> if (i in tableIds) current[i] + 1 else current[i] } }
            if (ref.i(current, new)) break
        }
    }

    fun resizeRect(left: Float, top: Float, right: Float, bottom: Float) {
        val w = target as e2.y_2
        val path = w.l()
        // The new size is the current size less the insets. For example, width 100 with left 10
        // and right 20 gives 70.
        val size = com.bumptech.glide.d_2.c(k0.f_2.d(w.s()) - (right + left), k0.f_2.b(w.s()) - (bottom + top))
        // The negated comparisons also reject NaN, not only negative sizes.
        if (!(k0.f_2.d(size) >= 0.0f) || !(k0.f_2.b(size) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        w.D(size)
        path.h(left, top)
    }

    /**
     * The visibility value 8 is View.GONE and is applied only when the view has a parent.
     * target.a(0) is called in every case.
     */
    fun hideView(view: View) {
        if (view.getParent() != null) {
            view.setVisibility(8)
        }
        (target as l5.h).a(0)
    }

    fun notifyRangeChanged(fromIndex: Int, count: Int) {
        (target as K_2).m.e(fromIndex, count)
    }

    fun notifyRangeRemoved(position: Int, count: Int) {
        (target as K_2).m.f(position, count)
    }

    /**
     * Moves to the pivot, applies path.c, then moves back, so the operation acts about the pivot
     * rather than the origin. Reordering these steps would change the result.
     */
    fun rotateAroundPivot(bottom: Float, right: Float, pivot: Long) {
        val w = target as e2.y_2
        val path = w.l()
        path.h(k0.c_2.d(pivot), k0.c_2.e(pivot))

        path.c(bottom, right)
        path.h(-k0.c_2.d(pivot), -k0.c_2.e(pivot))
    }

    /**
     * Returns 0-level support when no MIME type passes H_2.j. AVIF gets level 4 only from API 34
     * and HEIC/HEIF from API 26, with level 1 below those. JPEG, WebP, BMP and PNG always get 4,
     * and any other accepted type gets 1.
     */
    fun getImageFormatSupport(format: V1.q_2): Int {
        val mimeType = format.n
        return if (mimeType != null && V1.H_2.j(mimeType)) {
            val sdk = Y1.y_2.a
            val api = Y1.y_2.a
            when (mimeType) {
                "image/avif" -> if (api >= 34) V1.a_2.i(4, 0, 0, 0) else V1.a_2.i(1, 0, 0, 0)
                "image/heic", "image/heif" -> if (api >= 26) V1.a_2.i(4, 0, 0, 0) else V1.a_2.i(1, 0, 0, 0)
                "image/jpeg", "image/webp", "image/bmp", "image/png" -> V1.a_2.i(4, 0, 0, 0)
                else -> V1.a_2.i(1, 0, 0, 0)
            }
        } else {
            V1.a_2.i(0, 0, 0, 0)
        }
    }

    fun translateBy(dx: Float, dy: Float) {
        (target as e2.y_2).l().h(dx, dy)
    }

    /**
     * For a C_2 item, first calls c(false) on the chained object, then forwards to the client's
     * listener when there is one.
     */
    override fun a(param0: q.k_2, param1: Boolean) {
        if (param0 is q.C_2) {
            param0.L.k().c(false)
        }
        (target as r.k_2).q?.a(param0, param1)
    }

    override fun b(param0: q.k_2, param1: MenuItem): Boolean = false

    /**
     * Codes 9 and unknown values map to an empty message. Codes 6–8 are logged as errors with
     * `diagnostics` cast to Throwable, all other codes as debug, and the code is then stored on
     * the receiver.
     */
    override fun c(resultCode: Int, diagnostics: Serializable?) {
        val resultMessage: String = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        when (resultCode) {
            6, 7, 8 -> Log.e("ProfileInstaller", resultMessage, diagnostics as Throwable?)
            else -> Log.d("ProfileInstaller", resultMessage)
        }
        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    override fun create(): Any {
        val b = target as L_2
        val src = b.o as D4.i_2
        return j4.i_2(src, b.p as N3.m_2)
    }

    override fun d(code: Int) {}

    override fun e(): Int {
        val parent = target as a0_2
        return parent.n - parent.I()
    }

    /**
     * Treats `start` as a byte count and loops because one read may return fewer bytes. For
     * example, asking for 10 when the stream yields 4, 3, then -1 returns 7. It throws only if the
     * stream ends before any byte is read.
     */
    override fun f(b: ByteArray, start: Int): Int {
        var totalBytesRead = 0
        var currentBytesRead = 0
        while (totalBytesRead < start) {
            currentBytesRead = (target as InputStream).read(b, totalBytesRead, start - totalBytesRead)
            if (currentBytesRead == -1) break
            totalBytesRead += currentBytesRead
        }

        if (totalBytesRead == 0 && currentBytesRead == -1) {
            throw q4.k_2()
        }

        return totalBytesRead
    }

    /**
     * Returns one unsigned byte (0–255) and throws at end of stream.
     */
    override fun g(): Short {
        val inStream = target as InputStream

        val byte = inStream.read()
        if (byte == -1) {
            throw q4.k_2()
        }
        return byte.toShort()
    }

    /**
     * Null data adds nothing to the digest. Otherwise the Int is written big-endian into the
     * shared 4-byte buffer at position 0, and the lock keeps concurrent callers from overwriting
     * it mid-use.
     */
    override fun h(bytes: ByteArray, data: Any?, messageDigest: MessageDigest) {
        val p = data as Int?
        if (p == null) return
        messageDigest.update(bytes)
        val buffer = target as ByteBuffer
        synchronized(buffer) {
            val tmp = buffer
            tmp.position(0)
            messageDigest.update(tmp.putInt(p).array())
        }
    }

    override fun i(multiFactory: n4.x_2): n4.r_2 = when (kind) {
        19 -> n4.b_2(0, target as AssetManager, this)
        else -> o4.a_2(target as DelegatingCallback)
    }

    /**
     * Does nothing when the popup exists and f() is true. The copy-on-write list iterates a
     * snapshot, so listeners can change it during the loop.
     */
    override fun j(param0: q.k_2) {
        val t = target as Toolbar
        val popupMenu = t.m.F
        if (popupMenu != null && popupMenu.f()) return
        val it = (t.S.o as CopyOnWriteArrayList<M1.K_2>).iterator()
        while (it.hasNext()) {
            it.next().a.t()
        }
    }

    override fun k(): String = (target as l3.e_2).n

    /**
     * Gives the child's left edge minus its left margin; w gives the right edge plus its right
     * margin.
     */
    override fun l(child: View): Int {
        val lp = child.getLayoutParams() as b0_2
        return a0_2.A(child) - lp.leftMargin
    }

    override fun m(assetManager: AssetManager, fileName: String): com.bumptech.glide.load.data.e_2 =
        com.bumptech.glide.load.data.k_2(assetManager, fileName, 1)

    /**
     * Kotlin evaluates left to right, so the first byte becomes the high one. For example, 0x12
     * then 0x34 gives 0x1234 (4660).
     */
    override fun n(): Int = (g().toInt() shl 8) or g().toInt()

    override fun o(param0: q.k_2, param1: q.m_2) {
        (target as q.e_2).r_3.removeCallbacksAndMessages(param0)
    }

    override fun p(newText: String) {
        (target as ArrayAdapter<*>).getFilter().filter(newText)
    }

    /**
     * Returns false for the client's own `o` item; otherwise it records the item's M.m before
     * delegating.
     */
    override fun q(item: q.k_2): Boolean {
        val client = target as r.k_2
        if (item === client.o) return false
        client.K = (item as q.C_2).M.m
        return client.q?.q(item) ?: false
    }

    override fun r(index: Int): View = (target as a0_2).u(index)

    override fun s(): Int = (target as a0_2).H()

    /**
     * InputStream.skip may return 0 before the end, so a single read() makes progress and -1 stops
     * the loop. Negative totals skip nothing, and the result is the count actually skipped.
     */
    override fun skip(total: Long): Long {
        if (total < 0L) return 0L
        var remaining = total
        while (remaining > 0L) {
            val inStream = target as InputStream
            val skipped = inStream.skip(remaining)
            if (skipped > 0L) {
                remaining -= skipped
                continue
            }
            if (inStream.read() == -1) break
            remaining -= 1L
        }
        return total - remaining
    }

    override fun z(profileFile: Int, currentSize: Float) {}

    override fun t() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun u(progressCode: Int) {}

    /**
     * Cancels pending posts, finds the entry whose `b` is param0 and returns if there is none. It
     * then posts a runnable with the following entry (null when param0 is last) 200 ms ahead,
     * tokened by param0 so o() can cancel it.
     */
    override fun v(param0: q.k_2, param1: q.m_2) {
        val popup = target as q.e_2
        popup.r_3.removeCallbacksAndMessages(null)
        val showing = popup.t
        val size = showing.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (param0 === (showing.get(index) as q.d_2).b) break
            index++
        }
        if (index == -1) return
        index++
        val next = if (index < showing.size) showing.get(index) as q.d_2 else null
        val runnable = G_2(this, next, param1, param0)
        val time = SystemClock.uptimeMillis() + 200L
        popup.r_3.postAtTime(runnable, param0, time)
    }

    override fun w(child: View): Int {
        val lp = child.getLayoutParams() as b0_2
        return a0_2.D(child) + lp.rightMargin
    }

    /**
     * Slot 0 is skipped. Each slot's type code picks its source array (1→q, 2→r, 3→s, 4→t) or
     * calls b for 5, and other codes bind nothing.
     */
    override fun x(statement: r3.d_2) {
        val query = target as l3.e_2
        val length = query.p.size
        for (index in 1 until length) {
            when (query.p[index]) {
                1 -> statement.d(index, query.q[index])
                2 -> statement.y(query.r[index], index)
                3 -> statement.s(index, query.s[index]!!)
                4 -> statement.t0(query.t[index]!!, index)
                5 -> statement.b(index)
            }
        }
    }

    override fun y(name: String): Boolean = false

    companion object {
        @JvmStatic
        fun build(source: H_2): a.a_2 {
            N3.l(12)
            HashMap<Any?, Any?>()
            throw NullPointerException()
        }

        /**
         * After skipping 2 bytes, profile is the first byte's top seven bits. Level is the first
         * byte's low bit placed at bit 5, plus the next byte's top five bits. For example, bytes
         * 0x10, 0x30 give profile 8 and level 6, so "dvhe.08.06". Unlisted profiles return null.
         */
        @JvmStatic
        fun parseCodecString(data: Y1.r_2): DelegatingCallback? {
            data.G(2)
            val first = data.t()
            val profile = first shr 1
            val level = ((data.t() shr 3) and 0x1f) or ((first and 1) shl 5)
            val prefix: String = when (profile) {
                4, 5, 7, 8 -> "dvhe"
                9 -> "dvav"
                10 -> "dav1"
                else -> return null
            }
            val codecs = V1.a_2.q(prefix).append(if (profile < 10) ".0" else ".").append(profile)
                .append(if (level < 10) ".0" else ".").append(level).toString()
            return DelegatingCallback(23, codecs)
        }

        /**
         * Unknown tags get a plain Any. Tag 21 nests a tag-20 instance whose target is
         * n4.o_2(500L).
         */
        private fun createTarget(kind: Int): Any? = when (kind) {
            4 -> d2.b_2(28)
            13 -> N2.c_2(0)
            17 -> CopyOnWriteArrayList<Any>()
            20 -> n4.o_2(500L)
            21 -> DelegatingCallback(0.toByte(), 20)
            26 -> ByteBuffer.allocate(4)
            else -> Any()
        }
    }
}
