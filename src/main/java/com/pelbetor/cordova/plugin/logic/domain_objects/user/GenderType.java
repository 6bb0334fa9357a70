/*
 * User.createFromDTO maps "female" to FEMALE and every other value to MALE.
 */
package com.pelbetor.cordova.plugin.logic.domain_objects.user;

public enum GenderType
{
    FEMALE,
    MALE
}
