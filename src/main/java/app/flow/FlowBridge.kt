/*
 * Adapts flows with one FlowCollector whose emit behaviour is fixed by a tag. The behaviours are
 * cancel-and-restart launching, forwarding a query result, skipping repeats, dropping items while
 * a predicate holds, emitting under a stored context, and writing a boolean state. Each
 * constructor fixes the tag and the meaning of the three untyped fields, so emit's casts hold only
 * for the matching constructor.
 */
package app.flow

import androidx.compose.runtime.MutableState
import androidx.work.impl.WorkDatabase_Impl
import animation.PairHolder
import collectionsupport.QueryBlock
import com.bumptech.glide.QueryRunner
import coroutinesupport.countContextElements
import flowsupport.FlowBlock
import flowsupport.NO_VALUE
import flowsupport.emitUndispatched
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import state.ValueSource

// One collector type for several behaviours; [tag] picks the behaviour set up by each constructor.
class FlowBridge private constructor(
    private val tag: Int,
    private val value: Any?,
    private val scope: Any?,
    private val block: Any?,
) : FlowCollector<Any?> {
    constructor(activeJob: Ref.ObjectRef<Job?>, scope: CoroutineScope, block: suspend (Any?) -> Any?) : this(0, activeJob, scope, block)
    /**
     * The caller picks the tag here, so the value, scope and block given must match the casts in
     * that tag's branch.
     */
    constructor(value: Any?, left: Any?, right: Any?, tag: Int) : this(tag, value, left, right)
    constructor(transactionProvider: Flow<*>, func: Ref.ObjectRef<Any?>, action: FlowCollector<Any?>) : this(2, func, transactionProvider, action)
    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) : this(4, context, countContextElements(context), FlowBlock(collector, null))

    override suspend fun emit(item: Any?) {
        when (tag) {
            0 -> {
                val activeJob = value as Ref.ObjectRef<Job?>
                val current = activeJob.element
                // Cancel then join, so the previous run has finished before the next one is
                // launched.
                if (current != null) {
                    current.cancel(ButtonClickListener())
                    current.join()
                }
                // UNDISPATCHED starts the block at once in the caller's thread, running it until
                // its first suspension.
                activeJob.element = (scope as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                ) {
                    InvokeThenCompleteCoroutine(block as suspend (Any?) -> Any?, item, scope).run()
                }
            }
            1 -> {
                val collector = value as FlowCollector<Any?>
                val result = QueryRunner.runSuspending(block as QueryBlock, scope as WorkDatabase_Impl, true, false)
                collector.emit(result)
            }
            2 -> {
                val value = value as Ref.ObjectRef<Any?>
                // NO_VALUE means nothing has been seen yet, so the first item always passes. Later
                // items pass only when they differ from the stored one, so 1, 1, 2 emits 1, 2.
                if (value.element === NO_VALUE || value.element != item) {
                    value.element = item
                    (block as FlowCollector<Any?>).emit(item)
                }
            }
            3 -> {
                val value = value as Ref.BooleanRef
                // Once the flag is set, every later item passes unchecked. Before that, items are
                // dropped while the predicate returns true, so x < 3 over 1, 2, 3, 1 emits 3, 1.
                if (value.element) {
                    (scope as FlowCollector<Any?>).emit(item)
                } else {
                    val predicate = (block as suspend (Any?) -> Boolean)(item)
                    if (!predicate) {
                        value.element = true
                        (scope as FlowCollector<Any?>).emit(item)
                    }
                }
            }
            4 -> {
                emitUndispatched(value as CoroutineContext, item, scope, block as FlowBlock)
            }
            else -> {
                val init = item as Boolean
                // A false item writes false without calling the block. A true item writes the
                // block's result for the held pair.
                val predicate = if (init) {
                    val block = (block as ValueSource).value as (Any?, Any?) -> Any?
                    val holder = scope as PairHolder
                    block(holder.first, holder.second.value) as Boolean
                } else {
                    false
                }
                (value as MutableState<Boolean>).value = predicate
            }
        }
    }
}
