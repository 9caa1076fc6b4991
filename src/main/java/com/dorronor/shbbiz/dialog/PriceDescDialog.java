/*
 * Builds the rows of a dialog from groups of price items, with a thin rule between groups;
 * onViewClicked closes it. The constructor sets the layout, so setData can be called straight
 * after it, and setData returns the dialog so the calls can be chained.
 */
package com.dorronor.shbbiz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.httputils.mode.PriceItemModel;
import com.dorronor.shbbiz.R;

import java.util.List;

/** An order's expected-income breakdown: one name and amount row per line, a rule between groups. */
public class PriceDescDialog extends Dialog {
    LinearLayout llContainerVertical;

    public PriceDescDialog(Context context) {
        super(context, R.style.custom_dialog2);
        setContentView(R.layout.dialog_price_desc);
        ButterKnife.bind(this);
    }

    public PriceDescDialog setData(List<List<PriceItemModel>> groups) {
        // Clearing first makes a second setData call replace the rows rather than add to them.
        llContainerVertical.removeAllViews();
        for (List<PriceItemModel> group : groups) {
            // A rule goes in only when the container already holds something, so none sits above
            // the first group. With groups [[a], [], [b]], two rules end up next to each other,
            // because the empty group adds a rule but no rows.
            if (llContainerVertical.getChildCount() > 0) {
                View rule = new View(getContext());
                rule.setBackgroundResource(R.color.color_f5f5f5);
                // The rule is full width and 2 raw pixels high, not 2 dp.
                llContainerVertical.addView(rule, LinearLayout.LayoutParams.MATCH_PARENT, 2);
            }
            for (PriceItemModel line : group) {
                // Inflating against the container without attaching gives the row the container's
                // layout params; the addView call below attaches it.
                View row = getLayoutInflater().inflate(R.layout.item_discount_info_layout, llContainerVertical, false);
                ((TextView) row.findViewById(R.id.tv_discount_name)).setText(line.title);
                ((TextView) row.findViewById(R.id.tv_discount_price)).setText(line.price);
                llContainerVertical.addView(row);
            }
        }
        // Returning the dialog allows new PriceDescDialog(c).setData(groups).show().
        return this;
    }

    public void onViewClicked() {
        dismiss();
    }
}
