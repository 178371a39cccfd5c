package app.measure;

import layout.LayoutState;

public final class SizeMode {

    public int kind;
    public int extent;
    public int span;

    public SizeMode() {
        this.kind = 0;
        this.extent = 0;
        this.span = 0;
    }

    public SizeMode(int kind, int extent, int span) {
        this.kind = kind;
        this.extent = extent;
        this.span = span;
    }

    // Leaves all fields at zero; the argument is ignored.
    public SizeMode(int ignored) {
    }

    // With order 3 the second argument is the extent and the third the span;
    // any other order swaps them.
    public SizeMode(int kind, int extent, int span, int order) {
        if(order != 3) {
            this.kind = kind;
            this.span = extent;
            this.extent = span;
        }
        else {
            this.kind = kind;
            this.extent = extent;
            this.span = span;
        }
    }

    public static SizeMode create(LayoutState state) {
        // The checks run in priority order: expanded wins over fixed, and fixed over hidden. Only
        // the default case keeps span and extent; the others zero them.
        if(state.expanded) {
            return new SizeMode(3, 0, 0, 2);
        }

        if(state.fixed) {
            return new SizeMode(2, 0, 0, 2);
        }

        if(state.hidden) {
            return new SizeMode(0, 0, 0, 2);
        }

        // Order 2 swaps the last two arguments, so span gets state.span and extent gets
        // state.extent.
        return new SizeMode(1, state.span, state.extent, 2);
    }

    /**
     * True only for kind 3, which create assigns to expanded states.
     */
    public final boolean isExpanded() {
        return this.kind == 3;
    }
}
