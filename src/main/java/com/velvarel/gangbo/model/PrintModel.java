package com.velvarel.gangbo.model;

/**
 * Reply to a print request; succStat 0 means printed.
 */
public class PrintModel extends BaseModel {

    /**
     * Shares StartChargeModel's Data type, so changes there alter this reply too.
     */
    private StartChargeModel.Data data;

    public StartChargeModel.Data getData() {
        return data;
    }
}
