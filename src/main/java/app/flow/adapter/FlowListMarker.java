/*
 * Empty marker type; FlowSpinnerAdapter only checks whether one is set.
 */
package app.flow.adapter;

public interface FlowListMarker {
}
