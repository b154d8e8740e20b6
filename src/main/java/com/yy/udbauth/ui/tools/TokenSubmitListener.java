package com.yy.udbauth.ui.tools;

import com.yy.udbauth.AuthEvent;

import java.util.ArrayList;

/** The screen that asked for a second verification gets the token the user gave, with its strategy. */
public interface TokenSubmitListener {
    void submitToken(String token, int strategy);

    void onTokenSubmit(String token, int strategy);

    /** Asks for another of these verifications. */
    void switchVerify(ArrayList<AuthEvent.NextVerify> options);
}
