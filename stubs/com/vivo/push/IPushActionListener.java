// Stand-in for the vivo push SDK (com.vivo.push), which no registry serves: only what this project calls.
package com.vivo.push;

/** Gets the state code of a push switch request (0 is success). */
public interface IPushActionListener {
    void onStateChanged(int state);
}
