/*
 * Adapts a fixed array to Android list and spinner widgets. getView and getDropDownView both fetch
 * the item at a position and hand it to the subclass's getItemView, which builds or reuses the
 * row.
 */
package pl.melrito.railsmobile.coreprovider.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

/**
 * Base array adapter.
 * For each object getView calls getItemView, where the row is initialized by the concrete adapter.
 */
public abstract class BaseArrayAdapter<T> extends ArrayAdapter<T> {

    protected Context context;
    protected T[] items;
    protected ViewGroup parent;

    public BaseArrayAdapter(Context context, T[] items) {
        // The row layout id -1 is never inflated, because both view methods are overridden to
        // delegate to getItemView.
        super(context, -1, items);

        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public T getItem(int position) {
        // A position at or past the array's end yields null, so getItemView must accept a null
        // item.
        if (items.length > position) {
            return items[position];
        } else {
            return null;
        }
    }

    public abstract View getItemView(int position, T item, View convertView);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        // Kept so subclasses can reach the list's parent while building a row; getDropDownView
        // leaves it unchanged.
        this.parent = parent;
        return getItemView(position, item, convertView);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, getItem(position), convertView);
    }

}
