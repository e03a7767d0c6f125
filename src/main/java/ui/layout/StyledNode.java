/*
 * A BaseNode with an isEnabled flag, which applyEnabled writes onto the given Owner through the
 * shared enabled property delegate. The constructor passes its arguments straight to BaseNode.
 */
package ui.layout;

import app.callbacks.HintCallback;
import app.events.EventEmitter;
import app.semantics.Delegate;
import app.semantics.Owner;
import app.semantics.Properties;
import app.semantics.PropertyCache;
import app.semantics.PropertyDelegates;
import app.util.BaseNode;
import app.util.Layout;

import kotlin.reflect.KProperty;

public final class StyledNode extends BaseNode {
    public boolean isEnabled;

    @Override
    public final void applyEnabled(Owner owner) {
        boolean z = this.isEnabled;
        KProperty[] kPropertyArr = PropertyCache.properties;
        Delegate delegate = PropertyDelegates.enabled$delegate;
        KProperty property = PropertyCache.properties[19];
        // The flag is read on each call, so a change to isEnabled reaches the owner the next time
        // applyEnabled runs.
        delegate.setValue(owner, z);
    }

    public StyledNode(EventEmitter eventEmitter, Layout layout, boolean z, Properties properties, HintCallback hintCallback) {
        super(eventEmitter, layout, z, properties, hintCallback);
    }
}
