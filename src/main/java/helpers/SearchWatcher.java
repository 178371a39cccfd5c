/*
 * Passes the search field's whole text to AssetAdapter.filter after each edit, so the list narrows
 * or widens as the text changes. The other two callbacks do nothing.
 */
package helpers;

import android.text.Editable;
import android.text.TextWatcher;

// Narrows the adapter to the search field's text as it changes.
public final class SearchWatcher implements TextWatcher {

    private final AssetAdapter adapter;

    public SearchWatcher(AssetAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        adapter.filter(s.toString());
    }
}
