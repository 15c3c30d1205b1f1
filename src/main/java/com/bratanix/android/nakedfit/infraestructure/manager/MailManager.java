/*
 * Opens a chooser of mail apps for a message to the given address, with the subject URI-encoded
 * and an empty body, titled with the app name plus " help mail".
 */
package com.bratanix.android.nakedfit.infraestructure.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bratanix.android.nakedfit.R;

public class MailManager {

    public void sendSupportMail(Activity activity, String emailFrom, String headerSubject) {
        String uri = "mailto:" + emailFrom + "?subject=" + Uri.encode(headerSubject) + "&body=";
        // Uri.encode already turns subject spaces into %20, so this replace only affects spaces
        // still present in the address part.
        uri = uri.replace(" ", "%20");
        Intent Email = new Intent(Intent.ACTION_SENDTO, Uri.parse(uri));
        activity.startActivity(Intent.createChooser(Email, (activity.getString(R.string.app_name) + " help mail")));
    }
}
