/*
 * Pops the DialogManager once per unit of the int that arguments.b(0) returns; zero or negative
 * counts pop nothing.
 */
package app.compose;

import D0.Z_2;

import S.A0;

import I4.g_2;

import app.helpers.DialogManager;

public final class CountOp extends ParameterSpec {
    /**
     * Mask 2 zeroes the second count, so this shared instance gets minArg 1 and maxArg 0.
     */
    public static final CountOp count = new CountOp(1, 0, 2);

    @Override
    public final void execute(g_2 arguments, DialogManager dialogManager, A0 target, Z_2 callbacks) {
        int times = arguments.b(0);
        for (int i = 0; i < times; i++) {
            dialogManager.pop();
        }
    }

    @Override
    public final String parameterName(int i) {
        return i == 0 ? "count" : super.parameterName(i);
    }

    public CountOp(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
