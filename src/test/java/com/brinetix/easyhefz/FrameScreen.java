/*
 * Locates Compose semantics nodes for the tests. root walks the view tree depth-first to the first
 * RootForTest. find searches that root's unmerged semantics tree for a node whose content
 * description or text equals a label. click invokes the OnClick action of that node or of its
 * nearest ancestor that has one. openFromDrawer chains these, idling the looper one second after
 * each click so the drawer and the navigation settle.
 */
package com.brinetix.easyhefz;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

import org.robolectric.shadows.ShadowLooper;

/** Test access to the Compose frame: finds nodes by text or content description and clicks them. */
public final class FrameScreen {
    private FrameScreen() {
    }

    /**
     * Returns null when no view in the subtree is a Compose root, and find passes that null on.
     */
    public static RootForTest root(View view) {
        if (view instanceof RootForTest) return (RootForTest) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RootForTest found = root(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public static SemanticsNode find(View rootView, String label) {
        RootForTest root = root(rootView);
        // In the unmerged tree each text stays its own node, so a label inside a clickable row is
        // found as the text node; click then climbs to the row.
        return root == null ? null : find(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), label);
    }

    public static SemanticsNode find(Activity activity, String label) {
        return find(activity.getWindow().getDecorView(), label);
    }

    /**
     * Pre-order depth-first search: a node is tested before its children, so when several nodes
     * share a label, the first in tree order wins.
     */
    private static SemanticsNode find(SemanticsNode node, String label) {
        if (matches(node, label)) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, label);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean matches(SemanticsNode node, String label) {
        // getOrNull gives null when the property is absent, so a node without a description or
        // text simply fails that part of the match.
        List<String> descriptions = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
        if (descriptions != null && descriptions.contains(label)) return true;
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (texts != null) {
            for (AnnotatedString text : texts) {
                // The text must equal the label exactly; a longer text that contains the label
                // does not match.
                if (text.getText().equals(label)) return true;
            }
        }
        return false;
    }

    /** Opens the drawer ("منو") and picks its entry labelled label, letting each settle. */
    public static void openFromDrawer(Activity activity, String label) {
        click(find(activity, "منو"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        click(find(activity, label));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Clicks the node, or the nearest clickable node above it. */
    @SuppressWarnings("unchecked")
    public static void click(SemanticsNode node) {
        // Walks up through getParent until a node carries an OnClick action with a non-null
        // lambda. A null node skips the loop and goes straight to the AssertionError.
        for (SemanticsNode n = node; n != null; n = n.getParent()) {
            AccessibilityAction<Function0<Boolean>> onClick = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick());
            if (onClick != null && onClick.getAction() != null) {
                onClick.getAction().invoke();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("nothing clickable at " + node);
    }
}
