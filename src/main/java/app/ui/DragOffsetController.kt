/*
 * Holds the state for an offset that is dragged between anchor positions, and decides which anchor
 * value the offset should end on. findNearestAnchor picks a value from the offset, the velocity
 * and the value being left. selectItem and settleOffset run a block through A_2.f under dragMutex,
 * and afterwards commit the current value only when the offset ends within SETTLE_THRESHOLD of an
 * anchor. The methods cast the fields to the holder types that the three-argument constructor
 * creates.
 */
package app.ui

import A.Z_2
import J3.m_2
import N6.p_2
import O6.y_2
import P.U_2
import P.p0_2
import Q.k_2
import Q.q_2
import Q.v_2
import Q.w_2
import Q.x_2
import S.C_2
import S.G0_2
import S.Q_2
import S.d0_2
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import kotlin.math.abs
import l7.A_2
import z.b0_2

class DragOffsetController {
    @JvmField val velocityThreshold: Any
    @JvmField val animationSpec: Any
    @JvmField val dragMutex: Any
    @JvmField val dragScope: Any
    @JvmField val currentValueState: Any
    @JvmField val targetValueState: Any
    @JvmField val offsetState: Any
    @JvmField val lastVelocityState: Any
    @JvmField val dragTargetState: Any
    @JvmField val anchorsState: Any
    @JvmField val draggableState: Any

    constructor(
        root: NestedScrollView, card: MaterialCardView, layout: LinearLayout, firstButton: MaterialButton,
        secondButton: MaterialButton, progressBar: ProgressBar, toggle: SwitchMaterial, editText: TextInputEditText,
        firstInputLayout: TextInputLayout, secondInputLayout: TextInputLayout, thirdInputLayout: TextInputLayout,
        textView: TextView
    ) {
        velocityThreshold = card
        animationSpec = layout
        dragMutex = firstButton
        dragScope = secondButton
        currentValueState = progressBar
        targetValueState = toggle
        offsetState = editText
        lastVelocityState = firstInputLayout
        dragTargetState = secondInputLayout
        anchorsState = thirdInputLayout
        draggableState = textView
    }

    /**
     * Reads the holder each time, so a new anchor set takes effect on the next call.
     */
    fun getAnchors(): x_2 = (anchorsState as d0_2<*>).getValue() as x_2

    fun getOffset(): Float {
        val offset = offsetState as S.Z_2
        // offsetState starts as NaN, so this throws until an offset has been written.
        if (offset.h().isNaN()) error("The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?")
        return offset.h()
    }

    fun findNearestAnchor(offset: Float, velocity: Float, fromValue: Any?): Any? {
        val anchors = getAnchors()
        val anchorPos = anchors.c(fromValue)
        val resistanceThreshold = ((velocityThreshold as A.a_2).invoke() as Number).toFloat()
        // The value is kept when the offset still equals anchorPos or when anchorPos is NaN.
        if (anchorPos == offset || anchorPos.isNaN()) return fromValue
        // resistanceThreshold is read fresh on each call. A velocity at or above it, or at or
        // below its negative when moving the other way, takes the result of anchors.b directly,
        // with no halfway test. !! throws if anchors.b returns null.
        return if (anchorPos < offset) {
            // Moving toward a higher anchor position
            if (velocity >= resistanceThreshold) anchors.b(offset, true)!!
            else {
                val next = anchors.b(offset, true)!!
                val distance = Math.abs(anchors.c(next) - anchorPos)
                p0_2.a
                // Halfway rule: with anchorPos 0 and anchors.c(next) 100, the threshold is 50, so
                // offset 40 keeps fromValue and offset 60 moves to next.
                val threshold = abs(anchorPos + distance * TARGET_OFFSET_THRESHOLD)
                if (offset < threshold) fromValue else next
            }
        } else {
            // Moving toward a lower anchor position
            if (velocity <= -resistanceThreshold) anchors.b(offset, false)!!
            else {
                val previous = anchors.b(offset, false)!!
                val distance = Math.abs(anchorPos - anchors.c(previous))
                p0_2.a
                // With anchorPos 100 and anchors.c(previous) 0, the threshold is 50, so offset 70
                // keeps fromValue and offset 30 moves to previous.
                val threshold = abs(anchorPos - distance * TARGET_OFFSET_THRESHOLD)
                // Negative offsets are compared by magnitude: with anchorPos 0 and previous at
                // -100, offset -30 keeps fromValue and offset -70 moves to previous.
                if (offset < 0f) { if (abs(offset) < threshold) fromValue else previous }
                else { if (offset > threshold) fromValue else previous }
            }
        }
    }

    suspend fun selectItem(item: Any?, snapSpec: Z_2, onUpdate: a7.g_2): Any {
        // An item that is not a key of the anchors map becomes the current value at once, without
        // running the block.
        if ((getAnchors().a as Map<*, *>).containsKey(item)) {
            try {
                A_2.f(v_2(snapSpec, dragMutex as w_2, Q.p_2(this, item, onUpdate, null), null))
            } finally {
                // finally runs on failure and cancellation too, so the target is cleared on every
                // exit.
                setTargetValue(null)
                val settled = getAnchors().a((offsetState as S.Z_2).h())
                // Example: offset 99.7 against getAnchors().c(settled) of 100 differs by 0.3 and
                // commits; 99.2 differs by 0.8 and keeps the old current value.
                if (settled != null && abs((offsetState as S.Z_2).h() - getAnchors().c(settled)) <= SETTLE_THRESHOLD) {
                    setCurrentValue(settled)
                }
            }
            return p_2.a
        }
        setCurrentValue(item)
        return p_2.a
    }

    suspend fun settleOffset(snapSpec: Z_2, velocity: m_2): Any {
        try {
            A_2.f(v_2(snapSpec, dragMutex as w_2, Q.m_2(velocity, this, null), null))
        } finally {
            // Same commit rule as selectItem, but the target value is left unchanged.
            val settled = getAnchors().a((offsetState as S.Z_2).h())
            if (settled != null && abs((offsetState as S.Z_2).h() - getAnchors().c(settled)) <= SETTLE_THRESHOLD) {
                setCurrentValue(settled)
            }
        }
        return p_2.a
    }

    fun setCurrentValue(value: Any?) { (currentValueState as d0_2<Any?>).setValue(value) }
    fun setTargetValue(value: Any?) { (dragTargetState as d0_2<Any?>).setValue(value) }

    constructor(
        root: NestedScrollView, card: MaterialCardView, layout: LinearLayout, firstButton: MaterialButton,
        secondButton: MaterialButton, progressBar: ProgressBar, editText: TextInputEditText, toggle: SwitchMaterial,
        firstInputLayout: TextInputLayout, secondInputLayout: TextInputLayout, thirdInputLayout: TextInputLayout,
        textView: TextView
    ) {
        velocityThreshold = card
        animationSpec = layout
        dragMutex = firstButton
        dragScope = secondButton
        currentValueState = progressBar
        offsetState = editText
        targetValueState = toggle
        lastVelocityState = firstInputLayout
        dragTargetState = secondInputLayout
        anchorsState = thirdInputLayout
        draggableState = textView
    }

    /**
     * The offset starts at NaN, the last velocity at 0 and the drag target at null. The current
     * value, the drag target and the anchors share one policy.
     */
    constructor(initialValue: U_2, velocityThreshold: A.a_2, animationSpec: b0_2) {
        this.velocityThreshold = velocityThreshold
        this.animationSpec = animationSpec
        dragMutex = w_2()
        dragScope = N3.c_2(this)
        val policy = Q_2.r
        currentValueState = S.d_2.G(initialValue, policy)
        targetValueState = S.d_2.z(k_2(this, 3))
        S.d_2.z(k_2(this, 2))
        offsetState = S.d_2.E(Float.NaN)
        G0_2.a
        S.e_2(0)
        C_2()
        lastVelocityState = S.d_2.E(0.0f)
        dragTargetState = S.d_2.G(null, policy)
        anchorsState = S.d_2.G(x_2(y_2.m), policy)
        draggableState = q_2(this)
    }

    companion object {
        /**
         * The fraction of the gap between anchorPos and the neighbouring anchor that the offset
         * must pass, below the fling velocity, before findNearestAnchor switches.
         */
        const val TARGET_OFFSET_THRESHOLD = 0.5f
        /**
         * The largest gap, in offset units, between the final offset and getAnchors().c of the
         * settled value for that value to be committed.
         */
        const val SETTLE_THRESHOLD = 0.5f
    }
}
