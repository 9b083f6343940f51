/*
 * Each fee is held as a string, not a number, and starts empty, so callers must parse it before
 * doing arithmetic.
 */
package app.model;

/**
 * Cost totals of one project (the project summary).
 */
public class CostRecord extends BaseModel {
    public String materialFee = "";
    public String mechanicalFee = "";
    public String employeeFee = "";
    public String officeFee = "";
    public String cheapFee = "";
    public String labourFee = "";
}
