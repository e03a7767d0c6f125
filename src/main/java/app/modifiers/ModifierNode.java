/*
 * Combines KeyLookup with l and exposes a d_2 node, whose k result collectMatchingNodes checks for
 * each token.
 */
package app.modifiers;

import D0.l;

public interface ModifierNode extends KeyLookup, l {
    com.bumptech.glide.d_2 getNode();
}
