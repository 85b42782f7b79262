/*
 * Works like the array-based adapter, but is backed by a List that callers can also reach through
 * the public items field. replaceItems swaps that list's contents in place.
 */
package pl.melrito.railsmobile.coreprovider.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Base list adapter.
 * For each object getView calls getItemView, where the row is initialized by the concrete adapter.
 */
public abstract class BaseArrayListAdapter<T> extends ArrayAdapter<T> {

    protected Context context;
    public List<T> items;
    protected ViewGroup parent;

    public BaseArrayListAdapter(Context context, List<T> items) {
        // The row layout id -1 is never inflated, because getView and getDropDownView both
        // delegate to getItemView.
        super(context, -1, items);

        this.context = context;
        this.items = items;

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        // A position at or past the list's end yields null, so getItemView must accept a null
        // item.
        if (items.size() > position) {
            return items.get(position);
        } else {
            return null;
        }
    }

    public abstract View getItemView(int position, T item, View convertView);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        // Kept for subclasses that need the parent while building a row; getDropDownView does not
        // update it.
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

    public void replaceItems(List<T> newData) {
        // ArrayAdapter's clear and addAll act on the list given to the constructor, which is also
        // the one held in items, so getCount and getItem see the new data once
        // notifyDataSetChanged redraws.
        clear();
        addAll(newData);
        notifyDataSetChanged();
    }

}
