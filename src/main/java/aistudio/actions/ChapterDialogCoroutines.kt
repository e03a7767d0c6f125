/*
 * Turns a DismissAction or an ActionLambda into a coroutine body that a launch call can run. The
 * body ignores its CoroutineScope, calls the action once and finishes when the action returns. An
 * exception from the action therefore ends that coroutine.
 */
package aistudio.actions

import app.chapters.ActionLambda
import app.flashcard.ui.DismissAction
import kotlinx.coroutines.CoroutineScope

// The coroutine bodies the AI studio launches for the chapter dialog's edit, delete and move
// requests: each runs the dialog's completion action once, without suspending.

fun RunActionCoroutine(block: DismissAction): suspend CoroutineScope.() -> Unit = { block.invoke() }

fun RunTaskCoroutine(block: DismissAction): suspend CoroutineScope.() -> Unit = { block.invoke() }

fun StartTaskCoroutine(block: DismissAction): suspend CoroutineScope.() -> Unit = { block.invoke() }

fun StartJobCoroutine(job: ActionLambda): suspend CoroutineScope.() -> Unit = { job.invoke() }

fun RunJobCoroutine(job: ActionLambda): suspend CoroutineScope.() -> Unit = { job.invoke() }
