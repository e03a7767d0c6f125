/*
 * Calls d on the dialog manager's current node, cast to j_2; args, slotWriter and binding go
 * unused.
 */
package app.compose

import D0.ProfileFragmentBinding
import I4.g_2
import S.j_2
import app.helpers.DialogManager

internal object NodeLifecycleUpdater : ParameterSpec() {
    override fun execute(
        args: g_2,
        dialogManager: DialogManager,
        slotWriter: SlotWriter,
        binding: ProfileFragmentBinding
    ) {
        // the current node is a ComposeNodeLifecycleCallback
        ((dialogManager.currentNode) as j_2).d()
    }
}
