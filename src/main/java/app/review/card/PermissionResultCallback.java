/*
 * invoke returns Unit with no side effects, whatever kind holds. Any instance can therefore stand
 * wherever a do-nothing Function0<Unit> is needed.
 */
package app.review.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-argument callback handed where a result needs no further handling (a permission result, the
 * end of a chapter move); kind 1, the only kind callers create, does nothing.
 */
public final class PermissionResultCallback implements Function0<Unit> {
    public final int kind;

    public PermissionResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
