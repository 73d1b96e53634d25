// Stand-in for the Insider marketing SDK's identifiers (com.useinsider:insider), which no registry
// serves: the e-mail and user id a login would name, recorded nowhere.
package com.useinsider.insider;

public class InsiderIdentifiers {

    public void addEmail(String email) {
    }

    public void addUserID(String userId) {
    }
}
