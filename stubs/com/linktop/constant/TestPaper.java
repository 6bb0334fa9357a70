/*
 * Stand-in for the Linktop health monitor SDK: a blood test paper (manufacturer and code). The
 * stand-in carries no catalogue of its own: Code.values answers the codes a test or the example
 * gave com.linktop.Simulator.setTestPaperCodes, and none otherwise.
 */
package com.linktop.constant;

import com.linktop.Simulator;

public class TestPaper {

    private final String code;

    private TestPaper(String code) {
        this.code = code;
    }

    public static TestPaper create(String manufacturer, String code) {
        return new TestPaper(code);
    }

    public String getCode() {
        return code;
    }

    public static class Code {

        private Code() {
        }

        /**
         * The paper codes of a manufacturer for one blood test type (3 glucose, 8 uric acid,
         * 9 cholesterol); an empty array when none were given.
         */
        public static String[] values(String manufacturer, int type) {
            return Simulator.getTestPaperCodes(manufacturer, type);
        }
    }
}
