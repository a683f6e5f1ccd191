/*
 * Lists the updates of one Report, taken from the launching intent's "check" extra, in a
 * RecyclerView with dividers. A swipe-to-refresh gesture fetches the report again by its id
 * through RollerbankApi. On success, the new Report replaces both the check field and the
 * adapter's data before the list is redrawn.
 */
package nl.calreren.rollerbanknl.Activities;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.flurry.android.FlurryAgent;

import nl.calreren.rollerbanknl.DividerItemDecoration;
import nl.calreren.rollerbanknl.R;
import nl.calreren.rollerbanknl.ToastHelper;
import nl.calreren.rollerbanknl.adapters.UpdatesAdapter;
import nl.calreren.rollerbanknl.api.RollerbankApi;
import nl.calreren.rollerbanknl.callbacks.ResultListener;
import nl.calreren.rollerbanknl.models.Report;

public class UpdatesActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    private Report check;
    private RecyclerView updatesList;
    private UpdatesAdapter updatesAdapter;
    private RollerbankApi apiClient;
    private SwipeRefreshLayout swipeRefresh;

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return true;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_updates);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        FlurryAgent.logEvent("View_Detail_Updates");

        apiClient = new RollerbankApi(this);

        // Must be present, because onRefresh reads its id; a missing extra makes a refresh throw a
        // NullPointerException.
        check = (Report) getIntent().getSerializableExtra("check");

        updatesList = findViewById(R.id.recyclerView);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        updatesList.setLayoutManager(layoutManager);

        final DividerItemDecoration divider = new DividerItemDecoration(this);
        updatesList.addItemDecoration(divider);

        updatesAdapter = new UpdatesAdapter(check);

        updatesList.setAdapter(updatesAdapter);

        swipeRefresh = findViewById(R.id.swipeReload);
        swipeRefresh.setOnRefreshListener(this);

        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
    }

    @Override
    public void onRefresh() {
        // Called by SwipeRefreshLayout when the user pulls down; both outcomes are handled through
        // runOnUiThread, because views and the adapter may only be touched on the main thread.
        apiClient.fetchRollerbank(check.getId(), new ResultListener() {
            @Override
            public void onFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showFailedUpdatesToast(UpdatesActivity.this);
                    }
                });
            }

            @Override
            public void onResult(final Object object) {
                // The listener carries the result as a plain Object, so it is cast back to Report
                // here.
                final Report report = (Report) object;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Updating the field makes later refreshes use the fetched Report's id;
                        // notifyDataSetChanged redraws the list from the replaced data, and
                        // setRefreshing(false) stops the spinner.
                        check = report;
                        updatesAdapter.setCheck(report);
                        updatesAdapter.notifyDataSetChanged();
                        swipeRefresh.setRefreshing(false);
                    }
                });
            }
        });
    }
}
