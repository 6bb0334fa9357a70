package com.pelbetor.cordova.plugin.measurement;

/** What the measurement screen tells its plug-in, which sends it on to JavaScript. */
public interface MeasurementInterface {

    void onClose();

    void onAuthLost();

    void onButtonClick(String button);
}
