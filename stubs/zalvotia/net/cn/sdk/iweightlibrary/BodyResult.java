// Stand-in for the iWeight scale SDK (zalvotia.net.cn.sdk.iweightlibrary): the final reading of a
// weighing. The stand-in works nothing out: a test or the example builds it with the values to
// deliver and hands it to IWeightSDK.deliverResult.
package zalvotia.net.cn.sdk.iweightlibrary;

/**
 * A value the scale could not measure (e.g. no impedance with socks on) is 0.
 */
public class BodyResult {

    private final double weight;
    private final double bmi;
    private final double bodyFatRate;
    private final double muscleRate;
    private final double moistureRate;
    private final double boneMass;
    private final double bmr;
    private final double visceralFat;
    private final double subcutaneousFatRate;
    private final double proteinRate;
    private final int bodyAge;

    /**
     * @param weight              kg
     * @param bmi                 kg/m2
     * @param bodyFatRate         %
     * @param muscleRate          %
     * @param moistureRate        % (body water)
     * @param boneMass            kg
     * @param bmr                 basal metabolic rate, kcal
     * @param visceralFat         visceral fat level
     * @param subcutaneousFatRate %
     * @param proteinRate         %
     * @param bodyAge             years
     */
    public BodyResult(double weight, double bmi, double bodyFatRate, double muscleRate, double moistureRate,
                      double boneMass, double bmr, double visceralFat, double subcutaneousFatRate,
                      double proteinRate, int bodyAge) {
        this.weight = weight;
        this.bmi = bmi;
        this.bodyFatRate = bodyFatRate;
        this.muscleRate = muscleRate;
        this.moistureRate = moistureRate;
        this.boneMass = boneMass;
        this.bmr = bmr;
        this.visceralFat = visceralFat;
        this.subcutaneousFatRate = subcutaneousFatRate;
        this.proteinRate = proteinRate;
        this.bodyAge = bodyAge;
    }

    public double getWeight() {
        return weight;
    }

    public double getBmi() {
        return bmi;
    }

    public double getBodyFatRate() {
        return bodyFatRate;
    }

    public double getMuscleRate() {
        return muscleRate;
    }

    public double getMoistureRate() {
        return moistureRate;
    }

    public double getBoneMass() {
        return boneMass;
    }

    public double getBmr() {
        return bmr;
    }

    public double getVisceralFat() {
        return visceralFat;
    }

    public double getSubcutaneousFatRate() {
        return subcutaneousFatRate;
    }

    public double getProteinRate() {
        return proteinRate;
    }

    public int getBodyAge() {
        return bodyAge;
    }
}
