/*
 * A mutable holder of three layout flags and two sizes, with no logic.
 */
package layout;

public final class LayoutState {

    public boolean expanded;
    public boolean fixed;
    public boolean hidden;
    public int span;
    public int extent;
}
