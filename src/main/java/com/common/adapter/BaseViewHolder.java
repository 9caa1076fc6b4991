/*
 * Caches row views by id, so a recycled row binds without repeated lookups; both setText overloads
 * and setOnClickListener go through that cache.
 */
package com.common.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a BaseRvAdapter: finds its views by id once and keeps them. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails where the result is used.
        // The setText overloads need a TextView at that id.
        return (T) view;
    }

    public void setText(CharSequence text, int id) {
        ((TextView) getView(id)).setText(text);
    }

    public void setText(int textRes, int id) {
        ((TextView) getView(id)).setText(textRes);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }
}
