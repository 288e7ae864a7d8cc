/*
 * Shows the current user's saved scan history together with the admitted and remaining ticket
 * counts from the server. Dagger injects the service and the database in onCreate. Once the view
 * exists, onViewCreated loads the history from the database and shows either the list or an
 * empty-state text. It then starts a NetworkTask with a COUNT request. The task reports back
 * through onResult, which either fills in the count text or shows an error dialog.
 */
package com.dravolor.bpt_android.ui.history;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravolor.bpt_android.R;
import com.dravolor.bpt_android.api.BPTRequest;
import com.dravolor.bpt_android.api.BPTService;
import com.dravolor.bpt_android.api.NetworkTask;
import com.dravolor.bpt_android.api.model.BPTResponse;
import com.dravolor.bpt_android.api.model.RequestType;
import com.dravolor.bpt_android.api.model.ResponseType;
import com.dravolor.bpt_android.di.Dagger;
import com.dravolor.bpt_android.persistence.database.DBContext;
import com.dravolor.bpt_android.persistence.database.HistoryModel;
import com.dravolor.bpt_android.ui.common.BaseFragment;
import com.dravolor.bpt_android.util.DialogUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Fragment for the history page.
 */
public class HistoryFragment extends BaseFragment implements NetworkTask.APICallback
{

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.tv_no_history)
    TextView tvNoHistory;
    @Inject
    BPTService api;
    @Inject
    DBContext db;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onViewCreated, because onViewCreated reads api and
        // db.
        Dagger.mainComponent(getActivity()).inject(this);
    }

    @Override
    protected int getFragmentLayout()
    {
        return R.layout.fragment_history;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Tints the spinner white; SRC_IN keeps the drawable's shape and replaces only its color.
        pbLoading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        rvHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        // getHistory queries on the calling thread, so this database read runs on the main thread
        // while the view is being set up.
        List<HistoryModel> data = db.getHistory(api.getUser());
        // With no rows, no adapter is set, so the list shows nothing and only the no-history text
        // is visible.
        if (data.size() == 0)
        {
            tvNoHistory.setVisibility(View.VISIBLE);
        }
        else
        {
            HistoryAdapter adapter = new HistoryAdapter(getActivity(), data);
            rvHistory.setAdapter(adapter);
        }
        // The count is requested every time the view is created, whether or not any history
        // exists.
        NetworkTask task = new NetworkTask(api, this);
        task.execute(new BPTRequest(RequestType.COUNT));
    }

    @OnClick(R.id.bt_back)
    public void onBack()
    {
        getActivity().onBackPressed();
    }

    @Override
    public void onResult(BPTResponse response)
    {
        // The result can arrive after the fragment has been detached, when its views and fragment
        // manager may no longer be usable, so it stops here.
        if (!isAdded())
        {
            return;
        }
        if (response.responseType() == ResponseType.SUCCESS)
        {
            pbLoading.setVisibility(View.INVISIBLE);
            tvCount.setVisibility(View.VISIBLE);
            String msg = response.getMessage();
            // message format is "total:admitted"
            String[] counts = msg.split(":");
            // Index 1 is the admitted count and index 0 is the total; for "120:45" the text reads
            // "45 ADMITTED / 75 REMAINING". A message without a colon or with non-numeric parts
            // throws here.
            int checked = Integer.parseInt(counts[1]);
            int total = Integer.parseInt(counts[0]);
            int difference = total - checked;
            tvCount.setText(checked + " ADMITTED / " + difference + " REMAINING");
        }
        else
        {
            // Both branches hide the spinner; on failure the count text stays hidden and only the
            // error dialog appears.
            pbLoading.setVisibility(View.INVISIBLE);
            DialogUtils.showError(response.responseType(), getFragmentManager());
        }
    }
}
