package pl.melrito.railsmobile.coreprovider.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Base recycler adapter.
 * For each position onBindViewHolder calls bindItem, where the item is bound by the concrete adapter.
 */

public abstract class BaseMenuAdapter<T, R extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<R> {
    protected Context context;
    protected List<T> items;

    public BaseMenuAdapter(Context context, List<T> menuItems) {
        this.context = context;
        // The caller's list is kept, not copied, so later changes to it must be followed by a
        // notify call on this adapter.
        items = menuItems;
    }

    @Override
    public void onBindViewHolder(R holder, int position) {
        T item = items.get(position);
        bindItem(holder, item);
    }

    /**
     * Receives only the item, not its position.
     */
    public abstract void bindItem(R holder, T item);

    @Override
    public int getItemCount() {
        return items.size();
    }
}
