/*
 * Extends Charges with a log id, a formula string and eleven BigDecimal cost and fuel components
 * of a project's value, all starting at AppConfig.zero.
 */
package app.model;

import app.config.AppConfig;

import java.math.BigDecimal;

public class ProjectValue extends Charges {
    public int logId = 0;
    /**
     * Stays empty until a caller fills it; nothing here evaluates it.
     */
    public String formula = "";
    /**
     * All share the one AppConfig.zero instance. BigDecimal is immutable, so reassigning one
     * field never changes another.
     */
    public BigDecimal employeeCost = AppConfig.zero;
    public BigDecimal materialCost = AppConfig.zero;
    public BigDecimal mechanicalCost = AppConfig.zero;
    public BigDecimal manageCost = AppConfig.zero;
    public BigDecimal fuelTax = AppConfig.zero;
    public BigDecimal fuelTotal = AppConfig.zero;
    public BigDecimal fuelBalance = AppConfig.zero;
    public BigDecimal fuelRebate = AppConfig.zero;
    public BigDecimal stepCost = AppConfig.zero;
    public BigDecimal otherCost = AppConfig.zero;
    public BigDecimal profitCost = AppConfig.zero;
}
