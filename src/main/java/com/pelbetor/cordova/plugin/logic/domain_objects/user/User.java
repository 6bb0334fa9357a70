/*
 * Holds user data built from a UserDTO or a Parcel and offers no setters. The Parcel form writes
 * the three strings, then the gender as its ordinal or -1, then years and height as nullable
 * values. The Parcel constructor reads them back in that same order.
 */
package com.pelbetor.cordova.plugin.logic.domain_objects.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelbetor.cordova.plugin.logic.rest.dto.users.UserDTO;

/**
 * The session's user. The scale's profile reads the id, gender, age in years and height in cm;
 * those the backend does not give stay null.
 */
public class User implements Parcelable
{

    public static final Creator<User> CREATOR = new Creator<User>()
    {
        @Override
        public User createFromParcel(Parcel source)
        {
            return new User(source);
        }

        @Override
        public User[] newArray(int size)
        {
            return new User[size];
        }
    };

    private String id;
    private String name;
    private String imageUrl;
    private GenderType gender;
    private Integer years;
    private Integer height;

    public User(String id, String name, String imageUrl, GenderType gender, Integer years, Integer height)
    {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.gender = gender;
        this.years = years;
        this.height = height;
    }

    /**
     * Reads must keep the order used by writeToParcel.
     */
    protected User(Parcel in)
    {
        this.id = in.readString();
        this.name = in.readString();
        this.imageUrl = in.readString();
        int genderOrdinal = in.readInt();
        // Decodes by ordinal, so the order of the GenderType constants must be the same on both
        // sides of the parcel.
        this.gender = genderOrdinal != -1 ? GenderType.values()[genderOrdinal] : null;
        // readValue keeps null, which a plain readInt could not, so an unknown age stays null.
        this.years = (Integer) in.readValue(Integer.class.getClassLoader());
        this.height = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static User createFromDTO(UserDTO userDTO)
    {
        // Any gender text other than exactly "female", including null or "Female", becomes MALE,
        // so a user built here never has a null gender.
        GenderType gender = "female".equals(userDTO.getGender()) ? GenderType.FEMALE : GenderType.MALE;
        return new User(userDTO.getId(), userDTO.getName(), userDTO.getImageUrl(), gender, userDTO.getYears(), userDTO.getHeight());
    }

    /**
     * The backend id as a number, as the scale keeps one profile per number; 0 when the id is not
     * a number.
     */
    public int getId()
    {
        try
        {
            // "123" gives 123. "abc" and "3000000000" (too big for an int) throw
            // NumberFormatException and give 0, as does a null id.
            return id != null ? Integer.parseInt(id) : 0;
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }

    public String getName()
    {
        return name;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public GenderType getGender()
    {
        return gender;
    }

    public Integer getYears()
    {
        return years;
    }

    public Integer getHeight()
    {
        return height;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.imageUrl);
        // -1 stands for no gender; the Parcel constructor turns it back into null.
        dest.writeInt(this.gender != null ? this.gender.ordinal() : -1);
        dest.writeValue(this.years);
        dest.writeValue(this.height);
    }
}
