package aistudio.view

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that runs the owner's suspend block. */
fun CoroutineLambda(owner: AiStudioDependencies): suspend CoroutineScope.() -> Unit = {
    owner.block.invoke()
}
