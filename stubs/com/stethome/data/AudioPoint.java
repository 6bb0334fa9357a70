/*
 * Stand-in for the StethoMe SDK: a chest point to record; only its display states are used.
 */
package com.stethome.data;

public class AudioPoint {

    public enum AudioPointStates {
        /** Recorded; the analysis is pending. */
        ExamRecordedOk,
        /** The recording could not be analysed. */
        ResultNoise,
        /** Analysed: no alarm. */
        ResultAlert0,
        /** Analysed: medium alarm. */
        ResultAlert1,
        /** Analysed: important alarm. */
        ResultAlert2
    }

    private AudioPoint() {
    }
}
