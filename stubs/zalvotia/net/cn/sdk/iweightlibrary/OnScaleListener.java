// Stand-in for the iWeight scale SDK (zalvotia.net.cn.sdk.iweightlibrary): the listener through
// which the SDK reports the scale's connection state, its readings and its errors.
package zalvotia.net.cn.sdk.iweightlibrary;

/**
 * Every method is called on the main thread.
 */
public interface OnScaleListener {

    /**
     * One of IWeightSDK.STATE_DISCONNECTED, STATE_CONNECTING or STATE_CONNECTED.
     */
    void onConnectStateChanged(int state);

    /**
     * A weight that is still settling, in kg.
     */
    void onRealTimeWeight(double weight);

    /**
     * The settled weight with the body composition worked out from it; ends a weighing.
     */
    void onBodyResult(BodyResult result);

    /**
     * One of IWeightSDK.ERROR_UNSTABLE or ERROR_ADC; ends a weighing.
     */
    void onError(int errorCode);
}
