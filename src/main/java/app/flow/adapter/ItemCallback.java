/*
 * Empty type held by ProjectListAdapter; ProjectItemClickListener casts it to
 * ProjectIndexCallback.
 */
package app.flow.adapter;

public interface ItemCallback {
}
