package app.flow.pick;

import com.jalsanix.prjandroid.Fragments.Flow.FlowDetailFragment;

import app.model.FlowInfo;
import app.model.ParseResult;

public final class FlowDetailUpdater implements Runnable {
    public final FlowDetailFragment fragment;
    public final ParseResult result;

    public FlowDetailUpdater(FlowDetailFragment fragment, ParseResult result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final void run() {
        // Replaces flowInfo with the first row, if any, before reloading; a failed request has no
        // rows and keeps the current flowInfo.
        if (result.rows.size() > 0) {
            fragment.flowInfo=(FlowInfo) result.rows.get(0);
        }
        fragment.loadFlowDetail();
    }
}
