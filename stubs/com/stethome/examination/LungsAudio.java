/*
 * Stand-in for the StethoMe SDK: the analysis of one recorded chest point. A test builds one and
 * hands it to StethoMe.deliverRecordingResult.
 */
package com.stethome.examination;

public class LungsAudio {

    private final boolean recordingValid;
    private final Double respiratoryRate;
    private final Integer ersAlarm;
    private final LungsExaminationResult.ErsPhenomenas ersPhenomenas;

    /**
     * @param recordingValid  false when the recording could not be analysed
     * @param respiratoryRate breaths per minute, or null
     * @param ersAlarm        0 no alarm, 1 medium alarm, 2 or more important alarm; null when
     *                        there is no result
     * @param ersPhenomenas   counts of the sounds found, or null
     */
    public LungsAudio(boolean recordingValid, Double respiratoryRate, Integer ersAlarm,
                      LungsExaminationResult.ErsPhenomenas ersPhenomenas) {
        this.recordingValid = recordingValid;
        this.respiratoryRate = respiratoryRate;
        this.ersAlarm = ersAlarm;
        this.ersPhenomenas = ersPhenomenas;
    }

    public boolean isRecordingValid() {
        return recordingValid;
    }

    public Double getRespiratoryRate() {
        return respiratoryRate;
    }

    public Integer getErsAlarm() {
        return ersAlarm;
    }

    public LungsExaminationResult.ErsPhenomenas getErsPhenomenas() {
        return ersPhenomenas;
    }
}
