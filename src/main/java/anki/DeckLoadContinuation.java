/*
 * Holds the resumable state of AnkiImporter.saveMediaReferences: on resume, invokeSuspend stores
 * the incoming value and calls that function again with this object.
 */
package anki;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeckLoadContinuation extends ContinuationImpl {
    public int index;
    public String key;
    public Object list;
    public Object item;
    public Iterator iterator;
    public Object result;
    public int label;
    public final AnkiImporter owner;

    public DeckLoadContinuation(AnkiImporter ankiImporter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = ankiImporter;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // result must be set before re-entry, because the resumed function picks up its resume
        // value from this field.
        this.result = obj;
        // sign bit tells the suspend function it is being resumed
        this.label |= 0x80000000;
        return this.owner.saveMediaReferences(0, null, null, null, this);
    }
}
