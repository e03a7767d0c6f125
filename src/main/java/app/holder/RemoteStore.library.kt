/*
 * Wraps one object in value under a numeric kind set by the constructor, and implements many
 * callback interfaces over it. Each method casts value to the type it needs, so a method only
 * works on an instance from the matching constructor. For instance, the ContentInfo accessors need
 * kind 26 and the restamp methods need the AppDatabase one. Only f, i and toString branch on kind,
 * and the rest rely on the caller picking the right instance. A provider client opened by the Uri
 * constructor is used by c and released later through close.
 */
package app.holder

import M1.K_2

import V1.G_2

import Y1.r_2

import a5.E_2

import android.app.Application
import android.content.ClipData
import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout

import app.review.state.ReviewViewModel

import com.brinetix.easyhefz.data.AppDatabase
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard
import com.brinetix.easyhefz.review.view.ReviewFragment

import h3.a0_2
import h3.b0_2
import h3.z0_2

import j4.l

import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.CopyOnWriteArrayList

import n4.A_2
import n4.D_2
import n4.s_2
import n4.x_2

import q.i_2
import q.k_2

import q2.j_2

import app.ui3.n_2
import app.ui3.o1_2

import w1.J_2
import w1.l0_2
import w1.o_2

class RemoteStore : z0_2, o_2, E4.a_2, q3.b_2, s_2, n4.a_2, h4.c_2, D_2, i_2, n_2, t1.a_2, w1.e_2 {
    @JvmField
    val kind: Int

    @JvmField
    var value: Any? = null

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    /**
     * The flag is ignored and value stays null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(application: Application) {
        kind = 20
        value = application.getSharedPreferences("ReviewPreferences", Context.MODE_PRIVATE)
    }

    constructor(database: AppDatabase) {
        kind = 1
        value = database
    }

    constructor(fragment: ReviewFragment, viewModel: ReviewViewModel) {
        kind = 13
        value = fragment
    }

    constructor(openHelper: r3.c_2) {
        kind = 9
        value = openHelper
    }

    constructor(context: Context) {
        kind = 10
        value = H1.n_2(context, 2, false)
    }

    /**
     * Kinds other than 16, 22 and 29 get an A_2 built with 7, whatever number is passed.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            16 -> value = HashMap<Any, Any>()
            // A 10-sized r_2 matches the 10-byte header reads in peekId3Data, which casts value to
            // r_2 and so needs an instance built this way.
            22 -> value = r_2(10)
            29 -> value = if (Build.VERSION.SDK_INT >= 26) x1.g_2(this) else x1.f_2(this)
            else -> value = A_2(7)
        }
    }

    constructor(context: Context, uri: Uri) {
        kind = 25
        // acquireUnstableContentProviderClient returns null when no provider matches the Uri,
        // which is why c and close both accept a null value.
        value = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(info: ContentInfo) {
        kind = 26
        value = info
    }

    companion object {
        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): RemoteStore {
            // Hierarchical is always passed as false, and the info is wrapped under kind 28.
            return RemoteStore(28, AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode))
        }
    }

    fun peekId3Data(input: j_2, framePredicate: E2.g_2?): G_2? {
        val scratch = value as r_2
        var metadata: G_2? = null
        var peekedBytes = 0
        // Reads one 10-byte header per pass. The loop ends at end of input or at the first header
        // that does not match, so consecutive tags are all counted.
        while (true) {
            try {
                input.j(scratch.a, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            scratch.F(0)
            // 4801587 is 0x494433, the "ID3" tag header
            if (scratch.w() != 4801587) {
                break
            }
            scratch.G(3)
            val framesLength = scratch.s()
            // The tag length counts the 10 header bytes, so frames of 100 bytes give a tag of 110.
            val tagLength = framesLength + 10
            // Only the first tag is parsed into metadata, after its header and frames are copied
            // into one array. Later tags are passed to input.d by length without being parsed.
            if (metadata == null) {
                val tagData = ByteArray(tagLength)
                System.arraycopy(scratch.a, 0, tagData, 0, 10)
                input.j(tagData, 10, framesLength, false)
                metadata = E2.i_2(framePredicate).c(tagData, tagLength)
            } else {
                input.d(framesLength, false)
            }
            peekedBytes += tagLength
        }
        // r is reset, then d gets the summed length of every tag seen. With tags of 100 and 50
        // frame bytes, peekedBytes is 110 plus 60, or 170.
        input.r = 0
        input.d(peekedBytes, false)
        return metadata
    }

    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        // Always returns false, for every view id and action.
        return false
    }

    // Gives each card the current time plus its index, so the list order is kept
    suspend fun restampFlashcards(flashcards: ArrayList<Flashcard>) {
        val now = System.currentTimeMillis()
        // With now at 5000 and three cards, their createdAt becomes 5000, 5001 and 5002, and all
        // go to one updateFlashcards call.
        val updated = flashcards.mapIndexed { index, flashcard -> flashcard.copy(createdAt = now + index) }
        (value as AppDatabase).flashcardDao().updateFlashcards(updated)
    }

    suspend fun restampFlashcardsFor(id: Int) {
        val database = value as AppDatabase
        // The DAO's list for this id is restamped the same way, and an empty list still reaches
        // updateFlashcards.
        val flashcards = database.flashcardDao().getFlashcards(id)
        val now = System.currentTimeMillis()
        val updated = flashcards.mapIndexed { index, flashcard -> flashcard.copy(createdAt = now + index) }
        database.flashcardDao().updateFlashcards(updated)
    }

    fun focusFirstEditor() {
        if (value != null) {
            val view = value as View
            // An editor view, or one in edit mode, takes focus itself. Otherwise the view already
            // holding focus in the root is used, with the content view as the last fallback.
            var focusedView = if (view.isInEditMode || view.onCheckIsTextEditor()) {
                view.requestFocus()
                view
            } else {
                view.rootView.findFocus()
            }
            if (focusedView == null) {
                focusedView = view.rootView.findViewById(android.R.id.content)
            }
            // E_2 is posted to run later on the view's message queue, and only when the chosen
            // view's window has focus.
            if (focusedView != null && focusedView.hasWindowFocus()) {
                focusedView.post(E_2(focusedView, 1))
            }
        }
    }

    override fun a(): ClipData {
        return (value as ContentInfo).clip
    }

    override fun b(menu: k_2, item: MenuItem): Boolean {
        // The ActionMenuView's listener is expected to be a RemoteStore holding a Toolbar. Entries
        // are checked in order, and the first whose a.p() returns true ends the scan with true.
        val listener = (value as ActionMenuView).L
        if (listener != null) {
            @Suppress("UNCHECKED_CAST")
            val entries = ((listener as RemoteStore).value as Toolbar).S.o as CopyOnWriteArrayList<K_2>
            for (entry in entries) {
                if (entry.a.p()) {
                    return true
                }
            }
        }
        return false
    }

    override fun c(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        val client = value as ContentProviderClient? ?: return null
        return try {
            // selectionArgs fill the one placeholder in the fixed selection. A RemoteException is
            // logged and turned into null, the same result as a missing client.
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    override fun close() {
        // With a null client nothing happens; otherwise the client is released, so close belongs
        // after the last call to c.
        val client = value as ContentProviderClient?
        client?.release()
    }

    override fun create(): Any {
        val c = j4.p_2.I
        val factory = value as o1_2
        val first = factory.a as m4.d_2
        val fifth = factory.e as l
        val sixth = factory.f as l
        val second = factory.b as m4.d_2
        val third = factory.c as m4.d_2
        val fourth = factory.d as m4.d_2
        val seventh = factory.g as N3.m_2
        // The seven factory fields go to the constructor in the order a, b, c, d, e, f, g, with a
        // to d cast to m4.d_2 and e and f cast to l.
        return j4.p_2(first, second, third, fourth, fifth, sixth, seventh)
    }

    override fun d(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(value as ContentResolver, uri, 1)
    }

    override fun e(): Int {
        val layoutManager = value as a0_2
        return layoutManager.o - layoutManager.G()
    }

    override fun f(view: View, insets: l0_2): l0_2 {
        when (kind) {
            6 -> {
                val layout = value as CoordinatorLayout
                // Work is done only when the insets differ from those stored in z, so repeated
                // identical insets trigger no new layout.
                if (layout.z != insets) {
                    layout.z = insets
                    // The layout draws only when insets.d() is positive or it has a background.
                    // With d() at 0 and no background, setWillNotDraw(true) lets it skip drawing.
                    val drawsBackground = insets.d() > 0
                    layout.A = drawsBackground
                    layout.setWillNotDraw(!drawsBackground && layout.background == null)
                    val impl = insets.a
                    if (!impl.n()) {
                        val childCount = layout.childCount
                        for (i in 0 until childCount) {
                            val child = layout.getChildAt(i)
                            val viewMap = J_2.a
                            if (child.fitsSystemWindows && (child.layoutParams as j1.e_2).a != null && impl.n()) {
                                break
                            }
                        }
                    }
                    layout.requestLayout()
                }
                return insets
            }
            else -> {
                // The three inset values are stored into m, n and o before e() is called, so e()
                // sees all three updated together.
                val firstInset = insets.a()
                val target = value as l5.h
                target.m = firstInset
                target.n = insets.b()
                target.o = insets.c()
                target.e()
                return insets
            }
        }
    }

    override fun g(fileName: String): q3.a_2 {
        return l3.a_2((value as r3.c_2).m0())
    }

    override fun h(): Int {
        return (value as ContentInfo).flags
    }

    override fun i(factory: x_2): n4.r_2 {
        return when (kind) {
            // Kind 14 needs an AssetManager in value, so it must come from the two-argument
            // constructor. Kind 15 works with RemoteStore(15), whose fallback branch stores an
            // A_2.
            14 -> n4.b_2(0, value as AssetManager, this)
            15 -> n4.c_2(1, value as A_2)
            else -> n4.E_2(this)
        }
    }

    override fun j(menu: k_2) {
        val callback = (value as ActionMenuView).G
        if (callback != null) {
            callback.j(menu)
        }
    }

    override fun k(data: Any, file: File, options: h4.i_2): Boolean {
        val stream = data as InputStream
        val arrayPool = value as k4.f_2
        // Borrows a 65536-byte array from the pool, and the finally block returns it with j on
        // every path, failures included.
        val buffer = arrayPool.f(65536, ByteArray::class.java) as ByteArray
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            // Closing inside try means a failed close is caught and leaves success false. The
            // method returns true only when every read, write and close succeeds.
            output.close()
            success = true
        } catch (e: IOException) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for this tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            // This covers exits where the first close was never reached, and a second close on a
            // FileOutputStream has no effect. The input stream is left open for the caller.
            if (output != null) {
                try {
                    output.close()
                } catch (e: IOException) {
                }
            }
            arrayPool.j(buffer)
        }
        return success
    }

    override fun l(view: View): Int {
        val layoutParams = view.layoutParams as b0_2
        // Subtracts the top margin from a0_2.E(view): if E gives 50 and topMargin is 8, the result
        // is 42.
        return a0_2.E(view) - layoutParams.topMargin
    }

    override fun m(manager: AssetManager, fileName: String): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.k_2(manager, fileName, 0)
    }

    override fun n(): ContentInfo {
        // n, a, h and o all read value as a ContentInfo, so they need the kind 26 constructor.
        return value as ContentInfo
    }

    override fun o(): Int {
        return (value as ContentInfo).source
    }

    fun onReceive(event: Int, sender: x1.e_2, data: String?, context: Bundle?) {}

    fun areItemsSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val callback = value as h3.c_2
        val oldItem = callback.m.get(oldItemPosition)
        val newItem = callback.n.get(newItemPosition)
        // When both items are present, the item callback decides. When exactly one is present,
        // AssertionError is thrown. When both are missing, they count as the same item.
        if (oldItem != null && newItem != null) {
            return (callback.q.b.o as h3.b_2).a(oldItem, newItem)
        }
        if (oldItem != null || newItem != null) {
            throw AssertionError()
        }
        return true
    }

    override fun r(index: Int): View? {
        return (value as a0_2).u(index)
    }

    override fun s(): Int {
        return (value as a0_2).J()
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 26 formats the wrapped ContentInfo, and other kinds use the default Object
            // string.
            26 -> "ContentInfoCompat{" + (value as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    fun areContentsEqual(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val callback = value as h3.c_2
        val oldItem = callback.m.get(oldItemPosition)
        val newItem = callback.n.get(newItemPosition)
        if (oldItem != null && newItem != null) {
            return (callback.q.b.o as h3.b_2).b(oldItem, newItem)
        }
        return oldItem == null && newItem == null
    }

    fun createViewHolder(viewType: Int): x1.e_2? {
        return null
    }

    override fun w(view: View): Int {
        val layoutParams = view.layoutParams as b0_2
        // Adds the bottom margin to a0_2.y(view): a y of 120 with bottomMargin 8 gives 128.
        return a0_2.y(view) + layoutParams.bottomMargin
    }

    fun createPlaceholderHolder(viewType: Int): x1.e_2? {
        return null
    }

    fun checkItemsMatch(oldItemPosition: Int, newItemPosition: Int) {
        val callback = value as h3.c_2
        val oldItem = callback.m.get(oldItemPosition)
        val newItem = callback.n.get(newItemPosition)
        // If either position has no item, AssertionError is thrown; otherwise the method returns
        // without a result.
        if (oldItem == null || newItem == null) {
            throw AssertionError()
        }
        val itemCallback = callback.q.b.o
    }

    fun hideKeyboard() {
        // Does nothing when value is null. Otherwise value must be a View, whose window token
        // names the window the keyboard is hidden from.
        if (value != null) {
            val view = value as View
            (view.context.getSystemService("input_method") as InputMethodManager)
                    .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
