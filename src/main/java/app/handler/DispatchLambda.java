/*
 * Bundles seven small callbacks in one class, with kind picking the branch run by invoke and
 * receiver and argument cast to whatever types that branch needs. The branches remove a posted
 * callback, forward a MotionEvent to a touch handler, place a placeable with a float read at call
 * time, pick a y_2 spec from two stored sizes, start a W_2 job, register a scene, or wrap two
 * values in a D.S_2.
 */
package app.handler;

import B0.G_2;
import B0.H_2;

import F.L_2;

import N6.p_2;

import S.L0_2;

import W0.g_2;
import W0.i_2;

import android.view.MotionEvent;

import b7.j_2;
import b7.k_2;

import l7.A_2;
import l7.z_2;

import x0.r_2;

import y.N;
import y.l;
import y.w_2;

import z.Q_2;
import z.S_2;
import z.W_2;
import z.X_2;
import z.Y_2;
import z.y_2;

public final class DispatchLambda extends k_2 implements a7.c_2 {
    /**
     * Values 0 to 5 pick a branch; every other value takes the default branch.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public DispatchLambda(int kind, Object receiver, Object argument) {
        super(1);
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            // Removes the G3.a_2 argument from the receiver's handler, so it no longer runs if it
            // was posted and has not yet run.
            case 0:
                ((MainThreadHandler) this.receiver).handler.removeCallbacks((G3.a_2) this.argument);
                return p_2.a;
            case 1:
                MotionEvent motionEvent = (MotionEvent) arg;
                boolean handled = false;
                // Action 0 is ACTION_DOWN: only the down event's result is recorded, as n = 2 when
                // the handler returns true and 3 otherwise, while later events are forwarded and
                // their results ignored.
                if (motionEvent.getActionMasked() == 0) {
                    Z0.c_2 touchHandler = ((r_2) this.argument).a;
                    if (touchHandler != null) {
                        if (((Boolean) touchHandler.invoke(motionEvent)).booleanValue()) {
                            handled = true;
                        }
                        ((L_2) this.receiver).n = handled ? 2 : 3;
                    } else {
                        // A missing handler goes to j_2.m with the name onTouchEvent and ends in a
                        // throw, so this branch never returns without one.
                        j_2.m("onTouchEvent");
                        throw null;
                    }
                } else {
                    Z0.c_2 touchHandler = ((r_2) this.argument).a;
                    if (touchHandler != null) {
                        touchHandler.invoke(motionEvent);
                    } else {
                        j_2.m("onTouchEvent");
                        throw null;
                    }
                }
                return p_2.a;
            case 2:
                G_2 placementScope = (G_2) arg;
                // The float is read from argument.c on every call, so each placement uses the
                // value current at that moment.
                float layerValue = ((w_2) this.argument).c.h();
                H_2 placeable = (H_2) this.receiver;
                placementScope.getClass();
                long origin = d7.a_2.d(0, 0);
                G_2.a(placementScope, placeable);
                placeable.L(g_2.c(origin, placeable.q), layerValue, null);
                return p_2.a;
            case 3:
                S_2 segment = (S_2) arg;
                long targetSize = 0;
                // Sizes are looked up for the segment's a() and c() keys, a missing entry counting
                // as 0; e.g. no entry for a() and 120 for c() gives the pair (0, 120).
                L0_2 initialState = (L0_2) ((l) this.receiver).c.e(segment.a());
                long initialSize = initialState != null ? ((i_2) initialState.getValue()).a : 0;
                L0_2 targetState = (L0_2) ((l) this.receiver).c.e(segment.c());
                if (targetState != null) {
                    targetSize = ((i_2) targetState.getValue()).a;
                }
                N transform = (N) ((y.k_2) this.argument).b.getValue();
                if (transform != null) {
                    // Either a null transform or a null result from it falls back to z.d_2.i(7,
                    // null).
                    y_2 spec = (y_2) transform.a.invoke(new i_2(initialSize), new i_2(targetSize));
                    if (spec != null) {
                        return spec;
                    }
                }
                return z.d_2.i(7, null);
            case 4:
                // The W_2 job for the argument starts on the receiver with z_2.UNDISPATCHED, and a
                // new X_2 is returned right after.
                A_2.u((q7.e_2) this.receiver, null, z_2.UNDISPATCHED, new W_2((Y_2) this.argument, null), 1);
                return new X_2();
            case 5:
                Y_2 scene = (Y_2) this.receiver;
                // The argument joins the receiver's j list before the D.S_2 with tag 4 is built
                // around both scenes.
                scene.j.add((Y_2) this.argument);
                return new D.S_2(4, scene, (Y_2) this.argument);
            default:
                return new D.S_2(5, (Y_2) this.receiver, (Q_2) this.argument);
        }
    }
}
