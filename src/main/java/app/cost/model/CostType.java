/*
 * Lists ten kinds of cost record and maps each kind to its Chinese display label through a switch
 * in labelOf. The labels match the Javadoc on each constant.
 */
package app.cost.model;

public enum CostType {
    /**
     * 材料入库
     */
    MaterialIn,
    /**
     * 材料出库
     */
    MaterialOut,
    /**
     * 机械费
     */
    Mechanical,
    /**
     * 间接费
     */
    Cost,
    /**
     * 人工费
     */
    Employee,
    /**
     * 设置工人
     */
    SetEmployees,
    /**
     * 劳务费
     */
    LabourCost,
    /**
     * 低耗费
     */
    Cheap,
    /**
     * 施工日志
     */
    WorkLog,
    /**
     * 成本分析表
     */
    CostValue;

    /**
     * Each constant has its own case, so "-" is returned only for a constant that has no case. A
     * null argument throws NullPointerException at the switch, before the fallback is reached.
     */
    static public String labelOf(CostType costType) {
        switch (costType) {
            case MaterialIn:
                return "材料入库";
            case MaterialOut:
                return "材料出库";
            case Mechanical:
                return "机械费";
            case Cost:
                return "间接费";
            case Employee:
                return "人工费";
            case SetEmployees:
                return "设置工人";
            case LabourCost:
                return "劳务费";
            case Cheap:
                return "低耗费";
            case WorkLog:
                return "施工日志";
            case CostValue:
                return "成本分析表";
        }

        return "-";
    }
}
