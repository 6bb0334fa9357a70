/*
 * Each constant carries a fixed kebab-case code returned by getType, and UNKNOW's code is spelled
 * "unknown". Nothing here maps a code back to its constant, so the codes only go outward.
 */
package com.pelbetor.cordova.plugin.logic.health_monitor.types;

/**
 * Test paper failures of a blood measurement. Device preconditions use MeasureFailType.
 */
public enum BloodMeasureFailType {

    PAPER_MODULE_NOT_EXIST("paper-module-not-exist"),
    PAPER_MANUFACTURER_NOT_DEFINED("paper-manufacturer-not-defined"),
    PAPER_OUT("paper-out"),
    TESTING_PAPER_OUT("testing-paper-out"),
    PAPER_USED("paper-used"),
    TIMEOUT_FOR_DETECT_BLOOD_SAMPLE("timeout-for-detect-blood-sample"),
    UNKNOW("unknown");

    private String type;

    BloodMeasureFailType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
