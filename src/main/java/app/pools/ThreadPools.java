/*
 * Holds two static e_2 instances, created once at class load with arguments 3 and 4.
 */
package app.pools;

import j5.e_2;

public abstract class ThreadPools {
    public static final e_2 workerPool = new e_2(3);
    public static final e_2 uiPool = new e_2(4);
}
