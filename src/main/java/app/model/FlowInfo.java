package app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlowInfo extends BaseModel implements Serializable {
    public int id = 0;
    public String code = null;
    public String date = null;
    public String operator = null;
    public String name = null;
    public String model = null;
    public String unit = null;
    public String supplier = null;
    public String remark = null;
    public String status = null;
    public String boss = null;
    public int quantity = 0;
    public int count = 0;
    public List<BaseModel> items = new ArrayList();
    public String fromDate = null;
    public String idList = null;
    public String keyword = null;
    public String toDate = null;

    @Override
    public boolean matches(BaseModel newExamModelInfo) {
        return this.id == ((FlowInfo) newExamModelInfo).id;
    }

    // idList holds comma-separated ids
    public boolean containsId(int id) {
        if (this.idList == null || this.idList.isEmpty()) {
            return false;
        }
        String[] items = this.idList.split(",");
        for (int i = 0; i < items.length; i++) {
            // Empty pieces from ",," are skipped. A non-numeric or padded piece such as " 5"
            // throws NumberFormatException. Example: "3,,7" contains 7.
            if (!items[i].isEmpty() && Integer.parseInt(items[i]) == id) {
                return true;
            }
        }
        return false;
    }
}
