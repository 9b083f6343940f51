/*
 * Abstract base for cost records. Identifying strings default to empty and every money or quantity
 * field defaults to BigDecimal zero, so a record a parser leaves partly unfilled holds no null in
 * these fields.
 */
package app.model;

import java.math.BigDecimal;

public abstract class Charges extends BaseModel {
    public int id = 0;
    public int projectId = 0;
    public String code = "";
    public String remark = "";
    public String date = "";
    public String operator = "";
    public String name = "";
    public String supplierCode = "";
    public String supplier = "";
    public String model = "";
    public String unit = "";
    public BigDecimal amount = new BigDecimal(0);
    public BigDecimal tax = new BigDecimal(0);
    public BigDecimal totalPrice = new BigDecimal(0);
    public BigDecimal totalMoney = new BigDecimal(0);
    public BigDecimal money = new BigDecimal(0);
    public BigDecimal price = new BigDecimal(0);
    public BigDecimal taxMoney = new BigDecimal(0);
}
