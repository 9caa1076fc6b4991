/*
 * Adapter for category rows with a batch mode for multi-select. The ticks live in a set beside the
 * list, not in the models. Outside batch mode only the edit button acts, through ChangeListener.
 * Inside it, a row tap toggles its tick and reports through OnSelectAllChangedListener whether all
 * rows are now ticked.
 */
package com.dorronor.shbbiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.biz.httputils.mode.ClassifyModel;
import com.dorronor.shbbiz.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Category rows: the name with an edit button, or in batch mode a checkbox instead, which a tap on
 * the row toggles.
 */
public class ProductCategoryManagerAdapter extends BaseAdapter {
    private final Context context;
    private final List<ClassifyModel> datas = new ArrayList<>();
    /**
     * Ticks are keyed by ClassifyModel equals/hashCode, so two equal models share one tick.
     */
    private final Set<ClassifyModel> selected = new HashSet<>();
    /**
     * Decides per row whether the checkbox or the edit button shows, and whether the row is
     * clickable.
     */
    private boolean batchMode;
    private ChangeListener changeListener;
    private OnSelectAllChangedListener onSelectAllChangedListener;

    public ProductCategoryManagerAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<ClassifyModel> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        // Keeps only the ticks whose models are still in the new list. This method does not
        // refresh the view, so the caller must call notifyDataSetChanged.
        selected.retainAll(datas);
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setOnSelectAllChangedListener(OnSelectAllChangedListener listener) {
        this.onSelectAllChangedListener = listener;
    }

    public boolean isSelecedAll() {
        // An empty list never counts as all selected, even though the set then also has size 0.
        return !datas.isEmpty() && selected.size() == datas.size();
    }

    /**
     * Ticks every row or none, then redraws. It does not call the select-all listener, because the
     * caller already knows the new state.
     */
    public void allSelecteOrNot(boolean selectAll) {
        selected.clear();
        if (selectAll) selected.addAll(datas);
        notifyDataSetChanged();
    }

    /** The ticked categories, in list order. */
    public List<ClassifyModel> getSelectedItem() {
        // Walks datas rather than the set, so the result keeps list order and not hash order.
        List<ClassifyModel> out = new ArrayList<>();
        for (ClassifyModel model : datas) {
            if (selected.contains(model)) out.add(model);
        }
        return out;
    }

    /** Turns batch mode on or off; leaving it drops the ticks. */
    public void setCheckboxStatus(boolean show) {
        batchMode = show;
        // The listener hears "not all selected" only when ticks existed, which avoids a call when
        // nothing changed.
        if (!show && !selected.isEmpty()) {
            selected.clear();
            if (onSelectAllChangedListener != null) onSelectAllChangedListener.onSelectAllChanged(false);
        }
        notifyDataSetChanged();
    }

    public void deleteSelectedItem(List<ClassifyModel> items) {
        // Removes the given models from both the list and the ticks, by equals.
        datas.removeAll(items);
        selected.removeAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public ClassifyModel getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across deletions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every bind below resets visibility, the check state and the
        // listeners, to keep no state from an earlier row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_product_category, parent, false);
        }
        ClassifyModel model = datas.get(position);
        CheckBox checkBox = convertView.findViewById(R.id.cb_select);
        TextView edit = convertView.findViewById(R.id.tv_edit);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(model.getTitle());
        checkBox.setVisibility(batchMode ? View.VISIBLE : View.GONE);
        checkBox.setChecked(selected.contains(model));
        edit.setVisibility(batchMode ? View.GONE : View.VISIBLE);
        edit.setOnClickListener(v -> {
            if (changeListener != null) changeListener.onChange("edit", position, model);
        });
        // setOnClickListener makes a view clickable even when given null. That is why setClickable
        // must come after it, so that outside batch mode the row takes no taps.
        convertView.setOnClickListener(batchMode ? v -> toggle(model) : null);
        convertView.setClickable(batchMode);
        return convertView;
    }

    private void toggle(ClassifyModel model) {
        // remove returns false when the model was not ticked, and the model is then added. One
        // call therefore flips the tick either way.
        if (!selected.remove(model)) selected.add(model);
        notifyDataSetChanged();
        // This is reported after every toggle. For example, with 3 rows and 2 ticked, ticking the
        // third reports true.
        if (onSelectAllChangedListener != null) onSelectAllChangedListener.onSelectAllChanged(isSelecedAll());
    }

    /** A row's action: type "edit" for its edit button. */
    public interface ChangeListener {
        void onChange(String type, int position, ClassifyModel classifyModel);
    }

    public interface OnSelectAllChangedListener {
        void onSelectAllChanged(boolean isSelectedAll);
    }
}
