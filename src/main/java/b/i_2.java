/*
 * Holds four final int constants that are set once in a static initializer and never change.
 */
package b;

public abstract class i_2 {
    public static final int a;
    public static final int b;
    public static final int c;
    public static final int d;

    static {
        a = 2131755188;
        b = 2131755397;
        c = 2131755409;
        d = 2131755410;
    }
}
