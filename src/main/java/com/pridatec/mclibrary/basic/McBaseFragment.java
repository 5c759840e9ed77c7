/*
 * Plain Fragment subclass that serves as a common base and adds no behaviour of its own.
 */
package com.pridatec.mclibrary.basic;

import androidx.fragment.app.Fragment;

public class McBaseFragment extends Fragment {
}
