/*
 * Serializable record of one project worker. Numeric ids default to zero, money amounts to
 * BigDecimal zero, and all text to empty strings.
 */
package app.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A worker of a project.
 */
public class Labour extends BaseModel implements Serializable {
    public int id = 0;
    public int projectId = 0;
    public int typeId = 0;
    public int catalogId = 0;
    public int groupId = 0;
    public String name = "";
    public String cardId = "";
    public String sex = "";
    public String mobile = "";
    public String familyAddress = "";
    public String labourType = "";
    public String workType = "";
    /**
     * salary, food and tax are BigDecimal so amounts keep their exact decimal scale; each default
     * is a separate zero instance.
     */
    public BigDecimal salary = new BigDecimal(0);
    public BigDecimal food = new BigDecimal(0);
    public BigDecimal tax = new BigDecimal(0);
    public String supplierCode = "";
    public String supplier = "";
    public String dateIn = "";
    public String leaveDate = "";
    public String bankId = "";
    public String bankName = "";
    public String remark = "";
}
