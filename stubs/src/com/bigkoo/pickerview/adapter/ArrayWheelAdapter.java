// Stand-in for com.bigkoo:pickerview's ArrayWheelAdapter (not served): the items one WheelView offers.
package com.bigkoo.pickerview.adapter;

import java.util.List;

/** The items of one wheel, in order. */
public class ArrayWheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public Object getItem(int index) {
        return items.get(index);
    }
}
