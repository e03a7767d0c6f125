/*
 * Streams answer chunks from AnswerStreamCoroutine. The producer runs on Dispatchers.IO through
 * flowOn, while each chunk goes, along with this scope, to viewModel.onAnswerChunk in the
 * collector's own context.
 */
package app.wellevex

import app.aianalysis.AnswerStreamCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun CoroutineScope.GenerationFlowCollector(viewModel: WelleVexViewModel, surah: String, input: String) {
    flow { AnswerStreamCoroutine(surah, input, viewModel.aiService).run(this) }.flowOn(Dispatchers.IO).collect { chunk -> viewModel.onAnswerChunk(this, chunk) }
}
