/*
 * Implements FlowListMarker with no state and no methods, so an instance carries only its type.
 */
package app.flow.pick;

import com.jalsanix.prjandroid.Fragments.Flow.FlowAttachmentFragemnt;

import app.flow.adapter.FlowListMarker;

/**
 * Has no behavior of its own. The fragment argument is ignored.
 */
public class FlowAttachmentMarker implements  FlowListMarker {
    public FlowAttachmentMarker(FlowAttachmentFragemnt fragment) {
    }
}
