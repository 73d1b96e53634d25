// Stand-in for the Wootric survey SDK (com.wootric:wootric-sdk-android), which no registry serves.
// A hosted survey service: with no server to ask, survey() shows nothing, and the end-user
// details are recorded nowhere and sent nowhere.
package com.wootric.androidsdk;

import androidx.annotation.ColorRes;
import androidx.fragment.app.FragmentActivity;

public class Wootric {

    private Wootric() {
    }

    public static Wootric init(FragmentActivity activity, String clientId, String accountToken) {
        return new Wootric();
    }

    public void setEndUserEmail(String email) {
    }

    /** Seconds since the epoch. */
    public void setEndUserCreatedAt(long createdAt) {
    }

    public void setSurveyColor(@ColorRes int color) {
    }

    public void setScoreColor(@ColorRes int color) {
    }

    public void survey() {
    }
}
