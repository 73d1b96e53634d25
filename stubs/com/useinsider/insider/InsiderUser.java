// Stand-in for the Insider marketing SDK's user (com.useinsider:insider), which no registry
// serves: logins and attributes are recorded nowhere and sent nowhere.
package com.useinsider.insider;

import java.util.Date;

public class InsiderUser {

    public void login(InsiderIdentifiers identifiers) {
    }

    public void logout() {
    }

    public void setCustomAttributeWithDate(String key, Date value) {
    }

    public void setPushOptin(boolean optIn) {
    }
}
