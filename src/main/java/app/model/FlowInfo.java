/*
 * Serializable record of one flow with its nested items. matches compares ids only, and containsId
 * tests whether a user id appears in stepUserIds.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlowInfo extends BaseModel implements Serializable {
    public int id = 0;
    public String code = null;
    public String typeName = null;
    public String title = null;
    public String money = null;
    public String model = null;
    public String unit = null;
    public String datePost = null;
    public String applicant = null;
    public String content = null;
    public String nextStepName = null;
    public int state = 0;
    public int result = 0;
    /**
     * Starts as an empty list rather than null, and stays non-null unless it is reassigned.
     */
    public List<BaseModel> items = new ArrayList();
    public String nextOperator = null;
    public String stepUserIds = null;
    public String stepOperator = null;
    public String stepName = null;

    @Override
    public boolean matches(BaseModel newExamModelInfo) {
        // Throws ClassCastException if the other model is not a FlowInfo. Every field but id is
        // ignored, so two states of the same flow match.
        return this.id == ((FlowInfo) newExamModelInfo).id;
    }

    // stepUserIds holds comma-separated ids
    public boolean containsId(int id) {
        // A null or empty list contains no id, so nothing is parsed.
        if (this.stepUserIds == null || this.stepUserIds.isEmpty()) {
            return false;
        }
        // split drops trailing empty strings, so "3,7," yields just two pieces.
        String[] items = this.stepUserIds.split(",");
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
