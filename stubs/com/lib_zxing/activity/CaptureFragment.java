// Stand-in for the lib_zxing module's CaptureFragment (the QR scanning screen), which no registry
// serves: a plain fragment that takes its layout from the arguments.
package com.lib_zxing.activity;

import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {
}
