/*
 * An immutable body profile (id, sex, age, height and last known weight) for the scale; it is
 * built only through create, because the constructor is private, and is read back through its
 * getters.
 */
package com.pelbetor.cordova.plugin.logic.iweight.models;

/**
 * The profile the scale needs to work out the body composition.
 */
public class UserWeight {

    private final int id;
    private final int sex;
    private final int age;
    private final int height;
    private final int weight;

    /**
     * Every field is final and set once here, so an instance never changes after create returns.
     */
    private UserWeight(int id, int sex, int age, int height, int weight) {
        this.id = id;
        this.sex = sex;
        this.age = age;
        this.height = height;
        this.weight = weight;
    }

    /**
     * @param sex    2 female, 1 otherwise
     * @param age    in years
     * @param height in cm
     * @param weight the last known weight in tenths of a kg, e.g. 780 for 78.0 kg
     */
    public static UserWeight create(int id, int sex, int age, int height, int weight) {
        return new UserWeight(id, sex, age, height, weight);
    }

    public int getId() {
        return id;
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
