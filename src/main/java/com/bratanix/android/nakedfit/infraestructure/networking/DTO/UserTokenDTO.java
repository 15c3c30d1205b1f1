/*
 * Holds the userToken string that Gson reads from the response to posting a device hash; it is
 * null if absent.
 */
package com.bratanix.android.nakedfit.infraestructure.networking.DTO;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserTokenDTO implements Serializable{
    @SerializedName("userToken") private String userToken;

    public String getUserToken() {
        return userToken;
    }
}
