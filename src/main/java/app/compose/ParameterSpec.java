package app.compose;

import D0.Z_2;

import S.A0;

import I4.g_2;

import app.helpers.DialogManager;

/**
 * Describes an operation through its counts of int and object arguments and through how it runs
 * them.
 */
public abstract class ParameterSpec {
    public final int maxArg;
    public final int minArg;

    /**
     * By the field names the first value is the minimum number of arguments and the second the
     * maximum.
     */
    public ParameterSpec(int i, int i2) {
        this.minArg = i;
        this.maxArg = i2;
    }

    public abstract void execute(g_2 arguments, DialogManager dialogManager, A0 target, Z_2 callbacks);

    public String parameterName(int i) {
        return "IntParameter(" + i + ")";
    }

    public String objectParameterName(int i) {
        return "ObjectParameter(" + i + ")";
    }

    @Override
    public final String toString() {
        // A class with no simple name, such as an anonymous one, prints an empty string.
        String simpleName = b7.u_2.a(getClass()).c();
        return simpleName != null ? simpleName : "";
    }

    // bit 0 of the mask zeroes the first count, bit 1 the second
    public ParameterSpec(int i, int i2, int i3) {
        // For example, (1, 0, 2) keeps 1 and zeroes the second value.
        this((i3 & 1) != 0 ? 0 : i, (i3 & 2) != 0 ? 0 : i2);
    }

    /** Both counts at their default, zero, as an operation without arguments (NodeLifecycleUpdater) declares it. */
    public ParameterSpec() {
        this(0, 0, 3);
    }
}
