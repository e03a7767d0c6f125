package unnamed;

public final class ChatContinuation extends T6.d_2 {
    public Object result;
    public int label;
    public final MetisClient owner;

    /**
     * Continuation for MetisClient.generateQuestion.
     */
    public ChatContinuation(MetisClient metisClient, T6.d_2 completion) {
        super(completion);
        this.owner = metisClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume. The call passes null arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.generateQuestion(null, null, null, this);
    }
}
