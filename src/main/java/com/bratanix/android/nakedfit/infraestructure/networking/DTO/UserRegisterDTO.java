/*
 * Holds the id that Gson reads from the "id" field of the register response; it is 0 if that field
 * is absent.
 */
package com.bratanix.android.nakedfit.infraestructure.networking.DTO;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserRegisterDTO implements Serializable{
    @SerializedName("id") private int id;

    public int getId() {
        return id;
    }
}
