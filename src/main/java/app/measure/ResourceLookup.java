/*
 * Declares a lookup that turns a resource name into an integer id within a Context.
 */
package app.measure;

import android.content.Context;

public interface ResourceLookup {

    int resolveResourceId(Context context, String resourceName);

    /**
     * Variant with an extra boolean whose effect is left to implementations.
     */
    int resolveResourceIdFlagged(Context context, String resourceName, boolean flag);
}
