/*
 * Plain serializable price row. Amounts default to BigDecimal zero and text fields to empty
 * strings. PriceType enumerates the three kinds of price list that share this row shape.
 */
package app.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A base price row (material, machinery or labour). code holds the item code, taxPrice the
 * tax-inclusive unit price and tax the rate as a fraction (0.13).
 */
public class MaterialPrice extends BaseModel implements Serializable {
    public String code = "";
    public String name = "";
    public String catalogName = "";
    public String model = "";
    public String unit = "";
    public String supplierCode = "";
    public String supplierName = "";
    public BigDecimal taxPrice = new BigDecimal(0);
    /**
     * Sits beside taxPrice and stays zero unless a caller sets it; nothing here derives it.
     */
    public BigDecimal fuelPrice = new BigDecimal(0);
    public BigDecimal tax = new BigDecimal(0);
    public String remark = "";
    public String ticketType = "";
    public String buyMode = "";

    public static enum PriceType {
        Material,
        Mechanical,
        Labour
    }
}
