/*
 * collectMatchingNodes walks the subtree under a root with an explicit stack and adds to a HashSet
 * every ModifierNode whose c_2 form holds a Registrable and lists the given KeyToken.
 * scheduleUpdate queues one A.a_2 callback on the owner's B0_3 vector. The four vectors start with
 * backing arrays of 16.
 */
package app.modifiers;

import D0.G_2;
import D0.c_2;
import D0.f_2;
import D0.m_2;

import E0.x_2;

import U.d_2;

import e0.k_2;

import java.util.HashSet;

public final class ModifierNodeTracker {
    public final x_2 owner;
    public boolean scheduled;
    public final d_2 modifiers = new d_2(new c_2[16]);
    public final d_2 keys = new d_2(new KeyToken[16]);
    public final d_2 changes = new d_2(new G_2[16]);
    public final d_2 removedKeys = new d_2(new KeyToken[16]);

    public ModifierNodeTracker(x_2 owner) {
        this.owner = owner;
    }

    public static void collectMatchingNodes(k_2 root, KeyToken keyToken, HashSet hashSet) {
        k_2 head = root.m;
        // The walk requires head.y_3 to be true; otherwise W1.d_2.P is called with the
        // unattached-node message and nothing is collected.
        if (!head.y_3) {
            W1.d_2.P("visitSubtreeIf called on an unattached node");
            throw null;
        }
        d_2 stack = new d_2(new k_2[16]);
        k_2 child = head.r;
        if (child == null) {
            f_2.b(stack, head);
        } else {
            stack.b(child);
        }
        l1:
        while (stack.l()) {
            k_2 current = (k_2) stack.n(stack.o - 1);
            // Entries and chains are examined only where the mask 32 is set, in p for the current
            // entry and in o for each r-linked node.
            if ((current.p & 32) != 0) {
                for (k_2 node = current; node != null; node = node.r) {
                    if ((node.o & 32) != 0) {
                        d_2 branches = null;
                        k_2 candidate = node;
                        while (candidate != null) {
                            if (candidate instanceof ModifierNode) {
                                ModifierNode modifierNode = (ModifierNode) candidate;
                                if (modifierNode instanceof c_2) {
                                    c_2 compatNode = (c_2) modifierNode;
                                    if (compatNode.z instanceof Registrable && compatNode.B.contains(keyToken)) {
                                        hashSet.add(modifierNode);
                                    }
                                }
                                // When k returns true, continue l1 skips f_2.b at the loop end, so
                                // nothing below the current entry is handed on from this
                                // iteration.
                                if (modifierNode.getNode().k(keyToken)) {
                                    continue l1;
                                }
                            } else if ((candidate.o & 32) != 0 && (candidate instanceof m_2)) {
                                k_2 subMod = ((m_2) candidate).A_3;
                                int count = 0;
                                // Example with delegates A, B and C, all with bit 32 set: A
                                // becomes candidate; at B the lazily made branches receives A then
                                // B, and candidate becomes null; C is added too; count is 3, so
                                // candidate comes from f_2.f(branches).
                                for (; subMod != null; subMod = subMod.r) {
                                    if ((subMod.o & 32) != 0) {
                                        if (++count == 1) {
                                            candidate = subMod;
                                        } else {
                                            if (branches == null) {
                                                branches = new d_2(new k_2[16]);
                                            }
                                            if (candidate != null) {
                                                branches.b(candidate);
                                                candidate = null;
                                            }
                                            branches.b(subMod);
                                        }
                                    }
                                }
                                // A single matching delegate is visited directly without using the branch stack.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // This step is reached after a ModifierNode whose k is false, after
                            // zero or several delegates, and for candidates of neither kind;
                            // branches may still be null here.
                            candidate = f_2.f(branches);
                        }
                    }
                }
            }
            f_2.b(stack, current);
        }
    }

    public final void scheduleUpdate() {
        if (this.scheduled) {
            return;
        }
        this.scheduled = true;
        A.a_2 callback = new A.a_2(4, this);
        d_2 mutableVector = this.owner.B0_3;
        // scheduled is already true even when h returns true and the callback is not added.
        if (mutableVector.h(callback)) {
            return;
        }
        mutableVector.b(callback);
    }
}
