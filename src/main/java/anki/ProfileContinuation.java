/*
 * Carries the suspension state of AnkiImporter.getOrCreateProfile; invokeSuspend saves the resume
 * value and calls that function again with this object.
 */
package anki;

import com.brinetix.easyhefz.data.flashcard.entity.Profile;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileContinuation extends ContinuationImpl {
    public final AnkiImporter owner;
    public Profile profile;
    public Object result;
    public int label;

    public ProfileContinuation(AnkiImporter ankiImporter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = ankiImporter;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the suspend function it is being resumed
        this.label |= 0x80000000;
        // The owner's method receives only this continuation, which carries the updated result and
        // label.
        return this.owner.getOrCreateProfile(this);
    }
}
