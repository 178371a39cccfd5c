/*
 * Keeps the full list of lines and a filtered copy that the RecyclerView reads. filter rebuilds
 * the copy with a case-insensitive substring match and tells the view to redraw, and both the row
 * count and each bound row come from the copy alone.
 */
package helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendetro.wifi_router.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

// Shows the lines of an asset, one a row, narrowed to those that hold a search text.
public final class AssetAdapter extends RecyclerView.Adapter<AssetAdapter.LineHolder> {

    private final LayoutInflater inflater;
    private final List<String> lines;
    private final List<String> shown;

    public AssetAdapter(Context context, List<String> lines) {
        this.inflater = LayoutInflater.from(context);
        this.lines = lines;
        // Starts as a copy so every line shows before any search. This class never changes lines,
        // so each filter starts again from the full list.
        this.shown = new ArrayList<>(lines);
    }

    public void filter(String text) {
        // Both sides are lowercased with Locale.ROOT, so "NETGEAR" and "netgear" match the same
        // rows. An empty text is contained in every line and brings them all back.
        String wanted = text.toLowerCase(Locale.ROOT);
        shown.clear();
        for (String line : lines) {
            if (line.toLowerCase(Locale.ROOT).contains(wanted)) {
                shown.add(line);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public LineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LineHolder((TextView) inflater.inflate(R.layout.asset_row, parent, false));
    }

    @Override
    public void onBindViewHolder(LineHolder holder, int position) {
        holder.line.setText(shown.get(position));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static final class LineHolder extends RecyclerView.ViewHolder {

        final TextView line;

        LineHolder(TextView line) {
            super(line);
            this.line = line;
        }
    }
}
