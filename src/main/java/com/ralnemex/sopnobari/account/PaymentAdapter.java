/*
 * Binds payment records to rows of layout_payment. Each view holder looks up its six text views
 * once, and onBindViewHolder fills them from the record at that position. The list is held by
 * reference, so the caller adds or removes records in it and then notifies this adapter.
 */
package com.ralnemex.sopnobari.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnemex.sopnobari.R;
import com.ralnemex.sopnobari.model.AndroidVersiona;

import java.util.ArrayList;

/**
 * Rows of payment records, given the caller's list itself: amount, method and purpose, from and to numbers,
 * transaction id, state and date.
 */
public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.ViewHolder> {

    private ArrayList<AndroidVersiona> items;
    private Context context;

    public PaymentAdapter(Context context, ArrayList<AndroidVersiona> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_payment, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        AndroidVersiona item = items.get(i);
        // A rent of 1500 is shown as "1500/-".
        viewHolder.tvAmount.setText(item.getRent() + "/-");
        viewHolder.tvCategory.setText(item.getCategory() + " " + item.getType());
        // getMobileNumber goes on the left of the arrow and getTnxNumber on the right.
        viewHolder.tvNumber.setText(item.getMobileNumber() + " → " + item.getTnxNumber());
        viewHolder.tvTrnx.setText(item.getTrain());
        viewHolder.tvState.setText(item.getPayStates());
        viewHolder.tvDate.setText(item.getPayDate());
    }

    @Override
    public int getItemCount() {
        // The row count reads the shared list directly, so it follows the caller's edits once the
        // caller notifies the adapter.
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAmount, tvCategory, tvNumber, tvTrnx, tvState, tvDate;

        public ViewHolder(View view) {
            super(view);
            tvAmount = view.findViewById(R.id.tvAmount);
            tvCategory = view.findViewById(R.id.tvCategory);
            tvNumber = view.findViewById(R.id.tvNumber);
            tvTrnx = view.findViewById(R.id.tvTrnx);
            tvState = view.findViewById(R.id.tvState);
            tvDate = view.findViewById(R.id.tvDate);
        }
    }
}
