/*
 * Checks how SizeMode.create chooses among LayoutState's flags. Expanded takes precedence over
 * fixed and fixed over hidden, and span and extent survive only when no flag is set.
 */
package com.fendetro.wifi_router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.measure.SizeMode;
import layout.LayoutState;

import org.junit.Test;

public class SizeModeTest {

    private static SizeMode create(boolean expanded, boolean fixed, boolean hidden) {
        LayoutState state = new LayoutState();
        state.expanded = expanded;
        state.fixed = fixed;
        state.hidden = hidden;
        // Nonzero sizes let each test see whether create kept or cleared them.
        state.span = 4;
        state.extent = 7;
        return SizeMode.create(state);
    }

    @Test
    public void expandedWinsOverFixedAndFixedOverHidden() {
        // All three flags are set here, so expanded alone decides the result. Each following case
        // clears the flag that won before.
        SizeMode expanded = create(true, true, true);
        assertEquals(3, expanded.kind);
        assertTrue(expanded.isExpanded());
        assertEquals(0, expanded.span + expanded.extent);
        SizeMode fixed = create(false, true, true);
        assertEquals(2, fixed.kind);
        assertFalse(fixed.isExpanded());
        assertEquals(0, fixed.span + fixed.extent);
        SizeMode hidden = create(false, false, true);
        assertEquals(0, hidden.kind);
        assertEquals(0, hidden.span + hidden.extent);
    }

    @Test
    public void onlyTheDefaultKeepsSpanAndExtent() {
        // With no flag set, kind is 1, and this is the only case where 4 and 7 pass through.
        SizeMode plain = create(false, false, false);
        assertEquals(1, plain.kind);
        assertFalse(plain.isExpanded());
        assertEquals(4, plain.span);
        assertEquals(7, plain.extent);
    }
}
