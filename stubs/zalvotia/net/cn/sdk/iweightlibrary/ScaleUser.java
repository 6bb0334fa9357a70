// Stand-in for the iWeight scale SDK (zalvotia.net.cn.sdk.iweightlibrary): the user profile the
// scale needs to work out the body composition. The stand-in scale is handed its readings whole,
// so nothing reads the profile back.
package zalvotia.net.cn.sdk.iweightlibrary;

public class ScaleUser {

    /**
     * @param sex    1 male, 2 female
     * @param age    in years
     * @param height in cm
     * @param weight the last known weight, in tenths of a kg (e.g. 780 for 78.0 kg)
     */
    public ScaleUser(int userId, int sex, int age, int height, int weight) {
    }
}
