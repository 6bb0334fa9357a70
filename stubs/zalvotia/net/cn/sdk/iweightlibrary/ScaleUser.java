// Stand-in for the iWeight scale SDK (zalvotia.net.cn.sdk.iweightlibrary): the user profile the
// scale needs to work out the body composition.
package zalvotia.net.cn.sdk.iweightlibrary;

public class ScaleUser {

    private final int userId;
    private final int sex;
    private final int age;
    private final int height;
    private final int weight;

    /**
     * @param sex    1 male, 2 female
     * @param age    in years
     * @param height in cm
     * @param weight the last known weight, in tenths of a kg (e.g. 780 for 78.0 kg)
     */
    public ScaleUser(int userId, int sex, int age, int height, int weight) {
        this.userId = userId;
        this.sex = sex;
        this.age = age;
        this.height = height;
        this.weight = weight;
    }

    public int getUserId() {
        return userId;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }
}
