/*
 * Keeps a VideoPlayerController's videoWidth and videoHeight in step with the size values
 * delivered through the u callback of N. Every other callback of N is implemented with an empty
 * body, so those events have no effect on the controller. The writes go to fields on the
 * controller that is passed in, so any other code reading those fields sees the latest reported
 * size. The mode passed to the constructor is stored, and u gives the same result for every mode.
 */
package app.chapters;

import V1.E_2;
import V1.G_2;
import V1.J_2;
import V1.K_2;
import V1.L_2;
import V1.M;
import V1.N;
import V1.O_2;
import V1.Z_2;
import V1.b0_2;
import V1.f0_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PlayerEventListener implements N {
    public final int mode;
    public final VideoPlayerController controller;

    public PlayerEventListener(VideoPlayerController videoPlayerController, int mode) {
        this.mode = mode;
        this.controller = videoPlayerController;
    }

    @Override
    public final void A(int first, int second) {
    }

    @Override
    public final void E(L_2 value) {
    }

    @Override
    public final void F(boolean flag) {
    }

    @Override
    public final void a(int value) {
    }

    @Override
    public final void b(int value) {
    }

    @Override
    public final void c(M value) {
    }

    @Override
    public final void d(J_2 value) {
    }

    @Override
    public final void e(int value) {
    }

    @Override
    public final void f(K_2 value) {
    }

    @Override
    public final void g(boolean flag) {
    }

    @Override
    public final void h() {
    }

    @Override
    public final void i(G_2 value) {
    }

    @Override
    public final void j(boolean flag) {
    }

    @Override
    public final void k(List list) {
    }

    @Override
    public final void l(int value, boolean flag) {
    }

    @Override
    public final void m(Z_2 value) {
    }

    @Override
    public final void n(V1.B_2 mediaItem, int value) {
    }

    @Override
    public final void o(int value, boolean flag) {
    }

    @Override
    public final void p(E_2 value) {
    }

    @Override
    public final void q(X1.c_2 value) {
    }

    @Override
    public final void r(int value) {
    }

    @Override
    public final void s(int value) {
    }

    @Override
    public final void t(int value, O_2 first, O_2 second) {
    }

    // Both modes record the new video size the same way
    @Override
    public final void u(f0_2 videoSize) {
        // A null size fails here, before the controller's fields are written, so width and height
        // are never left half-updated.
        Intrinsics.checkNotNullParameter(videoSize, "videoSize");
        // Width and height are copied from the a and b fields of the size argument, in that order.
        this.controller.videoWidth = videoSize.a;
        this.controller.videoHeight = videoSize.b;
    }

    @Override
    public final void w(b0_2 value) {
    }

    @Override
    public final void x(J_2 value) {
    }

    @Override
    public final void y(boolean flag) {
    }
}
