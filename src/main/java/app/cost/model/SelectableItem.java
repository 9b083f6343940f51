/*
 * Pairs a display name with a selection flag that starts as false, for items in a list that can be
 * toggled.
 */
package app.cost.model;

public class SelectableItem {
    public String name;
    public Boolean selected;

    public SelectableItem(String name) {
        this.name = name;
        this.selected = false;
    }

    public void setSelected(boolean isSelected) {
        this.selected = isSelected;
    }
}
