/*
 * Stand-in for the StethoMe SDK: the result of a lungs examination, made of the analysed
 * recordings of its points (handed by a test through StethoMe.deliverRecordingResult). The
 * overall state and the legend follow from the recordings: the highest alarm of the valid
 * recordings gives the state (0 NoAlarm, 1 MediumAlarm, 2 or more ImportantAlarm; none
 * NotConfident), and the legend has one item for each kind of point shown. The legend texts and
 * icons are the app resources in res/values/stethoscope.xml.
 */
package com.stethome.examination;

import com.pelbetor.cordova.plugin.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LungsExaminationResult {

    private static final int KIND_NO_ALARM = 0;
    private static final int KIND_MEDIUM_ALARM = 1;
    private static final int KIND_IMPORTANT_ALARM = 2;
    private static final int KIND_ERROR = 3;

    private final ServerId serverId;
    private final List<LungsAudio> recordings;

    /**
     * @param visitId    id of the visit on the StethoMe server, or null when not uploaded
     * @param recordings the analysed recordings of the examination
     */
    public LungsExaminationResult(String visitId, List<LungsAudio> recordings) {
        this.serverId = visitId == null ? null : new ServerId(visitId);
        this.recordings = Collections.unmodifiableList(new ArrayList<>(recordings));
    }

    public List<LungsAudio> getRecordings() {
        return recordings;
    }

    /**
     * Null when the examination was not uploaded.
     */
    public ServerId getServerId() {
        return serverId;
    }

    public UiStates getUiState() {
        int highest = -1;
        for (LungsAudio audio : recordings) {
            int kind = kindOf(audio);
            if (kind != KIND_ERROR && kind > highest) {
                highest = kind;
            }
        }
        switch (highest) {
            case KIND_NO_ALARM:
                return UiStates.NoAlarm;
            case KIND_MEDIUM_ALARM:
                return UiStates.MediumAlarm;
            case KIND_IMPORTANT_ALARM:
                return UiStates.ImportantAlarm;
            default:
                return UiStates.NotConfident;
        }
    }

    public List<LungsResultLegendItem> getVisibleLegendItems() {
        boolean[] shown = new boolean[4];
        for (LungsAudio audio : recordings) {
            shown[kindOf(audio)] = true;
        }
        List<LungsResultLegendItem> items = new ArrayList<>();
        if (shown[KIND_NO_ALARM]) {
            items.add(new LungsResultLegendItem(R.drawable.stethome_sdk_legend_no_alarm, R.string.stethome_sdk_legend_no_alarm));
        }
        if (shown[KIND_MEDIUM_ALARM]) {
            items.add(new LungsResultLegendItem(R.drawable.stethome_sdk_legend_medium_alarm, R.string.stethome_sdk_legend_medium_alarm));
        }
        if (shown[KIND_IMPORTANT_ALARM]) {
            items.add(new LungsResultLegendItem(R.drawable.stethome_sdk_legend_important_alarm, R.string.stethome_sdk_legend_important_alarm));
        }
        if (shown[KIND_ERROR]) {
            items.add(new LungsResultLegendItem(R.drawable.stethome_sdk_legend_error, R.string.stethome_sdk_legend_error));
        }
        return items;
    }

    private static int kindOf(LungsAudio audio) {
        Integer alarm = audio.getErsAlarm();
        if (!audio.isRecordingValid() || alarm == null) {
            return KIND_ERROR;
        } else if (alarm == 0) {
            return KIND_NO_ALARM;
        } else if (alarm == 1) {
            return KIND_MEDIUM_ALARM;
        } else {
            return KIND_IMPORTANT_ALARM;
        }
    }

    public enum UiStates {
        NotConfident,
        NoAlarm,
        MediumAlarm,
        ImportantAlarm
    }

    /**
     * Id of the examination (visit) on the StethoMe server.
     */
    public static class ServerId {
        private final String id;

        ServerId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * One legend row: an icon and a text, both resource ids.
     */
    public static class LungsResultLegendItem {
        private final int drawable;
        private final int text;

        LungsResultLegendItem(int drawable, int text) {
            this.drawable = drawable;
            this.text = text;
        }

        public int getDrawable() {
            return drawable;
        }

        public int getText() {
            return text;
        }
    }

    /**
     * Counts of the auscultation sounds found in a recording; each may be null.
     */
    public static class ErsPhenomenas {
        private final Integer coarseCrackles;
        private final Integer fineCrackles;
        private final Integer rhonchi;
        private final Integer wheeze;

        public ErsPhenomenas(Integer coarseCrackles, Integer fineCrackles, Integer rhonchi, Integer wheeze) {
            this.coarseCrackles = coarseCrackles;
            this.fineCrackles = fineCrackles;
            this.rhonchi = rhonchi;
            this.wheeze = wheeze;
        }

        public Integer getCoarseCrackles() {
            return coarseCrackles;
        }

        public Integer getFineCrackles() {
            return fineCrackles;
        }

        public Integer getRhonchi() {
            return rhonchi;
        }

        public Integer getWheeze() {
            return wheeze;
        }
    }
}
