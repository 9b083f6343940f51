/*
 * Serializable payroll row: the worker's ids and identity fields, the pay components and totals,
 * plus a date, an operator and a remark.
 */
package app.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A payroll row of a project worker.
 */
public class PayrollRecord extends BaseModel implements Serializable {
    public int id = 0;
    public int projectId = 0;
    public int labourId = 0;
    public int typeId = 0;
    public int catalogId = 0;
    public int groupId = 0;
    public String labourType = "";
    public String supplierCode = "";
    public String shortName = "";
    public String name = "";
    public String sex = "";
    public String mobile = "";
    public String cardId = "";
    public String workType = "";
    /**
     * Each pay amount starts as its own BigDecimal zero, so an unset component is zero, never
     * null. Nothing here computes totalMoney or taxMoney from the other amounts.
     */
    public BigDecimal salary = new BigDecimal(0);
    public BigDecimal plus = new BigDecimal(0);
    public BigDecimal extraSalary = new BigDecimal(0);
    public BigDecimal food = new BigDecimal(0);
    public BigDecimal money = new BigDecimal(0);
    public BigDecimal tax = new BigDecimal(0);
    public BigDecimal totalPrice = new BigDecimal(0);
    public BigDecimal totalMoney = new BigDecimal(0);
    public BigDecimal taxMoney = new BigDecimal(0);
    public String date = "";
    public String operator = "";
    public String remark = "";
}
