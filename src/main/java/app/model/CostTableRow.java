/*
 * One title, value, cost and profit row of a cost table, with every column held as display text.
 */
package app.model;

/**
 * All strings start empty rather than null.
 */
public class CostTableRow extends BaseModel {
    public String title = "";
    public String value = "";
    public String cost = "";
    public String profit = "";
}
