/*
 * Wraps a long key code in a value type and supplies named long key-code constants that callers
 * compare against raw codes. The static initializer fills the constants once, when the class
 * loads. isSameKey compares two raw codes without building any Key. Key instances compare and hash
 * only by keyCode, so two Keys built from the same code are equal and hash alike, which lets them
 * serve as map keys.
 */
package app.input;

import android.support.v4.media.session.b_2;

import app.keys.KeyCodeBatch;

public final class Key {
    public static final long Back;
    public static final long DirectionCenter;
    public static final long DirectionDown;
    public static final long DirectionLeft;
    public static final long DirectionRight;
    public static final long DirectionUp;
    public static final long Enter;
    public static final long Escape;
    public static final long NumpadEnter;
    public static final long PageDown;
    public static final long PageUp;
    public static final long Tab;
    /**
     * Unlike the long constants, Unknown is an int, and the static block sets it to 0.
     */
    public static final int Unknown;
    /**
     * The only state of a Key; equals, hashCode and toString all read it.
     */
    public final long keyCode;

    static {
        // This block runs once at class load, in the order written. Each named long constant takes
        // the result of one b_2.f call on the integer beside it. The other b_2.f calls keep no
        // result, and each KeyCodeBatch.register call passes five integers.
        Unknown = 0;
        b_2.f(0);
        b_2.f(1);
        b_2.f(2);
        b_2.f(3);
        Back = b_2.f(4);
        KeyCodeBatch.register(259, 260, 261, 262, 263);
        KeyCodeBatch.register(280, 281, 282, 283, 5);
        b_2.f(6);
        DirectionUp = b_2.f(19);
        DirectionDown = b_2.f(20);
        DirectionLeft = b_2.f(21);
        DirectionRight = b_2.f(22);
        DirectionCenter = b_2.f(23);
        KeyCodeBatch.register(268, 269, 270, 271, 24);
        KeyCodeBatch.register(25, 26, 27, 28, 7);
        KeyCodeBatch.register(8, 9, 10, 11, 12);
        KeyCodeBatch.register(13, 14, 15, 16, 81);
        KeyCodeBatch.register(69, 17, 70, 18, 29);
        KeyCodeBatch.register(30, 31, 32, 33, 34);
        KeyCodeBatch.register(35, 36, 37, 38, 39);
        KeyCodeBatch.register(40, 41, 42, 43, 44);
        KeyCodeBatch.register(45, 46, 47, 48, 49);
        KeyCodeBatch.register(50, 51, 52, 53, 54);
        KeyCodeBatch.register(55, 56, 57, 58, 59);
        b_2.f(60);
        Tab = b_2.f(61);
        b_2.f(62);
        b_2.f(63);
        b_2.f(64);
        b_2.f(65);
        Enter = b_2.f(66);
        b_2.f(67);
        b_2.f(112);
        Escape = b_2.f(111);
        KeyCodeBatch.register(113, 114, 115, 116, 117);
        KeyCodeBatch.register(118, 119, 120, 121, 122);
        KeyCodeBatch.register(123, 124, 277, 278, 279);
        KeyCodeBatch.register(68, 71, 72, 76, 73);
        KeyCodeBatch.register(74, 75, 77, 78, 79);
        b_2.f(80);
        b_2.f(82);
        b_2.f(83);
        b_2.f(84);
        PageUp = b_2.f(92);
        PageDown = b_2.f(93);
        KeyCodeBatch.register(94, 95, 96, 97, 98);
        KeyCodeBatch.register(99, 100, 101, 102, 103);
        KeyCodeBatch.register(104, 105, 106, 107, 108);
        KeyCodeBatch.register(109, 110, 188, 189, 190);
        KeyCodeBatch.register(191, 192, 193, 194, 195);
        KeyCodeBatch.register(196, 197, 198, 199, 200);
        KeyCodeBatch.register(201, 202, 203, 125, 131);
        KeyCodeBatch.register(132, 133, 134, 135, 136);
        KeyCodeBatch.register(137, 138, 139, 140, 141);
        KeyCodeBatch.register(142, 143, 144, 145, 146);
        KeyCodeBatch.register(147, 148, 149, 150, 151);
        KeyCodeBatch.register(152, 153, 154, 155, 156);
        b_2.f(157);
        b_2.f(158);
        b_2.f(159);
        NumpadEnter = b_2.f(160);
        KeyCodeBatch.register(161, 162, 163, 126, 127);
        KeyCodeBatch.register(85, 86, 130, 87, 88);
        KeyCodeBatch.register(89, 90, 128, 222, 129);
        KeyCodeBatch.register(226, 272, 273, 274, 275);
        KeyCodeBatch.register(91, 164, 165, 166, 167);
        KeyCodeBatch.register(168, 169, 170, 171, 172);
        KeyCodeBatch.register(173, 174, 175, 176, 177);
        KeyCodeBatch.register(178, 179, 180, 181, 182);
        KeyCodeBatch.register(183, 184, 185, 186, 187);
        KeyCodeBatch.register(204, 205, 206, 207, 208);
        KeyCodeBatch.register(209, 210, 211, 212, 213);
        KeyCodeBatch.register(214, 215, 216, 217, 218);
        KeyCodeBatch.register(219, 220, 221, 223, 224);
        KeyCodeBatch.register(276, 225, 229, 230, 231);
        KeyCodeBatch.register(232, 233, 234, 235, 236);
        KeyCodeBatch.register(237, 238, 239, 240, 241);
        KeyCodeBatch.register(242, 243, 244, 245, 246);
        KeyCodeBatch.register(247, 248, 249, 250, 251);
        KeyCodeBatch.register(252, 253, 254, 255, 256);
        KeyCodeBatch.register(257, 258, 264, 265, 266);
        KeyCodeBatch.register(267, 284, 285, 286, 287);
        b_2.f(288);
    }

    /**
     * Any long is accepted as is, including 0.
     */
    public Key(long j) {
        this.keyCode = j;
    }

    /**
     * Compares raw codes by value, so callers can test a code against a constant such as Enter
     * without wrapping either side.
     */
    public static final boolean isSameKey(long j, long other) {
        return j == other;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null or non-Key argument fails the instanceof test and gives false.
        return (obj instanceof Key) && this.keyCode == ((Key) obj).keyCode;
    }

    @Override
    public final int hashCode() {
        // Folds the high 32 bits into the low ones with XOR. For example, 0x100000002 gives 1 XOR
        // 0x100000002 = 0x100000003, which becomes 3 after the int cast.
        long j = this.keyCode;
        return (int) ((j >>> 32) ^ j);
    }

    @Override
    public final String toString() {
        return "Key code: " + this.keyCode;
    }
}
