package com.dravolor.bpt_android.ui.history;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravolor.bpt_android.R;
import com.dravolor.bpt_android.persistence.database.HistoryModel;
import com.dravolor.bpt_android.ui.common.BaseHolder;

import java.util.List;

/**
 * Adapter to hold the scanner history.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder>
{

    /**
     * The list is kept by reference. Rows and getItemCount always read the list's current
     * contents.
     */
    private List<HistoryModel> mData;
    private LayoutInflater mInflater;
    private Context mContext;

    // data is passed into the constructor
    public HistoryAdapter(Context context, List<HistoryModel> data)
    {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot must be false because RecyclerView adds the row to its parent itself.
        View view = mInflater.inflate(R.layout.row_history, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        HistoryModel model = mData.get(position);
        holder.tvBarcode.setText(model.getBarcode());

        // Show additional information if present.
        String scanResult = model.getScanResult();
        if (TextUtils.isEmpty(scanResult))
        {
            // Both branches set the visibility because holders are reused. Otherwise a GONE left
            // by an earlier row would stay on this one.
            holder.tvResult.setVisibility(View.GONE);
        }
        else
        {
            holder.tvResult.setVisibility(View.VISIBLE);
            holder.tvResult.setText(model.getScanResult());
        }
        // An empty result, or "ticket unscanned" in any letter case, gets the check icon. Any
        // other result text gets the X icon.
        if (TextUtils.isEmpty(model.getScanResult()) || model.getScanResult().equalsIgnoreCase("ticket unscanned"))
        {
            holder.tvBarcode.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_smcheck), null, null, null);
        }
        else
        {
            holder.tvBarcode.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_smx), null, null, null);
        }
    }

    // total number of rows
    @Override
    public int getItemCount()
    {
        return mData.size();
    }

    // stores and recycles views as they are scrolled off screen
    class ViewHolder extends BaseHolder
    {

        TextView tvBarcode;
        TextView tvResult;

        public ViewHolder(View view)
        {
            super(view);
        }
    }
}
