/*
 * Yields the full slots of the owner's table by scanning its control words, each packing eight
 * one-byte slot states.
 */
package app.flashcard2

@Suppress("UNCHECKED_CAST")
internal class SlotIterator<T>(
    private val owner: SlotOwner<T>
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun SequenceScope<T>.collect() {
        val controls = owner.table.controls
        val arr = owner.table.slots
        val q = controls.size
        for (k in 0..(q - 2)) {
            var cb = controls[k]
            val impVoid = cb.inv() shl 7 and cb
            // skip groups in which every slot is empty or deleted
            if (impVoid and -9187201950435737472L != -9187201950435737472L) {
                // m is 8 for every group except k == q - 2, where it is 7; with q = 4, groups 0
                // and 1 scan 8 slots and group 2 scans 7.
                val m = 8 - (((k - (q - 2))).inv() ushr 31)
                for (u in 0 ..< m) {
                    if (cb and 255L < 128L) {
                        yield(arr[(k shl 3) + u] as T)
                    }
                    cb = cb shr 8
                }
                if (m != 8) return
            }
        }
    }
}
