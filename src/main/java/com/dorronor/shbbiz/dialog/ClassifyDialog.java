/*
 * Single-choice dialog over the given categories. A row tap sets the checked index and redraws all
 * rows. Confirm passes that category to the listener and closes, while other buttons only close.
 * The rows and views are built in onCreate, which runs on the first show.
 */
package com.dorronor.shbbiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.biz.httputils.mode.ClassifyModel;
import com.dorronor.shbbiz.R;

import java.util.List;

/**
 * Lists the given categories in rv_list; tapping a row checks it (one at a time). Confirm passes
 * the checked category to the listener (none checked: nothing is passed) and closes; cancel closes.
 */
public class ClassifyDialog extends Dialog {
    TextView tvCancle;
    TextView tvConfirm;
    RecyclerView rvList;
    private final List<ClassifyModel> items;
    /**
     * The checked index into items, where -1 means none. It survives only as long as this dialog
     * object.
     */
    private int checked = -1;
    private OnConfirmListener onConfirmListener;

    /**
     * The list is kept as given. Changing it while the dialog is shown can make checked point at
     * another item.
     */
    public ClassifyDialog(Context context, List<ClassifyModel> items) {
        super(context, R.style.custom_dialog2);
        this.items = items;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_classify_layout);
        ButterKnife.bind(this);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_single_choice, parent, false);
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                CheckedTextView row = (CheckedTextView) holder.itemView;
                row.setText(items.get(position).getTitle());
                // Rows are recycled, so the check state is set from the index on every bind rather
                // than kept in the view.
                row.setChecked(position == checked);
                row.setOnClickListener(v -> {
                    // The holder's current position is used rather than the captured position,
                    // which can be stale after a rebind. For a detached holder it gives
                    // NO_POSITION (-1), which here means none checked.
                    checked = holder.getAdapterPosition();
                    // A full redraw also clears the check from the row that was checked before.
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    public void onViewClicked(View v) {
        // Confirm passes a category only when a row is checked and a listener is set. For example,
        // with items [A, B, C], tapping B sets checked to 1, and confirm passes B.
        if (v.getId() == R.id.tv_confirm && checked != -1 && onConfirmListener != null) {
            onConfirmListener.onConfirm(items.get(checked));
        }
        // The dialog closes on every button, whether confirm or cancel.
        dismiss();
    }

    public interface OnConfirmListener {
        void onConfirm(ClassifyModel classify);
    }
}
